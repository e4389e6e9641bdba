package torvedor.manbu.app.activity;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

/**
 * Consumes every key on the alert dialog, back included, after logging it.
 */
final class AlertKeyListener
  implements DialogInterface.OnKeyListener
{
  public final boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent)
  {
    Log.v("onJsAlert", "keyCode==" + paramInt + "event=" + paramKeyEvent);
    return true;
  }
}
