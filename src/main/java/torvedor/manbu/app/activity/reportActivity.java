/*
 * Activity that copies the API client's cookies into the WebView CookieManager for a fixed host
 * and registers itself with AppManager. Cookie syncing runs while the activity is resumed and
 * stops on pause.
 */
package torvedor.manbu.app.activity;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import org.apache.http.cookie.Cookie;

import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.net.api.ApiClient;

public class reportActivity extends BaseActivity {
	 
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 
		// createInstance must run before getInstance is used here and in onResume and onPause.
		CookieSyncManager.createInstance(this);  
        CookieManager cookieManager = CookieManager.getInstance();  //可以获取cookie manager
        if(ApiClient.cookieStore !=null){
     	   // Session cookies are removed first, then each stored cookie is set. With a null
     	   // cookieStore, the WebView cookies are left as they were.
     	   cookieManager.removeSessionCookie();    //可以清除session cookie
     	   String cookie="";
     	   for (int i=0;i< ApiClient.cookieStore.getCookies().size();i++){
     			Cookie c=ApiClient.cookieStore.getCookies().get(i);
     			// One "name=value;domain=..." per cookie: a setCookie call keeps only its first
     			// pair.
     			cookie=c.getName()+"="+c.getValue()+";";
     			cookie+="domain=192.168.1.112";   
     			cookieManager.setCookie("192.168.1.112",cookie);  //可以设置cookie
     		}
     	    // sync pushes the cookies set above to persistent storage.
     	    CookieSyncManager.getInstance().sync();     //更新cookie
        }  
		AppManager.getInstance().addActivity(this);
	}
	 
	
	 
	 
	@Override
	protected void onResume()
    {
        super.onResume();
        CookieSyncManager.getInstance().startSync();
    } 

	@Override
	protected void onPause()
    {
        super.onPause();
        CookieSyncManager.getInstance().stopSync();
    } 
	 
	 
	 
	

}
