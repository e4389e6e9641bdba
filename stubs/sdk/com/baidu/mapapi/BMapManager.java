/* Stand-in for Baidu map SDK v2 BMapManager (engine lifecycle and key check): records its state only. */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	String key;
	boolean started;

	public BMapManager(Context context) {
	}

	/** The listener (an MKGeneralListener in the SDK) is not used. */
	public boolean init(String key, Object listener) {
		this.key = key;
		return true;
	}

	public boolean start() {
		started = true;
		return true;
	}

	public boolean stop() {
		started = false;
		return true;
	}

	public void destroy() {
		started = false;
	}
}
