/*
 * Routes clicks on the e-dog screen's select and add buttons to the activity's doSelect and doAdd
 * and passes the clicked view along. Clicks on any other view id do nothing.
 */
package torvedor.manbu.app.activity;

import android.view.View;

import torvedor.manbu.cc.R;

final class EDogClickListener implements View.OnClickListener {
    final EDogMainActivity activity;

    EDogClickListener(EDogMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_edog_select:
                activity.doSelect(v);
                break;

            case R.id.btn_edog_add:
                activity.doAdd(v);
                break;
        }
    }
}
