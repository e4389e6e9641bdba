/* Stand-in for AMap old search SDK AMapException (checked). */
package com.amap.api.search.core;

public class AMapException extends Exception {
	public static final String ERROR_INVALID_PARAMETER = "无效的参数 - IllegalArgumentException";

	public AMapException(String message) {
		super(message);
	}

	public String getErrorMessage() {
		return getMessage();
	}
}
