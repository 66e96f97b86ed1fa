/*
 * Robolectric tests for the bid window, built on the VenderApiTest base. One test checks the rows
 * built from a successful answer and the profile button; the other checks that a rejected key ends
 * in the server's message as a toast.
 */
package ols.cust.vendor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CommonBidWindowTest extends VenderApiTest {

    @Test
    public void listsEveryVendorsBidAndOpensAVendorsProfile() throws Exception {
        logIn("key-ravi");
        CommonBidWindow window = open(CommonBidWindow.class, "app_user_bid_id", "102");
        RecyclerView vendors = window.findViewById(R.id.vendor_bid_recyclerview);
        // The post answers asynchronously, so the rows are checked only after both have been laid
        // out.
        waitFor(() -> vendors.getChildCount() == 2);
        assertEquals("Ravi Kumar", text(vendors, 0, R.id.vendor_name_textview));
        assertEquals("110000", text(vendors, 0, R.id.vendor_bid_price));
        assertEquals("Meena Shah", text(vendors, 1, R.id.vendor_name_textview));
        assertEquals("112000", text(vendors, 1, R.id.vendor_bid_price));

        row(vendors, 1).findViewById(R.id.vendor_view_profile_button).performClick();
        assertEquals(VendorProfileDetailActivity.class.getName(), shadowOf(window).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnknownApiKeyShowsTheWarning() throws Exception {
        logIn("no-such-key");
        open(CommonBidWindow.class, "app_user_bid_id", "102");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // This text is the answer's msg, which postToVenderApi shows as a toast because the status
        // check failed.
        assertEquals("Invalid api key", ShadowToast.getTextOfLatestToast());
    }
}
