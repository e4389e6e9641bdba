package torvedor.manbu.app.activity;

import android.view.View;

final class HideOverlayClickListener implements View.OnClickListener {
	final FaXianDitu activity;

	HideOverlayClickListener(FaXianDitu faxianditu) {
		activity = faxianditu;
	}

	@Override
	public final void onClick(View view) {
		// GONE rather than INVISIBLE, so the popup also stops taking layout space.
		activity.popupView.setVisibility(View.GONE);
	}
}
