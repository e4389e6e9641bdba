/*
 * Turns a tap on a suggestion row into a keyword choice on ActivityAMapSearchInput. The keyword is
 * read from the activity's suggestions list at the tapped position.
 */
package torvedor.manbu.app.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

final class AMapSearchInputItemClickListener implements AdapterView.OnItemClickListener {
	
	final ActivityAMapSearchInput activity;
	
	AMapSearchInputItemClickListener(ActivityAMapSearchInput activity) {
		this.activity = activity;
	}
	
	//获取地址搜索结果
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A null or empty list ignores the tap. Otherwise the position is used as an index into
		// suggestions.
		if(activity.suggestions != null && activity.suggestions.size() > 0) {
			String keyword = activity.suggestions.get(position);
			// Empty keywords are skipped, so selectKeyword only ever gets real text.
			if(!TextUtils.isEmpty(keyword)) {
				ActivityAMapSearchInput.selectKeyword(activity, keyword);
			}
		}
	}
}
