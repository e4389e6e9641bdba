/*
 * Binds the SHX606SetReport command to a dialog whose prompt asks for an interval in seconds.
 */
package torvedor.manbu.cc.dialog;

import android.content.Context;

/** 报告设置 (SHX606 btn_report). */
public class ReportDialog extends CommandDialog {
	public ReportDialog(Context context) {
		super(context, "SHX606SetReport", true, "报告设置", "报告间隔（秒）");
	}
}
