/*
 * Leaves pick mode and hides the content view. It labels the start or end field, chosen by
 * pickingEnd, with the map-point text, then shows modeDialog again if there is one.
 */
package torvedor.manbu.app.activity;

import android.view.View;

final class HidePanelClickListener implements View.OnClickListener {

	/** Fields **/
	final App_MyLocationBaidu owner;
	
	/** Constructors **/
	HidePanelClickListener(App_MyLocationBaidu activity) {
		super();
		this.owner = activity;
	}

	@Override
	public final void onClick(View v) {
		owner.pendingPick = false;
        owner.contentView.setVisibility(View.GONE);
        if (!owner.pickingEnd) {
            owner.acStart.setText("地图上的点");
        } else {
            owner.acEnd.setText("地图上的点");
        }
        // When no dialog has been created, the panel simply stays hidden.
        if (owner.modeDialog != null) {
            owner.modeDialog.show();
        }
	}
}
