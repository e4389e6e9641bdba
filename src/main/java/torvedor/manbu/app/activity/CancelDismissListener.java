package torvedor.manbu.app.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Runs when the confirm dialog is cancelled and settles the JsResult as cancelled.
 */
final class CancelDismissListener
  implements DialogInterface.OnCancelListener
{
  CancelDismissListener(JsResult paramJsResult)
  {
    this.result = paramJsResult;
  }

  public final void onCancel(DialogInterface paramDialogInterface)
  {
    this.result.cancel();
  }

  private final JsResult result;
}
