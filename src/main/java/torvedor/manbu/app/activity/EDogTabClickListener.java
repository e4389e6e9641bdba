package torvedor.manbu.app.activity;

import android.view.View;

final class EDogTabClickListener implements View.OnClickListener {
    final EDogMainActivity activity;


    EDogTabClickListener(EDogMainActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public final void onClick(View view) {
        // Both tabs get their default backgrounds first, so only the clicked tab keeps a different
        // one.
        this.activity.firstTab.setBackgroundResource(2130837594);
        this.activity.secondTab.setBackgroundResource(2130837597);
        // selectedTabId is recorded even for IDs the switch does not handle.
        activity.selectedTabId = view.getId();
        switch (view.getId()) {
            case 2131492907:
                this.activity.firstTab.setBackgroundResource(2130837595);
                EDogMainActivity.showTabList(this.activity, 2131492907);
                break;

            case 2131492908:
                this.activity.secondTab.setBackgroundResource(2130837598);
                EDogMainActivity.showTabList(this.activity, 2131492908);
                break;
        }
    }
}
