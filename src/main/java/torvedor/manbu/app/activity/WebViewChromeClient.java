/*
 * Closes the WebViewActivity's progress dialog once page loading reports 100 percent; every
 * earlier progress value is ignored.
 */
package torvedor.manbu.app.activity;

import android.webkit.WebView;

final class WebViewChromeClient extends AlertWebChromeClient {
    public final void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100)
            activity.progressDialog.dismiss();
    }

    WebViewChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    final WebViewActivity activity;
}
