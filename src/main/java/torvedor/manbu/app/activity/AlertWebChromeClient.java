package torvedor.manbu.app.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Message;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

/**
 * Shows JavaScript alert, confirm and prompt as native dialogs. The other overrides only pass
 * through to WebChromeClient.
 */
public class AlertWebChromeClient extends WebChromeClient
{
  public void onCloseWindow(WebView paramWebView)
  {
    super.onCloseWindow(paramWebView);
  }

  public boolean onCreateWindow(WebView paramWebView, boolean paramBoolean1, boolean paramBoolean2, Message paramMessage)
  {
    return super.onCreateWindow(paramWebView, paramBoolean1, paramBoolean2, paramMessage);
  }

  /**
   * The result is confirmed right after show(), so the script goes on without waiting for the OK
   * button.
   */
  public boolean onJsAlert(WebView paramWebView, String paramString1, String paramString2, JsResult paramJsResult)
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(paramWebView.getContext());
    localBuilder.setTitle("对话框").setMessage(paramString2).setPositiveButton("确定", null);
    localBuilder.setOnKeyListener(new AlertKeyListener());
    // Not cancelable, and the key listener consumes every key, so only OK closes it.
    localBuilder.setCancelable(false);
    localBuilder.create().show();
    paramJsResult.confirm();
    return true;
  }

  public boolean onJsBeforeUnload(WebView paramWebView, String paramString1, String paramString2, JsResult paramJsResult)
  {
    return super.onJsBeforeUnload(paramWebView, paramString1, paramString2, paramJsResult);
  }

  /**
   * Returning true means this dialog settles the JsResult: OK confirms, and the Cancel button or a
   * dialog cancel cancels.
   */
  public boolean onJsConfirm(WebView paramWebView, String paramString1, String paramString2, JsResult paramJsResult)
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(paramWebView.getContext());
    localBuilder.setTitle("对话框").setMessage(paramString2).setPositiveButton("确定", new ConfirmClickListener(paramJsResult)).setNeutralButton("取消", new CancelClickListener(paramJsResult));
    localBuilder.setOnCancelListener(new CancelDismissListener(paramJsResult));
    localBuilder.setOnKeyListener(new ConfirmKeyListener());
    localBuilder.create().show();
    return true;
  }

  /**
   * The field starts with the page's default value. OK returns the field text and Cancel cancels.
   */
  public boolean onJsPrompt(WebView paramWebView, String paramString1, String paramString2, String paramString3, JsPromptResult paramJsPromptResult)
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(paramWebView.getContext());
    localBuilder.setTitle("对话框").setMessage(paramString2);
    EditText localEditText = new EditText(paramWebView.getContext());
    localEditText.setSingleLine();
    localEditText.setText(paramString3);
    localBuilder.setView(localEditText).setPositiveButton("确定", new PromptConfirmListener(paramJsPromptResult, localEditText)).setNeutralButton("取消", new PromptCancelListener(paramJsPromptResult));
    localBuilder.setOnKeyListener(new PromptKeyListener());
    localBuilder.create().show();
    return true;
  }

  public void onProgressChanged(WebView paramWebView, int paramInt)
  {
    super.onProgressChanged(paramWebView, paramInt);
  }

  public void onReceivedIcon(WebView paramWebView, Bitmap paramBitmap)
  {
    super.onReceivedIcon(paramWebView, paramBitmap);
  }

  public void onReceivedTitle(WebView paramWebView, String paramString)
  {
    super.onReceivedTitle(paramWebView, paramString);
  }

  public void onRequestFocus(WebView paramWebView)
  {
    super.onRequestFocus(paramWebView);
  }
}
