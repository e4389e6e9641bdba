/*
 * Dialog button listener that only closes the dialog it was clicked in; the stored about activity
 * is not read here.
 */
package torvedor.manbu.app.activity;

import android.content.DialogInterface;

final class AboutDismissListener implements DialogInterface.OnClickListener {
    AboutDismissListener(final aboutActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final aboutActivity activity;
}
