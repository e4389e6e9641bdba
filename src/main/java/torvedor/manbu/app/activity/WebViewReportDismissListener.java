/*
 * Dialog button listener for the report screen that closes the clicked dialog and leaves the
 * report screen open; the activity is not read here.
 */
package torvedor.manbu.app.activity;

import android.content.DialogInterface;

final class WebViewReportDismissListener implements DialogInterface.OnClickListener {
    WebViewReportDismissListener(WebViewReportActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final WebViewReportActivity activity;
}
