/*
 * Base for every screen: isNetworkAvailable gates each post, postToVenderApi wraps a screen's data
 * in the common envelope and sends it through the app's one Volley queue, and the Up button
 * finishes the screen. A screen calls postToVenderApi from onCreate or a click, and its listener
 * runs on the main thread only for a successful answer. Every failure ends in a toast, so callers
 * never see errors. Subclasses must turn on the home button themselves.
 */
package ols.cust.vendor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import common.Helper;

import org.json.JSONException;
import org.json.JSONObject;

import utility.WAppController;

/**
 * The screens' base: the network check, and for the screens that post to the server one request
 * in the dashboard's form, and an Up button that closes the screen.
 */
public class BaseActivity extends AppCompatActivity {

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline, as
        // does a network that is present but not connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Posts {"api_action":action,"api_key":...,"auth_type":"2","data":data} to the server (with no
     * api_key while logged out) and hands a success answer to the listener. Offline, any other
     * answer and a Volley error each show their message as a toast instead.
     */
    protected void postToVenderApi(String action, JSONObject data, final Response.Listener<JSONObject> listener) {
        if (!isNetworkAvailable()) {
            Helper.showToast(getBaseContext(), getResources().getString(R.string.internetNotAvailable), Toast.LENGTH_SHORT);
            // Returning here sends nothing, so the listener never runs while offline.
            return;
        }
        JSONObject outerJson = new JSONObject();
        try {
            outerJson.put("api_action", action);
            outerJson.putOpt("api_key", WAppController.getPreferences(this).getString("api_key", null));
            outerJson.put("auth_type", "2");
            outerJson.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.POST, "https://backend.example/venderapi", outerJson,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Both checks must pass: an answer with status success but status_code
                        // 401, or with code 200 and another status, goes to the toast. Missing
                        // fields read as empty text and 0, which also fail.
                        if (response.optString("status").equals("success") && response.optInt("status_code") == 200) {
                            listener.onResponse(response);
                        } else {
                            Helper.showToast(getBaseContext(), response.optString("msg"), Toast.LENGTH_SHORT);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Helper.showToast(getBaseContext(), Helper.getVolleyErrorMessage(volleyError, getBaseContext()), Toast.LENGTH_SHORT);
            }
        });
        // Keeps Volley from answering a post from its response cache or storing the answer there,
        // so each call reaches the server.
        jsonReq.setShouldCache(false);
        WAppController.getInstance().addToRequestQueue(jsonReq);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
