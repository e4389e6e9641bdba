package torvedor.manbu.app.activity;

import android.view.View;

final class EDogClickListener implements View.OnClickListener {
    final EDogMainActivity activity;

    EDogClickListener(EDogMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only the two view IDs below are handled; clicks on any other view do nothing.
        switch (v.getId()) {
            case 2131493404:
                activity.doSelect(v);
                break;

            case 2131493405:
                activity.doAdd(v);
                break;
        }
    }
}
