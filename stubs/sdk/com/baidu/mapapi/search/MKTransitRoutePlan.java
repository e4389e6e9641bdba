/* Stand-in for Baidu map SDK v2 MKTransitRoutePlan: a transit plan (as an MKRoutePlan). */
package com.baidu.mapapi.search;

public class MKTransitRoutePlan extends MKRoutePlan {
}
