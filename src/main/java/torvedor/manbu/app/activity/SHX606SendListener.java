/*
 * Confirm handler for an SHX606 command dialog. It picks the command from the id given at
 * construction, sends it with the current device's serial number, passes the reply to showResult
 * and closes the dialog.
 */
package torvedor.manbu.app.activity;

import android.content.DialogInterface;

import java.util.HashMap;
import java.util.Map;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

final class SHX606SendListener implements DialogInterface.OnClickListener {
	
	private final int actionId;
	final SHX606DevicveDetailMenuActivity activity;
	
	SHX606SendListener(SHX606DevicveDetailMenuActivity activity, int actionId) {
		this.activity = activity;
		this.actionId = actionId;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		String url = null;
		// Only R.id.btn_GetPhoneBill selects the balance command; every other id falls through to
		// SHX606SendLuKuang.
		if (actionId == R.id.btn_GetPhoneBill) {
			url = "SHX606SendBalance";
		} else {
			url = "SHX606SendLuKuang";
		}
		Map<String,String> p = new HashMap<String,String>();
		// DeviceSession.currentDevice must be non-null here, or this line throws
		// NullPointerException.
		p.put("Serialnumber", DeviceSession.currentDevice.getSerialnumber());
		// The request runs inside the click callback, before dismiss is called.
		String msg = ApiClient.request(url, p);
		activity.showResult(msg);
		dialog.dismiss();
	}
}
