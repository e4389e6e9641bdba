/* Stand-in for AMap AMapLocation: a platform Location whose extras hold "citycode", the nearest listed place's city code. */
package com.amap.api.location;

import android.location.Location;
import android.os.Bundle;

import mapstub.Places;

public class AMapLocation extends Location {
	public AMapLocation(Location l) {
		super(l);
		Places.Place p = Places.nearest(getLatitude(), getLongitude());
		Bundle b = new Bundle();
		b.putString("citycode", p.cityCode);
		setExtras(b);
	}
}
