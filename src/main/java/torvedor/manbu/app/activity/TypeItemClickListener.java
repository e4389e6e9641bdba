/*
 * Records the tapped record type and the current position in DRS_SelectTypeActivity's static
 * fields, then opens DRS_SelectSpeedActivity1.
 */
package torvedor.manbu.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.maps.model.LatLng;

import torvedor.manbu.cc.common.LocationHelper;

final class TypeItemClickListener implements AdapterView.OnItemClickListener {

    final DRS_SelectTypeActivity activity;

    TypeItemClickListener(DRS_SelectTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity.getApplicationContext(), DRS_SelectSpeedActivity1.class);
        DRS_SelectTypeActivity.selectedName = this.activity.typeItems.get(position).getName();
        // typeCode is the list position itself, so it depends on the order of typeItems.
        DRS_SelectTypeActivity.typeCode = position;
        LatLng latLng = LocationHelper.getLatLng(activity);
        // Coordinates are scaled to microdegrees but kept as doubles; for example, 31.2 becomes
        // 31200000.0.
        DRS_SelectTypeActivity.latitude = latLng.latitude * 1E6;
        DRS_SelectTypeActivity.longitude = latLng.longitude * 1E6;
        activity.openActivity(intent);
    }
}
