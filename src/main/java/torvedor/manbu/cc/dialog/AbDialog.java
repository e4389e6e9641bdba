package torvedor.manbu.cc.dialog;

import android.content.Context;

/** AB设置 (SHX007 shx007_ab, SHX201 shx201_ab). */
public class AbDialog extends CommandDialog {
	public AbDialog(Context context) {
		super(context, "SHX007SetAB", true, "AB设置", "AB值");
	}
}
