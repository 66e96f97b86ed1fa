/*
 * Immutable holder of a drawer entry's label, set once through the constructor.
 */
package modal;

/**
 * One drawer menu entry, shown by its name.
 */
public class DrawerItem {
    private String itemName;

    public DrawerItem(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }
}
