/*
 * Shows the feedback form: it keeps the content and contact fields and one FeedBack object on the
 * activity, then hands submit taps to FeedbackSubmitClickListener and record taps to
 * FeedbackRecordOpenListener.
 */
package torvedor.manbu.app.activity;

import android.os.Bundle;
import android.widget.EditText;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.entity.FeedBack;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {
	EditText contentEdit, contactEdit;
	/**
	 * A single FeedBack instance lives as long as the activity.
	 */
	FeedBack feedback = new FeedBack();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		AppManager.getInstance().addActivity(this);
		contentEdit = (EditText) findViewById(R.id.et_feedback_content);
		contactEdit = (EditText) findViewById(R.id.et_feedback_contact);
		findViewById(R.id.btn_feedback_submit).setOnClickListener(new FeedbackSubmitClickListener(this));
		findViewById(R.id.btn_feedback_records).setOnClickListener(new FeedbackRecordOpenListener(this));
	}
}
