/*
 * Key listener for the alert dialog that logs each key event and consumes it, so no key reaches
 * the dialog.
 */
package torvedor.manbu.app.activity;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

final class AlertKeyListener
  implements DialogInterface.OnKeyListener
{
  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
  {
    Log.v("onJsAlert", "keyCode==" + keyCode + "event=" + event);
    return true;
  }
}
