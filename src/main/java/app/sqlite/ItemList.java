/*
 * Holds a category name, a list of SQLitePerson items and an enabled flag; the category is fixed,
 * while the list can be replaced through setItems.
 */
package app.sqlite;

import net.dorviria.datasource.sqlite.SQLitePerson;

import java.util.ArrayList;

public final class ItemList {
    public final String category;
    public ArrayList<SQLitePerson> items;
    public boolean enabled;

    public ItemList(String category, ArrayList<SQLitePerson> items, boolean enabled) {
        this.category = category;
        this.items = items;
        this.enabled = enabled;
        if (enabled) {
            items.size();
        } else {
            items.size();
        }
    }

    public final void setItems(ArrayList<SQLitePerson> items) {
        this.items = items;
        if (this.enabled) {
            items.size();
        } else {
            items.size();
        }
    }
}
