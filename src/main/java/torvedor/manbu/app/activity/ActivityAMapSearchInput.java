/*
 * Lets the user type a keyword and lists AMap input tips for it below the field. Each text change
 * sends the whole current text and AppConfig.cityCode to a fresh Inputtips request, with this
 * activity as the listener. onGetInputtips swaps the list to the newest tips. selectKeyword
 * returns a keyword as the "keyword" extra with RESULT_OK and closes the screen.
 */
package torvedor.manbu.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.core.Inputtips;

import java.util.List;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.util.AppConfig;

/**
 * Keyword input with AMap input tips listed below; the chosen tip is returned as the result extra
 * "keyword". Nothing in the app opens this screen.
 */
public class ActivityAMapSearchInput extends BaseActivity implements TextWatcher, Inputtips.InputtipsListener {
	List<String> suggestions;
	private ListView suggestionList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_amap_search_input);
		((EditText) findViewById(R.id.et_search_keyword)).addTextChangedListener(this);
		suggestionList = (ListView) findViewById(R.id.lv_search_suggestions);
		suggestionList.setOnItemClickListener(new AMapSearchInputItemClickListener(this));
	}

	static void selectKeyword(ActivityAMapSearchInput a, String keyword) {
		a.setResult(RESULT_OK, new Intent().putExtra("keyword", keyword));
		a.finish();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		try {
			// A new request object is made on every change, so the reply that arrives last decides
			// what the list shows.
			new Inputtips(this, this).requestInputtips(s.toString(), AppConfig.cityCode);
		} catch (AMapException e) {
			// A failed request is only logged, and the previous tips stay on screen.
			e.printStackTrace();
		}
	}

	@Override
	public void onGetInputtips(List<String> tips) {
		suggestions = tips;
		// Each reply gets a new adapter over the returned list, which replaces the old rows
		// instead of merging with them.
		suggestionList.setAdapter(new ArrayAdapter<String>(this, R.layout.listitemlayout, tips));
	}

	/**
	 * Only onTextChanged of the TextWatcher does any work.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
