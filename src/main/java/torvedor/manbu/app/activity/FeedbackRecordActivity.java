/*
 * Lists the user's past feedback, loaded by FeedbackRecordLoadTask; the back button is wired to
 * FinishClickListener.
 */
package torvedor.manbu.app.activity;

import android.os.Bundle;
import android.widget.ListView;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;

/**
 * 反馈记录
 */
public class FeedbackRecordActivity extends BaseActivity {
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback_record);
		AppManager.getInstance().addActivity(this);
		findViewById(R.id.btn_feedback_back).setOnClickListener(new FinishClickListener(this));
		listView = (ListView) findViewById(R.id.lv_feedback_record);
		// listView must be assigned before the task starts, since onPostExecute sets its adapter.
		new FeedbackRecordLoadTask(this).execute();
	}
}
