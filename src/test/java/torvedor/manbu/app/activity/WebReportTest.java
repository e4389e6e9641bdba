package torvedor.manbu.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.webkit.CookieManager;
import android.webkit.WebView;

import org.apache.http.impl.cookie.BasicClientCookie;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

/** J25: the web report with the session cookie of the app's HTTP client. */
public class WebReportTest extends AppTestBase {
	@Test
	public void reportLoadsFromTheServerWithTheSessionCookie() throws Exception {
		login("demo", "123456", null);
		// what the login screen saved (a password with a character that a query reserves)
		LoginActivityTest.prefs().edit().putString("LoginName", "demo").putString("PassWord", "12&3456").commit();
		// a second cookie of the session
		ApiClient.cookieStore.addCookie(new BasicClientCookie("lang", "zh"));
		String session = "ASP.NET_SessionId=" + DeviceSession.key;
		WebViewReportActivity report = open(start(SettingActivity.class), "报表",
				WebViewReportActivity.class);
		String url = "http://" + DeviceSession.domain + "/Server/mobileweb/report.aspx";
		assertEquals(url + "?language=en-us&UserName=demo&Password=12%263456&Key=" + DeviceSession.key,
				shadowOf((WebView) report.findViewById(R.id.WebViewreport)).getLastLoadedUrl());
		assertTrue(CookieManager.getInstance().getCookie(url).contains(session));
		assertTrue(CookieManager.getInstance().getCookie(url).contains("lang=zh"));
		// the report screen's logout
		press(report, "注销");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(LoginActivity.class.getName(), next(report).getComponent().getClassName());
		assertTrue(report.isFinishing());
		// reportActivity (opened by nothing) copies the same cookie for its own fixed host; nothing is loaded
		CookieManager.getInstance().removeAllCookies(null);
		start(reportActivity.class);
		assertTrue(CookieManager.getInstance().getCookie("192.168.1.112").contains(session));
		assertTrue(CookieManager.getInstance().getCookie("192.168.1.112").contains("lang=zh"));
	}
}
