/*
 * Callback through which a drawer list reports the position of a tapped row.
 */
package listener;

/**
 * Told the adapter position of a tapped drawer row.
 */
public interface DrawerItemListener {
    void onDrawerClickItem(int position);
}
