/*
 * Cancels the held JsResult when the confirm dialog is cancelled instead of clicked, so the page's
 * script is not left waiting.
 */
package torvedor.manbu.app.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class CancelDismissListener
  implements DialogInterface.OnCancelListener
{
  CancelDismissListener(JsResult result)
  {
    this.result = result;
  }

  public final void onCancel(DialogInterface dialog)
  {
    this.result.cancel();
  }

  private final JsResult result;
}
