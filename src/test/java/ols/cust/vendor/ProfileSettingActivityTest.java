/*
 * Tests the profile form. It is filled from the stored vendor with email locked, and every bad
 * field gets its own error while nothing is posted. A good save changes both the stored values and
 * the server's copy, a warning answer shows Update Fail, and Up closes both this screen and the
 * vendor detail screen. The server side is checked by clearing the prefs and logging in again, so
 * the values come back from the server.
 */
package ols.cust.vendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

public class ProfileSettingActivityTest extends VenderApiTest {

    private static ProfileSettingActivity open() {
        return Robolectric.buildActivity(ProfileSettingActivity.class).setup().get();
    }

    private static EditText field(ProfileSettingActivity profile, int id) {
        return profile.findViewById(id);
    }

    @Test
    public void formShowsTheStoredVendorAndChecksEachField() throws Exception {
        logIn("key-ravi");
        ProfileSettingActivity profile = open();
        assertEquals("Ravi", field(profile, R.id.input_firstname).getText().toString());
        assertEquals("ravi@vendor.example", field(profile, R.id.input_email).getText().toString());
        assertFalse(field(profile, R.id.input_email).isEnabled());

        // Sets three bad values at once, and the test expects an error on every one, so the checks
        // must not stop at the first failure.
        field(profile, R.id.input_firstname).setText("Al");
        field(profile, R.id.input_email).setText("ravi@");
        field(profile, R.id.input_phonenumber).setText("987654321");
        profile.findViewById(R.id.btn_save).performClick();
        assertNotNull(field(profile, R.id.input_firstname).getError());
        assertNotNull(field(profile, R.id.input_email).getError());
        assertNotNull(field(profile, R.id.input_phonenumber).getError());
        // No toast after the full two seconds means the invalid form sent no request.
        waitFor(() -> false);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveStoresTheProfileHereAndOnTheServer() throws Exception {
        logIn("key-ravi");
        ProfileSettingActivity profile = open();
        field(profile, R.id.input_firstname).setText("Ravindra");
        field(profile, R.id.input_phonenumber).setText("9000000001");
        profile.findViewById(R.id.btn_save).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        // Expects full_name rebuilt from the new first name and the stored last name: Ravindra
        // plus Kumar.
        assertEquals("Ravindra Kumar", prefs().getString("full_name", null));
        assertEquals("9000000001", prefs().getString("mobile", null));

        // Clearing the prefs and logging in again reads the vendor back from the stub server,
        // whose in-memory store the save changed, so the assertions below check the server's copy.
        prefs().edit().clear().commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_email)).setText("ravi@vendor.example");
        ((EditText) login.findViewById(R.id.input_password)).setText("ravi123");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> prefs().contains("api_key"));
        assertEquals("Ravindra", prefs().getString("first_name", null));
        assertEquals("9000000001", prefs().getString("mobile", null));
    }

    @Test
    public void aWarningAnswerShowsUpdateFail() throws Exception {
        // No vendor in the stub has this key, so it answers with a warning, which the screen is
        // expected to show as Update Fail.
        logIn("no-such-key");
        open().findViewById(R.id.btn_save).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Update Fail", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upClosesTheProfileScreens() {
        ProfileSettingActivity profile = open();
        // Calls the menu handler directly with the home id, as the toolbar's Up button would.
        profile.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(profile.isFinishing());
        VendorProfileDetailActivity vendor = Robolectric.buildActivity(VendorProfileDetailActivity.class).setup().get();
        vendor.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(vendor.isFinishing());
    }
}
