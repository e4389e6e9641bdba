/*
 * Builds the settings screen: a title, a push-notification toggle handled by PushSwitchListener,
 * buttons dispatched by doClick, and a list of SettingItem rows whose taps go to
 * SettingItemClickListener. The buttons open the report, about and feedback screens or run an
 * update check through AppUpdateChecker.
 */
package torvedor.manbu.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.common.AppUpdateChecker;

public class SettingActivity extends BaseActivity {
	ListView listView;
	String feedbackLabel;

	String contactLabel;

	String updateLabel;



	String aboutLabel;

	/**
	 * Filled in onCreate from names in the same order. The list position the click listener
	 * receives is an index into this order: 0 contact, 1 update, 2 about, 3 feedback, 4 download
	 * records.
	 */
	private SettingItem[] items = new SettingItem[5];
	/**
	 * Created during field initialisation, before onCreate has filled items or the labels.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new SettingItemClickListener(SettingActivity.this);


	public void doClick(View v) {
		switch (v.getId()) {
		case R.id.btn_report:
			openActivity(new Intent(getApplicationContext(),
					WebViewReportActivity.class));
			break;

		case R.id.btn_aboutus:
			openActivity(new Intent(getApplicationContext(),
					aboutActivity.class));
			break;
		case R.id.btn_feedback:
			openActivity(new Intent(getApplicationContext(),
					FeedbackActivity.class));
			break;
		case R.id.btn_check_update:
			 new AppUpdateChecker(this).check();
			break;
		}
	}

	private ToggleButton toggleButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		TextView titleView = (TextView)findViewById(R.id.text_title);
		titleView.setText(this.getString(R.string.settings));
        AppManager.getInstance().addActivity(this);
		toggleButton = (ToggleButton) findViewById(R.id.toggle_push);
		toggleButton.setOnCheckedChangeListener(new PushSwitchListener(this));
		contactLabel = "联系我们";
		updateLabel = "检查更新";
		aboutLabel = "关于我们";
		feedbackLabel = "意见反馈";
		String[] names = { contactLabel, updateLabel, aboutLabel, feedbackLabel,
				getString(R.string.title_download_records) };
		// The loop runs to items.length, so names needs at least five entries. Adding a slot to
		// items without adding a name would throw ArrayIndexOutOfBoundsException.
		for (int i = 0; i < items.length; i++)
			items[i] = new SettingItem(names[i]);
		listView = (ListView) findViewById(R.id.lv_setting);
		// ArrayAdapter fills each row with the toString of its SettingItem, so that method decides
		// the row text.
		listView.setAdapter(new ArrayAdapter<SettingItem>(this,
				android.R.layout.simple_list_item_1, items));
		listView.setOnItemClickListener(itemClickListener);
	}
}
