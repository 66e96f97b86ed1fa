/*
 * Application class: onCreate stores the instance so screens reach the queue through getInstance,
 * and getPreferences gives the one private preference file that holds the login values. The queue
 * is built on first use, so nothing is created until a screen posts.
 */
package utility;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * The app: holds the vendor's preferences and the one Volley queue every screen posts to.
 */
public class WAppController extends Application {
    private static WAppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized WAppController getInstance() {
        // Null until the application's onCreate has run.
        return mInstance;
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("vendor_prefs", Context.MODE_PRIVATE);
    }

    /**
     * When the system property venderapi.url is set, every request goes to that URL instead of the
     * one it was made with.
     */
    public <T> void addToRequestQueue(Request<T> request) {
        if (mRequestQueue == null) {
            // The rewriter runs when HurlStack opens the connection, so a request's own getUrl
            // still reports the URL it was made with.
            mRequestQueue = Volley.newRequestQueue(this, new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    return System.getProperty("venderapi.url", originalUrl);
                }
            }));
        }
        mRequestQueue.add(request);
    }
}
