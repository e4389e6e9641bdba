/*
 * Click handler for the confirm dialog's positive button; it confirms the held JsResult, so the
 * page's confirm call returns true.
 */
package torvedor.manbu.app.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class ConfirmClickListener
  implements DialogInterface.OnClickListener
{
  ConfirmClickListener(JsResult result)
  {
    this.result = result;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.result.confirm();
  }

  private final JsResult result;
}
