package torvedor.manbu.app.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * OK button of a confirm dialog, which makes the script's confirm() return true.
 */
final class ConfirmClickListener
  implements DialogInterface.OnClickListener
{
  ConfirmClickListener(JsResult paramJsResult)
  {
    this.result = paramJsResult;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.result.confirm();
  }

  private final JsResult result;
}
