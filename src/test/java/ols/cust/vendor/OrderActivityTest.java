/*
 * Checks the current-orders screen. With vendor 1 logged in it shows two orders, and clicking a
 * row opens that customer's profile. For a vendor with a stored key but no orders, the list stays
 * empty and no toast appears.
 */
package ols.cust.vendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class OrderActivityTest extends VenderApiTest {

    @Test
    public void listsTheCurrentOrdersAndOpensACustomer() throws Exception {
        logIn("key-ravi");
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.order_recyclerview);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Cement", text(list, 0, R.id.item_detail));
        assertEquals("Pune", text(list, 0, R.id.order_location));
        assertEquals("50", text(list, 0, R.id.quantity));
        assertEquals("Steel", text(list, 1, R.id.item_detail));

        // Clicks the second row, and the test expects its customer id, 12, to reach
        // UserProfileActivity as the user_id extra.
        row(list, 1).performClick();
        Intent profile = shadowOf(orders).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("12", profile.getStringExtra("user_id"));
    }

    @Test
    public void aVendorWithNoOrdersSeesAnEmptyList() throws Exception {
        // Stores vendor 3 directly, because logIn always writes vendor 1.
        prefs().edit().putString("vender_id", "3").putString("api_key", "key-arjun").commit();
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // Runs the full two seconds so the orders request has time to answer before the empty
        // count is checked.
        waitFor(() -> false);
        assertEquals(0, ((RecyclerView) orders.findViewById(R.id.order_recyclerview)).getAdapter().getItemCount());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
