/*
 * Keeps link navigation inside the map WebView. Every URL is loaded into the same view, and
 * returning true tells the WebView that the app has handled it.
 */
package torvedor.manbu.app.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebMapUrlClient extends WebViewClient {
	
	final WebGoogleMapActivity activity;
	
	WebMapUrlClient(WebGoogleMapActivity webGoogleMapActivity) {
		activity = webGoogleMapActivity;
	}
	
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
