/* Stand-in for Baidu map SDK v2 MKSuggestionResult. */
package com.baidu.mapapi.search;

import java.util.ArrayList;
import java.util.List;

public class MKSuggestionResult {
	final List<MKSuggestionInfo> list = new ArrayList<MKSuggestionInfo>();

	public int getSuggestionNum() {
		return list.size();
	}

	public MKSuggestionInfo getSuggestion(int index) {
		return list.get(index);
	}
}
