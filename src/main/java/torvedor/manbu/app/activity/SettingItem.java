/*
 * Holds a settings row label, and toString returns it so a list adapter can display the item
 * directly.
 */
package torvedor.manbu.app.activity;

public final class SettingItem {

    private String  name;

    SettingItem(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public final String getName() {
        return name;
    }
}
