/*
 * Opens WebViewActivity on a fixed shop page. The address is passed in the "URL" extra, and the
 * activity is started through the owner's openActivity method rather than startActivity.
 */
package torvedor.manbu.app.activity;

import android.content.Intent;
import android.view.View;

final class OpenShopClickListener implements View.OnClickListener {

	final ContractActitity activity;

	OpenShopClickListener(ContractActitity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.getApplicationContext(),
		        WebViewActivity.class);
		intent.putExtra("URL",
		        "http://shop.example/shop/view_shop.htm?user_number_id=USER_ID_PLACEHOLDER&ali_trackid=TRACK_ID_PLACEHOLDER");
		activity.openActivity(intent);
	}

}
