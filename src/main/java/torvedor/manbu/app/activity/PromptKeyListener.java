/*
 * Key listener for the prompt dialog that logs each key event and consumes it, so no key reaches
 * the dialog.
 */
package torvedor.manbu.app.activity;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

final class PromptKeyListener
  implements DialogInterface.OnKeyListener
{
  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
  {
    Log.v("onJsPrompt", "keyCode==" + keyCode + "event=" + event);
    return true;
  }
}
