/*
 * Neutral-button handler for the prompt dialog; it cancels the held JsPromptResult, so the page's
 * prompt call gets null instead of text.
 */
package torvedor.manbu.app.activity;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

final class PromptCancelListener
  implements DialogInterface.OnClickListener
{
  PromptCancelListener(JsPromptResult result)
  {
    this.result = result;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.result.cancel();
  }

  private final JsPromptResult result;
}
