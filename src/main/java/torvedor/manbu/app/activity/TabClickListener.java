package torvedor.manbu.app.activity;

import android.view.View;

final class TabClickListener implements View.OnClickListener
{
	final EDogMainActivity1 activity;

	TabClickListener(EDogMainActivity1 edogmainactivity1)
	{
		activity = edogmainactivity1;
	}

	@Override
	public final void onClick(View view)
	{
		// Reset both tabs, then highlight the clicked one
		activity.firstTab.setBackgroundResource(2130837594);
		activity.secondTab.setBackgroundResource(2130837597);
		activity.selectedTabId = view.getId();
		// Only the two known ids get a highlight and a switchTab call; any other id leaves both
		// tabs reset but still becomes selectedTabId.
		switch (view.getId())
		{
		case 2131492907:
			activity.firstTab.setBackgroundResource(2130837595);
			activity.switchTab(2131492907);
			break;
		case 2131492908:
			activity.secondTab.setBackgroundResource(2130837598);
			activity.switchTab(2131492908);
			break;
		default:
			break;
		}
	}
}
