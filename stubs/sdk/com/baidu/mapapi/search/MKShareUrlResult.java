/* Stand-in for Baidu map SDK v2 MKShareUrlResult (only a parameter type; never produced). */
package com.baidu.mapapi.search;

public class MKShareUrlResult {
}
