/*
 * Leaves pick mode and hides the content view. It labels the start or end field, chosen by
 * pickingStart, with the map-point text, then shows panelDialog again if there is one.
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
		owner.pickMode = false;
        owner.contentView.setVisibility(View.GONE);
        if (owner.pickingStart) {
            owner.startPointText.setText("地图上的点");
        } else {
            owner.endPointText.setText("地图上的点");
        }
        // When no dialog has been created, the panel simply stays hidden.
        if (owner.panelDialog != null) {
            owner.panelDialog.show();
        }
	}
}
