/*
 * Runs the blocking POI search for the second query and reports to the input screen's handler. A
 * result goes into secondPoiResult, with message 2001 sent only while the progress dialog still
 * shows. Failures send the same code 2004 as the first search, with the error text as obj.
 */
package torvedor.manbu.app.activity;

import android.os.Message;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.poisearch.PoiSearch;

final class PoiSearchSecondTask implements Runnable {
    PoiSearchSecondTask(ActivityAmapNavigationInput activity, PoiSearch.Query query) {
        this.activity = activity;
        this.query = query;
    }

    public final void run() {
        PoiSearch search = new PoiSearch(activity, query);
        try {
            activity.secondPoiResult = search.searchPOI();
            // A closed dialog means the stored result produces no message.
            if (activity.progressDialog.isShowing()) {
                activity.handler.sendMessage(Message.obtain(activity.handler, 2001));
            }
        } catch (AMapException e) {
            Message msg = new Message();
            msg.what = 2004;
            msg.obj = e.getErrorMessage();
            activity.handler.sendMessage(msg);
        }
    }

    final ActivityAmapNavigationInput activity;
    private final PoiSearch.Query query;
}
