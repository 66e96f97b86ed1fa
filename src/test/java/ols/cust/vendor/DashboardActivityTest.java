/*
 * Robolectric tests for the dashboard, which builds on BaseActivity and the stored login values.
 * They cover the bid list rows, the messages when loading fails, the request URLs, the drawer
 * contents and taps, the setup link, the row buttons and the home button. Each test calls logIn
 * first, then clears or edits the preferences to reach the logged-out cases.
 */
package ols.cust.vendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import utility.WAppController;

public class DashboardActivityTest extends VenderApiTest {

    private static DashboardActivity open() {
        // setup drives the activity through create, start and resume, so any post made in onCreate
        // has already been queued.
        return Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    private static RecyclerView bids(DashboardActivity dashboard) throws Exception {
        RecyclerView bids = dashboard.findViewById(R.id.current_order_recyclerview);
        // Waits for the two rows the answer fills in, so callers can read them straight away.
        waitFor(() -> bids.getChildCount() == 2);
        return bids;
    }

    private static void tapDrawerItem(DashboardActivity dashboard, int position) {
        row(dashboard.findViewById(R.id.navList_recyclerview), position).performClick();
    }

    private static String startedActivity(DashboardActivity dashboard) {
        return shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void bidListShowsEachOfTheVendorsBidsWithTheLowestBid() throws Exception {
        logIn("key-ravi");
        RecyclerView bids = bids(open());
        assertEquals("OPC 53 Cement", text(bids, 0, R.id.item_title));
        assertEquals("50 bags", text(bids, 0, R.id.item_detail));
        assertEquals("Pune", text(bids, 0, R.id.user_location));
        assertEquals("18000", text(bids, 0, R.id.vender_bid_cost));
        assertEquals("17500", text(bids, 0, R.id.vender_min_bid_cost));
        assertEquals("2026-12-01", text(bids, 0, R.id.bid_date));
        assertEquals("110000", text(bids, 1, R.id.vender_min_bid_cost));
        View row = row(bids, 0);
        // Only a non-null drawable is checked, so a placeholder image would also pass.
        assertNotNull(((ImageView) row.findViewById(R.id.product_image)).getDrawable());
        assertNotNull(((ImageView) row.findViewById(R.id.vender_profile_image)).getDrawable());
    }

    @Test
    public void bidListShowsWhyItCannotLoad() throws Exception {
        logIn("no-such-key");
        open();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid api key", ShadowToast.getTextOfLatestToast());

        // Clearing the preferences removes api_key, so this open runs logged out; no wait is
        // needed because the message appears without a server answer.
        prefs().edit().clear().commit();
        open();
        assertEquals("Please Login", ShadowToast.getTextOfLatestToast());

        // The preferences are still cleared, yet the expected text is the offline one, so the
        // network check must come before the login check.
        goOffline();
        open();
        assertEquals("Internet is not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bidListAndTheOtherScreensPostOverHttps() throws Exception {
        logIn("key-ravi");
        open();
        // The queue is read by reflection only after the first open, because addToRequestQueue
        // builds it on the first post.
        Field queue = WAppController.class.getDeclaredField("mRequestQueue");
        queue.setAccessible(true);
        List<String> urls = new ArrayList<>();
        ((RequestQueue) queue.get(WAppController.getInstance())).addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) urls.add(request.getUrl());
        });
        // Only requests queued after the listener is attached are recorded: this dashboard post
        // and the order screen's.
        open();
        Robolectric.buildActivity(OrderActivity.class).setup();
        // getUrl is the URL each request was made with; the venderapi.url rewrite happens later
        // inside HurlStack and does not show here.
        assertEquals(Arrays.asList("https://backend.example/venderapi", "https://backend.example/venderapi"), urls);
    }

