package torvedor.manbu.app.activity;

import android.os.AsyncTask;

import torvedor.manbu.cc.entity.Rep_OBDMil;
import torvedor.manbu.cc.entity.SHX913DeviceStateHistoryOpt;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

/**
 * Queries the OBD MIL history between startTime and endTime for the current device.
 */
final class ObdMilListLoadTask extends AsyncTask {
	final ActivityOBDMilList activity;

	ObdMilListLoadTask(ActivityOBDMilList paramActivityOBDMilList) {
		this.activity = paramActivityOBDMilList;
	}

	@Override
	protected final Object doInBackground(Object[] paramArrayOfObject) {
		// Precondition: a device must be selected, because currentDevice is dereferenced here.
		SHX913DeviceStateHistoryOpt localSHX913DeviceStateHistoryOpt = new SHX913DeviceStateHistoryOpt();
		localSHX913DeviceStateHistoryOpt
				.setSerialnumber(DeviceSession.currentDevice
						.getSerialnumber());
		localSHX913DeviceStateHistoryOpt
				.setEndTime(this.activity.endTime);
		localSHX913DeviceStateHistoryOpt
				.setStartTime(this.activity.startTime);
		this.activity.records = ApiClient.requestList(
				"SearchRep_OBDMilList", "opt",
				localSHX913DeviceStateHistoryOpt, Rep_OBDMil.class);
		return this.activity.records;
	}

	@Override
	protected final void onPostExecute(Object paramObject) {
		// refreshList runs only when a list came back; a null result leaves the list on screen as
		// it was.
		if (paramObject != null)
			this.activity.refreshList();
	}
}
