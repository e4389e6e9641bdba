package torvedor.manbu.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.search.MKSearch;

import java.util.ArrayList;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;

/**
 * 地址搜索: searches the typed (or listed) address within 5 km of App_MyLocationBaidu.myPoint; the result
 * goes to App_MyLocationBaidu.poiResult and the map shows it. The list holds the addresses searched before.
 */
public class AdressSearchActivity extends BaseActivity {
	static ArrayList<String> history = new ArrayList<String>();
	MKSearch poiSearch;
	String selectedAddress;
	ListView resultList;
	EditText addressEdit;
	private BMapManager mapManager;
	private Handler handler = new AddressSearchHandler(this);

	/** "OK": a result is in App_MyLocationBaidu.poiResult, back to the map; otherwise searches selectedAddress. */
	static void handleSearch(AdressSearchActivity a, String s) {
		if ("OK".equals(s))
			a.finish();
		else
			a.handler.sendEmptyMessage(0);
	}

	String getMessageText(int resId) {
		return getStr(resId);
	}

	public void doClick(View v) {
		selectedAddress = addressEdit.getText().toString();
		if (selectedAddress.length() == 0) {
			showMessage(getMessageText(R.string.key_input));
			return;
		}
		if (!history.contains(selectedAddress))
			history.add(0, selectedAddress);
		handler.sendEmptyMessage(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_search);
		mapManager = new BMapManager(getApplication());
		mapManager.init("YOUR_BAIDU_MAP_KEY", null);
		poiSearch = new MKSearch();
		poiSearch.init(mapManager, new AddressSearchListener(this));
		addressEdit = (EditText) findViewById(R.id.et_address);
		resultList = (ListView) findViewById(R.id.lv_address_result);
		resultList.setAdapter(new AddressResultAdapter(this, history));
		resultList.setOnItemClickListener(new AddressSearchItemClickListener(this));
		AppManager.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		mapManager.destroy();
		super.onDestroy();
	}
}
