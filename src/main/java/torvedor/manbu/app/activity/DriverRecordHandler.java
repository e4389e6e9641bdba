/*
 * Turns the loaded page of driving records into an expandable list once the background load
 * signals this handler, closing the progress dialog first if it is showing.
 */
package torvedor.manbu.app.activity;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import torvedor.manbu.cc.adapter.DriverRecordAdapter;
import torvedor.manbu.cc.common.DateFormatter;
import torvedor.manbu.cc.entity.DriverRecord;

final class DriverRecordHandler extends Handler {
    DriverRecordHandler(final ActivityDriverRecord activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message message) {
        if( activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // A null or empty page changes nothing, leaving any list already shown.
        if (activity.recordPage != null && activity.recordPage.getRows() != null && activity.recordPage.getRows().size() > 0) {
            // groupTitles and groupChildren are appended to in step, so group i's title and its
            // one-record child list share index i.
            for (DriverRecord record: activity.recordPage.getRows()) {
                // A title is the formatted start time, the 至 separator and a line break, then the
                // formatted end time.
                activity.groupTitles.add((new StringBuilder()).append(DateFormatter.format(record.getStartTime())).
                        append("至\r\n").append(DateFormatter.format(record.getEndTime())).toString());
                List<DriverRecord> list = new ArrayList<DriverRecord>();
                list.add(record);
                activity.groupChildren.add(list);
            }

            // A new adapter over both lists replaces the old one each time rows arrive.
            activity.adapter = new DriverRecordAdapter(activity, activity.groupTitles, activity.groupChildren);
            activity.listView.setAdapter(activity.adapter);
        }
    }

    final ActivityDriverRecord activity;
}
