/*
 * Dialog button handler that closes the dialog it belongs to and does nothing else, whichever
 * button was pressed.
 */
package torvedor.manbu.app.activity;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

    /** Fields **/
    final BaseActivity activity;

    /** Constructors **/
    DismissClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
