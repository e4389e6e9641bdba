/*
 * Lists fault codes for a time range chosen with date-time wheel dialogs. The start-time view, the
 * end-time view and the search button share one ObdMilClickListener. refreshList turns records
 * into two-line rows: code and description first, then creation time.
 */
package torvedor.manbu.app.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.entity.Rep_OBDMil;

/** OBD fault codes (MIL) of the current device between a picked start and end time. */
public class ActivityOBDMilList extends BaseActivity {
	String startTime, endTime;
	TextView startTimeView, endTimeView;
	DateTimePicker picker;
	int selectedId;
	List<Rep_OBDMil> records;
	ListView listView;

	/** Picks the time for the field viewId; ObdMilDialogListener writes it on OK. */
	static void showTimePicker(ActivityOBDMilList a, int viewId) {
		// A new picker is built for every dialog and stored in a.picker, so the OK listener reads
		// the wheels this dialog actually shows.
		a.picker = new DateTimePicker(a);
		new AlertDialog.Builder(a).setView(a.picker.getView())
				.setPositiveButton(R.string.confirm, new ObdMilDialogListener(a, viewId))
				.setNegativeButton(R.string.filter_cancel, new ObdMilCancelListener(a)).show();
	}

	void refreshList() {
		List<String> rows = new ArrayList<String>();
		// records must be set before refreshList; a null list throws, while an empty one leaves
		// the list with no rows.
		for (Rep_OBDMil r : records)
			rows.add(r.getCode() + "  " + r.getDescription() + "\n" + r.getCreateTime());
		// A new adapter each time replaces every row shown before.
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_obd_mil_list);
		ObdMilClickListener listener = new ObdMilClickListener(this);
		(startTimeView = (TextView) findViewById(R.id.obdmil_starttime_value)).setOnClickListener(listener);
		(endTimeView = (TextView) findViewById(R.id.obdmil_endtime_value)).setOnClickListener(listener);
		findViewById(R.id.obdmil_search).setOnClickListener(listener);
		listView = (ListView) findViewById(R.id.lv_obdmil);
		AppManager.getInstance().addActivity(this);
	}
}