    @Test
    public void drawerShowsTheVendorAndTheMenu() {
        logIn("key-ravi");
        RecyclerView drawer = open().findViewById(R.id.navList_recyclerview);
        // Seven rows: the vendor header, five menu entries and the setup entry, which needs a
        // stored setuplinkshow.
        assertEquals(7, drawer.getAdapter().getItemCount());
        assertEquals("Ravi Kumar", text(drawer, 0, R.id.vendor_name));
        assertEquals("Profile Setting", text(drawer, 1, R.id.drawer_item));
        assertEquals("Log Out", text(drawer, 5, R.id.drawer_item));
        assertEquals("Setup your services", text(drawer, 6, R.id.drawer_item));

        prefs().edit().clear().commit();
        drawer = open().findViewById(R.id.navList_recyclerview);
        // With the values cleared, the setup entry is gone, leaving six rows, and the header falls
        // back to NA for the missing name.
        assertEquals(6, drawer.getAdapter().getItemCount());
        assertEquals("NA", text(drawer, 0, R.id.vendor_name));
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        logIn("key-ravi");
        DashboardActivity dashboard = open();
        // Waits for the first load, so the later taps run on a screen whose list has already
        // filled.
        bids(dashboard);
        tapDrawerItem(dashboard, 1);
        assertEquals(ProfileSettingActivity.class.getName(), startedActivity(dashboard));
        tapDrawerItem(dashboard, 2);
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.loadtin_idicator_rl).getVisibility());
        tapDrawerItem(dashboard, 3);
        assertEquals(OrderActivity.class.getName(), startedActivity(dashboard));
        tapDrawerItem(dashboard, 4);
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        tapDrawerItem(dashboard, 6);
        Intent link = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://setup.example/ravi", link.getDataString());

        // Log Out is tapped last because it finishes the dashboard; it also removes api_key, so
        // isLogin is false afterwards.
        tapDrawerItem(dashboard, 5);
        assertEquals(LoginActivity.class.getName(), startedActivity(dashboard));
        assertFalse(prefs().contains("api_key"));
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void setupLinkShowsAndOpensOnlyWhenStored() {
        logIn("key-ravi");
        DashboardActivity dashboard = open();
        TextView setupLink = dashboard.findViewById(R.id.setup_link);
        assertEquals(View.VISIBLE, setupLink.getVisibility());
        assertEquals("Setup your services", setupLink.getText().toString());
        setupLink.performClick();
        assertEquals("http://setup.example/ravi", shadowOf(dashboard).getNextStartedActivity().getDataString());

        // An empty setuplinkshow, which is also what LoginActivity stores when the answer lacks
        // that key, hides the link.
        prefs().edit().putString("setuplinkshow", "").commit();
        assertEquals(View.GONE, open().findViewById(R.id.setup_link).getVisibility());
    }

    @Test
    public void rowButtonsOpenTheCustomerAndTheBidWindow() throws Exception {
        logIn("key-ravi");
        DashboardActivity dashboard = open();
        View row = row(bids(dashboard), 0);
        row.findViewById(R.id.user_profile_button).performClick();
        Intent profile = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The row's ids go out as intent extras, the same ones UserProfileActivity and
        // CommonBidWindow post to the server.
        assertEquals("11", profile.getStringExtra("user_id"));
        row.findViewById(R.id.bid_button).performClick();
        Intent bidWindow = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(CommonBidWindow.class.getName(), bidWindow.getComponent().getClassName());
        assertEquals("101", bidWindow.getStringExtra("app_user_bid_id"));

        // Offline, the bid button starts nothing and shows the same offline toast, so the network
        // check happens before the bid window would open.
        goOffline();
        row.findViewById(R.id.bid_button).performClick();
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertEquals("Internet is not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeButtonOpensTheDrawer() throws Exception {
        logIn("key-ravi");
        DashboardActivity dashboard = open();
        DrawerLayout drawerLayout = dashboard.findViewById(R.id.drawer_layout);
        assertTrue(dashboard.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        // Robolectric draws no frames, and a frame is what moves the drawer on.
        for (int frame = 0; frame < 50 && !drawerLayout.isDrawerOpen(GravityCompat.START); frame++) {
            // Each pass advances simulated time by 20 ms, so fifty passes give the drawer up to
            // one second to finish opening.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawerLayout.computeScroll();
        }
        assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START));
    }
}
