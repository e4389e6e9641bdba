/* Stand-in for Baidu map SDK v2 BMapManager (engine lifecycle and key check): does nothing. */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	public BMapManager(Context context) {
	}

	/** The listener (an MKGeneralListener in the SDK) is not used. */
	public boolean init(String key, Object listener) {
		return true;
	}

	public boolean start() {
		return true;
	}

	public boolean stop() {
		return true;
	}

	public void destroy() {
	}
}
