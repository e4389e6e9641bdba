/*
 * Shows a contract page with one TextView that renders an HTML shop link and opens the shop
 * through OpenShopClickListener when tapped.
 */
package torvedor.manbu.app.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;

public class ContractActitity extends BaseActivity {
	private TextView linkView;
	private final String linkHtml = "<a href='http://shop.example/shop/view_shop.htm?user_number_id=000000000&ali_trackid=TRACK_ID_PLACEHOLDER'>示例天猫旗舰店</a>";
	/**
	 * Repeats the href address from linkHtml as a plain string; change both together.
	 */
	private final String linkUrl = "http://shop.example/shop/view_shop.htm?user_number_id=000000000&ali_trackid=TRACK_ID_PLACEHOLDER";
	private View.OnClickListener clickListener = new OpenShopClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contract);
		linkView = (TextView) findViewById(R.id.orgLinkView);
		linkView.setOnClickListener(clickListener);
		// Html.fromHtml renders only the anchor text; the tap is handled by clickListener, not by
		// link movement.
		linkView.setText(Html.fromHtml(linkHtml));
		AppManager.getInstance().addActivity(this);
	}

}
