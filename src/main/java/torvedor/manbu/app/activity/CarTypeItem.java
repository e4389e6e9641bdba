/*
 * Holds one row of the record-type list shown by DRS_SelectTypeActivity: a display name and an
 * icon resource, which is record_type_icon for every item.
 */
package torvedor.manbu.app.activity;

import torvedor.manbu.cc.R;

public final class CarTypeItem {
    final DRS_SelectTypeActivity activity;
    private int iconRes;
    private String name;

    public CarTypeItem(DRS_SelectTypeActivity activity, String name) {
        this.activity = activity;
        iconRes = R.drawable.record_type_icon;
        this.name = name;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final String getName() {
        return name;
    }
}
