/*
 * Hands CommandDialog the SHX606DisableAlarm command, a title and a yes/no question, with the flag
 * false.
 */
package torvedor.manbu.cc.dialog;

import android.content.Context;

/** 解除报警 (SHX606 btn_disableAlarm): confirm only. */
public class DisableAlarmDialog extends CommandDialog {
	public DisableAlarmDialog(Context context) {
		super(context, "SHX606DisableAlarm", false, "解除报警", "确定要解除报警吗？");
	}
}
