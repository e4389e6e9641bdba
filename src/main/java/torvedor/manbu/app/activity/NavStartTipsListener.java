/*
 * Receives AMap input tips for the start field and makes them its dropdown suggestions: the
 * strings are copied into a new list, wrapped in an ArrayAdapter using the listitemlayout row, and
 * set on startInput of the activity reached through the watcher that created this listener.
 */
package torvedor.manbu.app.activity;

import android.widget.ArrayAdapter;

import com.amap.api.search.core.Inputtips;

import java.util.ArrayList;
import java.util.List;

import torvedor.manbu.cc.R;

final class NavStartTipsListener implements Inputtips.InputtipsListener {
    NavStartTipsListener(NavStartInputWatcher watcher) {
        this.watcher = watcher;
    }

    /**
     * The tips are copied into a list the adapter owns. A fresh adapter replaces the previous
     * suggestions each time.
     */
    public final void onGetInputtips(List<String> tips) {
        List<String> sugg = new ArrayList<String>();
        // An empty tips list gives an empty adapter, which clears the suggestions.
        for (int i = 0; i < tips.size(); i++) {
            sugg.add(tips.get(i));
        }

        ArrayAdapter<String> aAdapter =
                new ArrayAdapter<String>(
                        watcher.activity.getApplicationContext(),
                        R.layout.listitemlayout, sugg);

        watcher.activity.startInput.setAdapter(aAdapter);
        aAdapter.notifyDataSetChanged();
    }

    /**
     * The only way to reach the activity; set once in the constructor.
     */
    final NavStartInputWatcher watcher;
}
