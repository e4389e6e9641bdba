/*
 * Shows a manuals menu. Four of its buttons open ProductIntroduceActivity with a "type" extra of 0
 * to 3, and the video button only shows a message.
 */
package torvedor.manbu.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;

public class ProductManualsActivity extends BaseActivity {
	private TextView titleView;

	/**
	 * The type values follow ProductIntroduceActivity's switch: 0 is the product page, 1 Android,
	 * 2 iOS and 3 the platform, even though the platform button is the last case here.
	 */
	public void doClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.btn_productIntroduce:
			intent = new Intent(getApplicationContext(), ProductIntroduceActivity.class);
			intent.putExtra("type", 0);
			openActivity(intent);
			break;
		case R.id.btn_androidIntroduce:
			intent = new Intent(getApplicationContext(), ProductIntroduceActivity.class);
			intent.putExtra("type", 1);
			openActivity(intent);
			break;
		case R.id.btn_iosIntroduce:
			intent = new Intent(getApplicationContext(), ProductIntroduceActivity.class);
			intent.putExtra("type", 2);
			openActivity(intent);
			break;
		case R.id.btn_introduceVideo:
			showMessage("该功能尚未实现，敬请期待");
			break;
		case R.id.btn_platformIntroduce:
			intent = new Intent(getApplicationContext(), ProductIntroduceActivity.class);
			intent.putExtra("type", 3);
			openActivity(intent);
			break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_productmanuals_main);
		titleView = (TextView) findViewById(R.id.hdr_title);
		titleView.setText(R.string.product_manuals);
		AppManager.getInstance().addActivity(this);
	}

}
