/*
 * Click handler for the confirm dialog's cancel button; it cancels the held JsResult, so the
 * page's confirm call returns false.
 */
package torvedor.manbu.app.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class CancelClickListener
  implements DialogInterface.OnClickListener
{
  CancelClickListener(JsResult result)
  {
    this.result = result;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.result.cancel();
  }

  private final JsResult result;
}
