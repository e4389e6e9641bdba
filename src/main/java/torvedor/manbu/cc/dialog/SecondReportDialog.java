/*
 * Works like the report dialog but sends SHX606SetSecondReport, with a prompt for seconds.
 */
package torvedor.manbu.cc.dialog;

import android.content.Context;

/** 报告设置二 (SHX606 btn_report2). */
public class SecondReportDialog extends CommandDialog {
	public SecondReportDialog(Context context) {
		super(context, "SHX606SetSecondReport", true, "报告设置二", "报告间隔（秒）");
	}
}
