package torvedor.manbu.app.activity;

public final class CarTypeItem {
    final DRS_SelectTypeActivity activity;
    private int iconRes;
    private String name;

    /**
     * Every item gets the same icon resource; only the name differs between items.
     */
    public CarTypeItem(DRS_SelectTypeActivity activity, String name) {
        this.activity = activity;
        iconRes = 2130838023;
        this.name = name;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final String getName() {
        return name;
    }
}
