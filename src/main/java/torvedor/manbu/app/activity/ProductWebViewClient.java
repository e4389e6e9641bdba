/*
 * Loads every link the page follows inside the same WebView and returns true, so navigation is
 * never handed to another app.
 */
package torvedor.manbu.app.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ProductWebViewClient extends WebViewClient
{
  ProductWebViewClient(ProductIntroduceActivity activity)
  {
	  this.activity = activity;
  }

  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    view.loadUrl(url);
    return true;
  }
  final ProductIntroduceActivity activity;
}
