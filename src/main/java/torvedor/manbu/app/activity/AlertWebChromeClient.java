/*
 * Shows the page's JavaScript alert, confirm and prompt calls as native AlertDialogs, while the
 * other overrides only pass through to WebChromeClient. Each dialog hands its JsResult to a small
 * listener class that confirms or cancels it. Every one of the three handlers returns true, which
 * tells the WebView that the client owns the dialog and will settle the result. The key listener
 * attached to each dialog consumes every key, so the Back key does not close it.
 */
package torvedor.manbu.app.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Message;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

public class AlertWebChromeClient extends WebChromeClient
{
  public void onCloseWindow(WebView view)
  {
    super.onCloseWindow(view);
  }

  public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg)
  {
    return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
  }

  public boolean onJsAlert(WebView view, String url, String message, JsResult result)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
    builder.setTitle("对话框").setMessage(message).setPositiveButton("确定", null);
    builder.setOnKeyListener(new AlertKeyListener());
    // Not cancelable, and the key listener also consumes keys, so the button is the only way to
    // close this dialog.
    builder.setCancelable(false);
    builder.create().show();
    // The result is confirmed right after the dialog is shown, not when its button is pressed, so
    // the script resumes at once while the dialog stays on screen; the button itself has no
    // listener.
    result.confirm();
    return true;
  }

  public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result)
  {
    return super.onJsBeforeUnload(view, url, message, result);
  }

  public boolean onJsConfirm(WebView view, String url, String message, JsResult result)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
    builder.setTitle("对话框").setMessage(message).setPositiveButton("确定", new ConfirmClickListener(result)).setNeutralButton("取消", new CancelClickListener(result));
    // Covers a cancel that comes from outside the two buttons, so the script still gets an answer.
    builder.setOnCancelListener(new CancelDismissListener(result));
    builder.setOnKeyListener(new ConfirmKeyListener());
    builder.create().show();
    return true;
  }

  public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
    builder.setTitle("对话框").setMessage(message);
    EditText input = new EditText(view.getContext());
    input.setSingleLine();
    input.setText(defaultValue);
    // The EditText goes to the confirm listener, which reads its text at click time; the neutral
    // button cancels, and the script's prompt call then gets null.
    builder.setView(input).setPositiveButton("确定", new PromptConfirmListener(result, input)).setNeutralButton("取消", new PromptCancelListener(result));
    builder.setOnKeyListener(new PromptKeyListener());
    builder.create().show();
    return true;
  }

  public void onProgressChanged(WebView view, int newProgress)
  {
    super.onProgressChanged(view, newProgress);
  }

  public void onReceivedIcon(WebView view, Bitmap icon)
  {
    super.onReceivedIcon(view, icon);
  }

  public void onReceivedTitle(WebView view, String title)
  {
    super.onReceivedTitle(view, title);
  }

  public void onRequestFocus(WebView view)
  {
    super.onRequestFocus(view);
  }
}
