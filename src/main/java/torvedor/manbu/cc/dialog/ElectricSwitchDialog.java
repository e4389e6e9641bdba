/*
 * Picks the confirm question from the command name: a name ending exactly in "Open" asks to
 * restore fuel and power, and any other name asks to cut them.
 */
package torvedor.manbu.cc.dialog;

import android.content.Context;

/** 恢复/断开油电 (SHX008/SHX200 shx008_electric_open/close): confirm only. */
public class ElectricSwitchDialog extends CommandDialog {
	public ElectricSwitchDialog(Context context, String command) {
		super(context, command, false, "油电控制",
				command.endsWith("Open") ? "确定要恢复油电吗？" : "确定要断开油电吗？");
	}
}
