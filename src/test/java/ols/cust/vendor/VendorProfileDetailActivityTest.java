/*
 * Checks the vendor detail list, read right after setup with no waiting. Online it has 21 rows,
 * the vendor header and then twenty items. Offline it has no rows and shows the no-internet toast.
 */
package ols.cust.vendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class VendorProfileDetailActivityTest extends VenderApiTest {

    private static RecyclerView open() {
        return Robolectric.buildActivity(VendorProfileDetailActivity.class).setup().get().findViewById(R.id.vendor_profile_detail_recyclerview);
    }

    @Test
    public void showsTheVendorThenTwentySellingItems() {
        RecyclerView items = open();
        assertEquals(21, items.getAdapter().getItemCount());
        assertEquals("Jane Doe", text(items, 0, R.id.vendor_name_textview));
        assertEquals("jane.doe@mail.example", text(items, 0, R.id.vendor_email_id_textview));
        // Asking for row 20 scrolls to the last item, whose image is expected to be set.
        assertNotNull(((ImageView) row(items, 20).findViewById(R.id.vendor_item_imageview2)).getDrawable());
    }

    @Test
    public void offlineShowsTheToastAndNoItems() {
        // Must come before the screen is built, because the empty list and the toast are asserted
        // straight after setup.
        goOffline();
        assertEquals(0, open().getAdapter().getItemCount());
        assertEquals("Internet is not available", ShadowToast.getTextOfLatestToast());
    }
}
