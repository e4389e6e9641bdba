/*
 * Sends SHX007SetSMSSignal, and the prompt tells the user 0 switches off and 1 on.
 */
package torvedor.manbu.cc.dialog;

import android.content.Context;

/** 短信信号 (SHX0062 btnSetSMSSignal). */
public class SmsSignalDialog extends CommandDialog {
	public SmsSignalDialog(Context context) {
		super(context, "SHX007SetSMSSignal", true, "短信信号设置", "0 关闭，1 开启");
	}
}
