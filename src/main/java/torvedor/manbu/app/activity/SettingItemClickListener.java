/*
 * Routes a tap in the settings list by comparing the tapped item's name with the activity's label
 * strings. Contact, about and feedback open their own screens, and update runs an
 * AppUpdateChecker. Any other label opens DRS_DataListActivity.
 */
package torvedor.manbu.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import torvedor.manbu.cc.common.AppUpdateChecker;

final class SettingItemClickListener implements AdapterView.OnItemClickListener {
	
	final SettingActivity activity;
	
	SettingItemClickListener(SettingActivity settingActivity) {
		activity = settingActivity;
	}
	
	public final void onItemClick(AdapterView<?> parent, View view,int position, long id) {
        // The item is read from activity.listView rather than the parent argument, and a null item
        // ignores the tap.
        Object item = activity.listView.getItemAtPosition(position);
        if (item != null) {
            // The cast assumes every list item is a SettingItem, and any other type throws
            // ClassCastException.
            SettingItem settingItem = (SettingItem) item;
            // Labels are matched by string equality in the order contact, update, about, feedback,
            // so a name equal to two labels takes the first match.
            if (settingItem.getName().equals(activity.contactLabel)) {
                Intent intent = new Intent(activity.getApplicationContext(), ContractActitity.class);
                activity.openActivity(intent);
            } else if (settingItem.getName().equals(activity.updateLabel)) {
                AppUpdateChecker checker = new AppUpdateChecker(activity);
                checker.check();
            } else if (settingItem.getName().equals(activity.aboutLabel)) {
            	Intent intent = new Intent(activity.getApplicationContext(), aboutActivity.class);
                activity.openActivity(intent);
            } else if (settingItem.getName().equals(activity.feedbackLabel)) {
            	Intent intent = new Intent(activity.getApplicationContext(), FeedbackActivity.class);
                activity.openActivity(intent);
            }  else {
            	// This fallback catches any unmatched label, so a new settings row without its own
            	// branch opens this list.
            	Intent intent = new Intent(activity.getApplicationContext(),DRS_DataListActivity.class);
                activity.openActivity(intent);
            }
        }
	}
}
