/*
 * Shows one of four bundled HTML pages in a WebView with JavaScript enabled. The page is chosen by
 * the intent's "type" extra, and ProductWebViewClient is given this activity.
 */
package torvedor.manbu.app.activity;

import android.os.Bundle;
import android.webkit.WebView;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;

public class ProductIntroduceActivity extends BaseActivity {
	WebView webView;
	private String url = "file:///android_asset/product/index.html";
	private int pageType = 0; // 0为产品说明 1为android软件说明 2为ios说明 3为平台说明

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_productintroduce_main);
		AppManager.getInstance().addActivity(this);

		if (getIntent() != null) {
			// A missing extra gives 0. For example, type 2 loads the ios_client page, and a type
			// of 7 matches no case, so url keeps its initial product page.
			pageType = getIntent().getIntExtra("type", 0);
			switch (pageType) {
			case 0:
				url = "file:///android_asset/product/index.html";
				break;
			case 1:
				url = "file:///android_asset/android_client/index.html";
				break;
			case 2:
				url = "file:///android_asset/ios_client/index.html";
				break;
			case 3:
				url = "file:///android_asset/platform/index.html";
				break;
			}
		}
		webView = (WebView) findViewById(R.id.productIntroduce_webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(url);
		webView.setWebViewClient(new ProductWebViewClient(this));
	}

}
