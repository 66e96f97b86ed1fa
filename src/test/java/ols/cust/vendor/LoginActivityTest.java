/*
 * Drives the login screen through its real fields and button against the stub server, then checks
 * where each case leads: the dashboard with the vendor's details stored, straight to the dashboard
 * when a key is already stored, a server toast on a wrong password, and a field error with no
 * request on an empty email. Each test builds a fresh activity and uses waitFor for anything that
 * depends on an HTTP answer.
 */
package ols.cust.vendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends VenderApiTest {

    /**
     * Builds and sets up the activity so its layout exists, fills both fields and clicks login. It
     * returns at once, before any answer arrives, so callers must wait for the outcome themselves.
     */
    private static LoginActivity logInWith(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_email)).setText(email);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void logsInStoresTheVendorAndOpensTheDashboardsBidList() throws Exception {
        LoginActivity login = logInWith("ravi@vendor.example", "ravi123");
        // Waits until the screen is finishing, which the test takes as the point where the login
        // answer has been handled and the values below are stored.
        waitFor(() -> login.isFinishing());

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", prefs().getString("vender_id", null));
        assertEquals("key-ravi", prefs().getString("api_key", null));
        assertEquals("Ravi Kumar", prefs().getString("full_name", null));
        assertEquals("9876543210", prefs().getString("mobile", null));
        assertEquals("http://setup.example/ravi", prefs().getString("setuplinkshow", null));

        // Starts the dashboard from the intent that login fired, so it opens as the app would open
        // it, then waits for its bid list to fill two rows.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        RecyclerView bids = dashboard.findViewById(R.id.current_order_recyclerview);
        waitFor(() -> bids.getChildCount() == 2);
        assertEquals("OPC 53 Cement", text(bids, 0, R.id.item_title));
    }

    @Test
    public void aLoggedInVendorGoesStraightToTheDashboard() {
        logIn("key-ravi");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(DashboardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStoresNothing() throws Exception {
        LoginActivity login = logInWith("ravi@vendor.example", "wrong");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().contains("api_key"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aMissingEmailShowsItsErrorAndPostsNothing() throws Exception {
        LoginActivity login = logInWith("", "ravi123");
        // A condition that never holds makes waitFor run its full two seconds, which gives any
        // request time to answer, so the null toast below means none was sent.
        waitFor(() -> false);
        assertNotNull(((EditText) login.findViewById(R.id.input_email)).getError());
        assertNull(((EditText) login.findViewById(R.id.input_password)).getError());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
