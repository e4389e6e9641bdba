/*
 * Switches between the two tabs of EDogMainActivity1, updating their backgrounds and the stored
 * selection that DeviceDetailClickListener checks.
 */
package torvedor.manbu.app.activity;

import android.view.View;

import torvedor.manbu.cc.R;

final class TabClickListener implements View.OnClickListener
{
	final EDogMainActivity1 activity;

	TabClickListener(EDogMainActivity1 activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		// Reset both tabs, then highlight the clicked one
		activity.firstTab.setBackgroundResource(R.drawable.tab_left_normal);
		activity.secondTab.setBackgroundResource(R.drawable.tab_right_normal);
		// selectedTabId is stored before the switch, so a click from any other view still records
		// its id while leaving both tabs in their normal look.
		activity.selectedTabId = view.getId();
		switch (view.getId())
		{
		case R.id.edog_tab_first:
			activity.firstTab.setBackgroundResource(R.drawable.rounded_shape_normal);
			activity.switchTab(R.id.edog_tab_first);
			break;
		case R.id.edog_tab_second:
			activity.secondTab.setBackgroundResource(R.drawable.rounded_shape_ok);
			activity.switchTab(R.id.edog_tab_second);
			break;
		default:
			break;
		}
	}
}
