/*
 * Confirm handler that sends "SHX606UpdateData" for the current device, shows the reply through
 * showResult and then dismisses the dialog.
 */
package torvedor.manbu.app.activity;

import android.content.DialogInterface;

import java.util.HashMap;
import java.util.Map;

import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

final class SHX606UpdateDataListener implements DialogInterface.OnClickListener {
	
	final SHX606DevicveDetailMenuActivity activity;
	
	SHX606UpdateDataListener(SHX606DevicveDetailMenuActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		Map<String,String> p = new HashMap<String,String>();
		// There is no null check, so DeviceSession.currentDevice must already be set.
		p.put("Serialnumber", DeviceSession.currentDevice.getSerialnumber());
		String msg = ApiClient.request("SHX606UpdateData", p);
		activity.showResult(msg);
		dialog.dismiss();
	}
}
