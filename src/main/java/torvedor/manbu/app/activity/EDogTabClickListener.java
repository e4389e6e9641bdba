/*
 * Switches between the two tabs of the e-dog screen. Both tabs are first reset to their normal
 * backgrounds, the clicked tab's id is saved in selectedTabId, and that tab is highlighted before
 * showTabList shows its list.
 */
package torvedor.manbu.app.activity;

import android.view.View;

import torvedor.manbu.cc.R;

final class EDogTabClickListener implements View.OnClickListener {
    final EDogMainActivity activity;


    EDogTabClickListener(EDogMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.firstTab.setBackgroundResource(R.drawable.tab_left_normal);
        this.activity.secondTab.setBackgroundResource(R.drawable.tab_right_normal);
        // selectedTabId is stored even for an id that matches neither tab, and in that case both
        // tabs stay in the normal state.
        activity.selectedTabId = view.getId();
        switch (view.getId()) {
            case R.id.edog_tab_first:
                this.activity.firstTab.setBackgroundResource(R.drawable.rounded_shape_normal);
                EDogMainActivity.showTabList(this.activity, R.id.edog_tab_first);
                break;

            case R.id.edog_tab_second:
                // The second tab is highlighted with rounded_shape_ok, while the first uses
                // rounded_shape_normal.
                this.activity.secondTab.setBackgroundResource(R.drawable.rounded_shape_ok);
                EDogMainActivity.showTabList(this.activity, R.id.edog_tab_second);
                break;
        }
    }
}
