/*
 * Turns each edit of the navigation start field into an input-tips query limited to
 * AppConfig.cityCode.
 */
package torvedor.manbu.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.core.Inputtips;

import torvedor.manbu.cc.util.AppConfig;

/**
 * Requests AMap input tips on every text change; results are delivered to NavStartTipsListener.
 */
final class NavStartInputWatcher implements TextWatcher {

	final ActivityAmapNavigationInput activity;
	
	NavStartInputWatcher(ActivityAmapNavigationInput activityAmapNavigationInput) {
		activity = activityAmapNavigationInput;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		//s:变化前的字符串
		//start：开始调用时的位置
		//count：被改变的旧字符串长度。一般为0
		//after：变化后新字符的长度
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String newText = s.toString();
		//s:变化后的字符串
		//start:开始调用时的位置
		//before:被改变的旧字符串长度。一般为0
		//count：增加字符串总数，一般和after一样
		Inputtips search = new Inputtips(activity, new NavStartTipsListener(this));
		try {
			// Clearing the field sends an empty string as the query. A failed request is only
			// printed, so the user sees no tips and no error.
			search.requestInputtips(newText, AppConfig.cityCode);
		} catch (AMapException e) {
			e.printStackTrace();
		}
	}
}
