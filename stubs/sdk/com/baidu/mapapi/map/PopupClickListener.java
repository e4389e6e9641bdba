/* Stand-in for Baidu map SDK v2 PopupClickListener. */
package com.baidu.mapapi.map;

public interface PopupClickListener {
	void onClickedPopup(int index);
}
