/*
 * Opens the customer profile with a user_id extra, as the orders list does. It checks that
 * customer 12's name, mobile and location are shown, and that the unknown id 99 shows the server's
 * own message as a toast.
 */
package ols.cust.vendor;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UserProfileActivityTest extends VenderApiTest {

    @Test
    public void showsTheCustomer() throws Exception {
        logIn("key-ravi");
        UserProfileActivity profile = open(UserProfileActivity.class, "user_id", "12");
        TextView name = profile.findViewById(R.id.user_name);
        // Waits for any text in the name view, taken as the sign that the profile answer was
        // applied.
        waitFor(() -> name.length() > 0);
        assertEquals("Kiran Patel", name.getText().toString());
        assertEquals("9000000012", ((TextView) profile.findViewById(R.id.user_mobile)).getText().toString());
        assertEquals("Mumbai", ((TextView) profile.findViewById(R.id.user_location)).getText().toString());
    }

    @Test
    public void anUnknownCustomerShowsTheServersMessage() throws Exception {
        logIn("key-ravi");
        open(UserProfileActivity.class, "user_id", "99");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("User not found", ShadowToast.getTextOfLatestToast());
    }
}
