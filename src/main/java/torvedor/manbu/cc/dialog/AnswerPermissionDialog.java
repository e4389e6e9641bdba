/*
 * Sends SHX007SetAnswerPermission with the typed value through CommandDialog's value layout. The
 * hint explains what 0 and 1 mean.
 */
package torvedor.manbu.cc.dialog;

import android.content.Context;

/** 接听权限 (SHX006/SHX007 btn_authorized_phone, SHX201 shx201_authorized_phone). */
public class AnswerPermissionDialog extends CommandDialog {
	public AnswerPermissionDialog(Context context) {
		super(context, "SHX007SetAnswerPermission", true, "接听权限设置", "0 所有号码，1 仅授权号码");
	}
}
