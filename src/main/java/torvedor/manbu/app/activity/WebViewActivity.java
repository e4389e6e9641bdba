/*
 * Shows the web page whose address comes in the launching intent's "URL" extra, in a WebView with
 * JavaScript turned on. A cancelable loading dialog appears before loading starts.
 * WebViewChromeClient is given this activity. The Back key steps back through the page history
 * before it leaves the screen.
 */
package torvedor.manbu.app.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;

/**
 * 打开 extra "URL" 中的网页
 */
public class WebViewActivity extends BaseActivity {
	ProgressDialog progressDialog;
	private WebView webView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webviewreport);
		// Puts this screen on AppManager's stack of open screens, which holds it weakly.
		AppManager.getInstance().addActivity(this);
		((TextView) findViewById(R.id.textViewTitle_webviewreport)).setText("网页");
		webView = (WebView) findViewById(R.id.WebViewreport);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocus();
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// another app.
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebViewChromeClient(this));
		progressDialog = ProgressDialog.show(this, "tip", "loading...");
		// Back can close the loading dialog without waiting for the page.
		progressDialog.setCancelable(true);
		webView.loadUrl(getIntent().getStringExtra("URL"));
	}

	// Back goes back in the page history first, as in WebViewReportActivity.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With no page history left, the default handling runs, which closes the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
