/*
 * Base for the screen tests. Before each test it starts a new stub server and puts the server's
 * URL in a system property, and after each test it stops that server. The helpers seed the
 * preferences as a logged-in vendor, start a screen with one extra, cut the network, run the main
 * looper while Volley answers arrive, and read rows out of RecyclerViews.
 */
package ols.cust.vendor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import utility.WAppController;
import venderapi.VenderApiServer;

/**
 * Starts the stub server for each test and points the app's requests at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class VenderApiTest {
    private VenderApiServer server;

    @Before
    public void startServer() throws Exception {
        // Each start reads the store file again, so a change one test makes, such as a profile
        // update, never reaches the next test.
        server = VenderApiServer.start();
        System.setProperty("venderapi.url", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static SharedPreferences prefs() {
        return WAppController.getPreferences(RuntimeEnvironment.getApplication());
    }

    /** Stores what LoginActivity stores for the stub's vendor 1, with the given api key. */
    static void logIn(String apiKey) {
        prefs().edit().putString("vender_id", "1").putString("api_key", apiKey).putString("first_name", "Ravi")
                .putString("last_name", "Kumar").putString("full_name", "Ravi Kumar").putString("email", "ravi@vendor.example")
                .putString("mobile", "9876543210").putString("setuplinkshow", "http://setup.example/ravi").commit();
    }

    /** Starts the screen with one extra, as the screen that opens it does. */
    static <T extends Activity> T open(Class<T> screen, String extra, String value) {
        return Robolectric.buildActivity(screen, new Intent().putExtra(extra, value)).setup().get();
    }

    static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the connectivity service reports that there is no network.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /** Runs the main looper and its clock until done holds, or for two seconds; answers come on Volley's threads. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round advances the looper's clock 20 ms and sleeps 20 ms of real time for the
        // network threads, so two seconds allow at most about 100 rounds. The do-while runs one
        // round even if done already holds.
        long deadline = System.currentTimeMillis() + 2000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < deadline);
        // Runs whatever the last answer posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // The idle above lets the row be laid out. A position that still has no view holder gives
        // null here, and the next call then throws a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
