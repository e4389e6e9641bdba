/*
 * Passes the speed item at the tapped position to the activity's sendSpeedData. The position
 * indexes speedItems directly, with no header offset.
 */
package torvedor.manbu.app.activity;

import android.view.View;
import android.widget.AdapterView;

final class SpeedItemClickListener implements AdapterView.OnItemClickListener {
    final DRS_SelectSpeedActivity1 activity;

    SpeedItemClickListener(DRS_SelectSpeedActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SpeedItem speedItem = this.activity.speedItems.get(position);
        activity.sendSpeedData(speedItem);
    }
}
