/*
 * Shows the report page in a WebView. onCreate builds the page URL from the locale, the saved
 * login name and password, and the session key. It copies the API client's cookies into the
 * WebView cookie store, then loads the page behind a cancelable progress dialog. Back steps
 * through the WebView history before closing the activity, and the logout button opens a
 * confirmation dialog.
 */
package torvedor.manbu.app.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.apache.http.cookie.Cookie;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.net.api.ApiClient;

public class WebViewReportActivity extends BaseActivity 
{
	/**
	 * Created in onCreate just before the page starts loading. It is package-visible, so other
	 * classes in this package can reach it.
	 */
	ProgressDialog progressDialog;
	/**
	 * Read once, when the activity is created. Both the page URL host and the cookie domain use
	 * this value.
	 */
	private String domain = DeviceSession.domain;
	private String url;  
    private WebView webView;
    
    /**
     * Copies each cookie from ApiClient.cookieStore into the WebView cookie manager for the
     * session domain, so the page request carries the same cookies as the API calls. It must run
     * before loadUrl.
     */
    private void syncCookies()
    {
        // createInstance must run before getInstance().sync() below.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        
        // Without an API cookie store, existing WebView cookies are left untouched.
        if(ApiClient.cookieStore != null )
        {
	        // Session cookies are removed first, so cookies from an earlier session are dropped
	        // before the new ones go in.
	        cookieManager.removeSessionCookie();
	        
	        String cookiesStr = "";
	        // One cookie per setCookie call: a call keeps only its first name=value pair.
	        for (int i = 0; i < ApiClient.cookieStore.getCookies().size();i++)
	        {
	            Cookie cookie = ApiClient.cookieStore.getCookies().get(i);
	            // For example, a cookie named SID with value abc and domain d gives
	            // "SID=abc;domain=d". The string is rebuilt on each pass, not appended to.
	            cookiesStr = cookie.getName() + "=" + cookie.getValue() + ";";
	            cookiesStr += "domain=" + domain;
	            cookieManager.setCookie(domain, cookiesStr);
	        }
	        
	        // Flushes the copied cookies so they are in place before the page loads.
	        CookieSyncManager.getInstance().sync();   
        }
    }
    
    @Override
    public void btn_logout(View v)
	{
		showLogoutDialog();
	}
	
	@Override
	public void btn_return(View v)
	{
		this.finish();
	}
	
	/**
	 * The positive button goes to WebViewReportLoginListener and the negative button to
	 * WebViewReportDismissListener, and both are given this activity.
	 */
	@Override
	protected final void showLogoutDialog() {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(R.string.myhome_bottompage_logoutmessage);
			builder.setTitle(R.string.myhome_bottompage_logout);
			builder.setPositiveButton(R.string.myhome_bottompage_ok,
			new WebViewReportLoginListener(this));
			builder. setNegativeButton(R.string. myhome_bottompage_cancel,
			new WebViewReportDismissListener(this));
		Dialog dialog = builder.create();
		dialog.show();
	}
	
    @SuppressLint("SetJavaScriptEnabled") @Override  
    protected void onCreate(Bundle savedInstanceState) 
    {  
        super.onCreate(savedInstanceState);  
        setContentView(R.layout.activity_webviewreport);
        
        TextView titleText = (TextView)findViewById(R.id.textViewTitle_webviewreport);
        titleText.setText(getString(R.string.toptab_report));
        
        // Only English maps to en-us. Every other language, for example fr, falls back to zh-cn.
        String displayMode = getResources().getConfiguration().locale.getLanguage();
        if (displayMode.equals("en")) displayMode = "en-us";
        else displayMode = "zh-cn";
        
        AppManager.getInstance().addActivity(this);
        
        //直接通过WebView加载Web页面
        SharedPreferences settings = getSharedPreferences("LoginOpt", MODE_PRIVATE);
        Boolean islogin_cb_savepwd = settings.getBoolean("islogin_cb_savepwd", true);
        Boolean islogin_cb_AutoLogin = settings.getBoolean("islogin_cb_AutoLogin", false);
        // Missing saved credentials default to empty strings, which still go into the URL.
        String loginName = settings.getString("LoginName", "");
        String password = settings.getString("PassWord", "");
        
        // The login name and password are URI-encoded, so characters such as & or spaces stay
        // inside their parameters. The key is appended as is.
        url = "http://" + domain + "/Server/mobileweb/report.aspx?language=" + displayMode
        		+"&UserName=" + Uri.encode(loginName) + "&Password=" + Uri.encode(password) + "&Key=" + DeviceSession.key;
        
        webView = (WebView) findViewById(R.id.WebViewreport);  
        // 要执行Javascript脚本，需要对WebView做一些设置：
        webView.getSettings().setJavaScriptEnabled(true);
        webView.requestFocus();
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebViewReportChromeClient(this));
        
        // Cookies are synced before loadUrl, so the first request already sends them.
        syncCookies();
        progressDialog = ProgressDialog.show(WebViewReportActivity.this, "tip", "loading...");  
        // Cancelable lets the user close the loading dialog with Back.
        progressDialog.setCancelable(true);
    	// 然后指定Url加载该 HTML即可。
        webView.loadUrl(url);  
    }  

    // 通过覆写 Activity 的 onKeyDown() 方法监听 Back 键事件，以实现自定义回退功能： 
    // 如果 webView 可以回退，则 webView 回退，否则终止Activity： 
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        if((keyCode == KeyEvent.KEYCODE_BACK)&&webView.canGoBack())
       {  
        	webView.goBack();  
             return true;  
        }
        else if (keyCode == KeyEvent.KEYCODE_BACK)
        {
        	this.finish();
        	// With no history, Back finishes the activity and returns false, so the key is
        	// reported as unhandled.
        	return false;  
        }
        return super.onKeyDown(keyCode, event);
    } 
    
    	@Override
		protected void onResume() {			
			super.onResume();
		}
}
