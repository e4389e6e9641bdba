/*
 * Positive-button handler for the prompt dialog.
 */
package torvedor.manbu.app.activity;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

final class PromptConfirmListener
  implements DialogInterface.OnClickListener
{
  PromptConfirmListener(JsPromptResult result, EditText input)
  {
    this.result = result;
    this.input = input;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // Reads the field at click time, so whatever the user typed, or the untouched default value,
    // goes back to the script as the prompt's answer.
    this.result.confirm(this.input.getText().toString());
  }

  private final EditText input;
  private final JsPromptResult result;
}
