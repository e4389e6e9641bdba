/*
 * Sends SHX007SetSMSMode, and the prompt tells the user 0 switches off, 1 on.
 */
package torvedor.manbu.cc.dialog;

import android.content.Context;

/** 短信模式 (SHX0062 btnSetSMSMode). */
public class SmsModeDialog extends CommandDialog {
	public SmsModeDialog(Context context) {
		super(context, "SHX007SetSMSMode", true, "短信模式设置", "0 关闭，1 开启");
	}
}
