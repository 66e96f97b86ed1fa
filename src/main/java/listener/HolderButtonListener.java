/*
 * Row tap callback; OrderActivity reads only the position, and CommonBidWindow reads neither
 * argument.
 */
package listener;

/**
 * Told the adapter position of a row and the id of the view tapped in it.
 */
public interface HolderButtonListener {
    void holderButtonIsTapped(int position, int id);
}
