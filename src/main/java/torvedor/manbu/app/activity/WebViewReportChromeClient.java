/*
 * Applies the same progress handling to WebViewReportActivity: the dialog is dismissed only when
 * newProgress reaches 100 and stays open for every earlier value.
 */
package torvedor.manbu.app.activity;

import android.webkit.WebView;

final class WebViewReportChromeClient extends AlertWebChromeClient {
    public final void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            activity.progressDialog.dismiss();
        }
    }

    WebViewReportChromeClient(WebViewReportActivity activity) {
        this.activity = activity;
    }

    final WebViewReportActivity activity;
}
