/*
 * AsyncTask that loads MIL records for the current device between the activity's startTime and
 * endTime. It stores them in activity.records and, on the UI thread, refreshes the list when the
 * result is non-null.
 */
package torvedor.manbu.app.activity;

import android.os.AsyncTask;

import torvedor.manbu.cc.entity.Rep_OBDMil;
import torvedor.manbu.cc.entity.SHX913DeviceStateHistoryOpt;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

final class ObdMilListLoadTask extends AsyncTask {
	final ActivityOBDMilList activity;

	ObdMilListLoadTask(ActivityOBDMilList activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		SHX913DeviceStateHistoryOpt opt = new SHX913DeviceStateHistoryOpt();
		opt
				.setSerialnumber(DeviceSession.currentDevice
						.getSerialnumber());
		opt
				.setEndTime(this.activity.endTime);
		opt
				.setStartTime(this.activity.startTime);
		this.activity.records = ApiClient.requestList(
				"SearchRep_OBDMilList", "opt",
				opt, Rep_OBDMil.class);
		return this.activity.records;
	}

	@Override
	protected final void onPostExecute(Object result) {
		// refreshList runs only for a non-null result, but doInBackground has already assigned
		// records either way.
		if (result != null)
			this.activity.refreshList();
	}
}
