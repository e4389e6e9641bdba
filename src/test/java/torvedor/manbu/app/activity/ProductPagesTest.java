/*
 * Robolectric tests of the more-functions screen, the product manuals and the contact page's shop
 * link. Screen launches are checked by the class name of the Intent each tap starts, reusing
 * MainActivityTest.tap. Web pages are checked by the last URL the shadow WebView loaded, read
 * through loaded.
 */
package torvedor.manbu.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static torvedor.manbu.app.activity.MainActivityTest.tap;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.session.DeviceSession;

/** J26: more functions, product manuals and the shop link. */
public class ProductPagesTest extends AppTestBase {
	static String loaded(android.app.Activity a, int webView) {
		return shadowOf((WebView) a.findViewById(webView)).getLastLoadedUrl();
	}

	@Test
	public void moreFunctionsOpenTheirScreens() throws Exception {
		// Logging in with a serial sets currentDevice, which the history Intent must carry as its
		// DEVICE extra.
		login("demo", "123456", "868120145230037");
		MoreAppActivity more = start(MoreAppActivity.class);
		press(more, "历史记录");
		Intent history = next(more);
		assertEquals(UnicomHistoryListActivity.class.getName(), history.getComponent().getClassName());
		assertEquals(DeviceSession.currentDevice, history.getSerializableExtra("DEVICE"));
		assertEquals(GaodeMapLocationActivity.class.getName(), tap(more, "位置地图"));
		assertEquals(ActivityAmapNavigationInput.class.getName(), tap(more, "导航"));
	}

	@Test
	public void manualsOpenTheirFourAssetPages() throws Exception {
		ProductManualsActivity manuals = start(ProductManualsActivity.class);
		String[] buttons = { "产品介绍", "Android客户端", "iOS客户端", "平台介绍" };
		String[] pages = { "product", "android_client", "ios_client", "platform" };
		for (int i = 0; i < buttons.length; i++) {
			press(manuals, buttons[i]);
			ProductIntroduceActivity page = follow(manuals, ProductIntroduceActivity.class);
			assertEquals("file:///android_asset/" + pages[i] + "/index.html", loaded(page, R.id.productIntroduce_webView));
			// Opening the asset also checks that the page is packaged, since AssetManager.open
			// throws IOException for a missing file.
			page.getAssets().open(pages[i] + "/index.html").close();
		}
		press(manuals, "介绍视频");
		// The video button opens no screen and only shows a not-yet-implemented toast.
		assertEquals("该功能尚未实现，敬请期待", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void contactPageOpensTheShopInAWebView() throws Exception {
		SettingActivity settings = start(SettingActivity.class);
		((android.widget.ListView) settings.findViewById(R.id.lv_setting)).performItemClick(null, 0, 0);
		ContractActitity contact = follow(settings, ContractActitity.class);
		contact.findViewById(R.id.orgLinkView).performClick();
		Intent shop = next(contact);
		assertEquals(WebViewActivity.class.getName(), shop.getComponent().getClassName());
		String url = shop.getStringExtra("URL");
		assertTrue(url.startsWith("http://shop.example/shop/view_shop.htm"));
		// The WebView screen built from that Intent must load exactly the URL given in its URL
		// extra.
		assertEquals(url, loaded(Robolectric.buildActivity(WebViewActivity.class, shop).setup().get(), R.id.WebViewreport));
	}
}
