/*
 * Shared static helpers: toasts, string lookup, the login check read from the stored preferences,
 * and the mapping from a Volley failure to the text BaseActivity shows as a toast. None of them
 * keeps state, and isLogin reads the values LoginActivity writes.
 */
package common;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import ols.cust.vendor.R;

import utility.WAppController;

/**
 * Small helpers the screens share.
 */
public class Helper {

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    /**
     * A vendor is logged in once an api key is stored.
     */
    public static boolean isLogin(Context context) {
        // A missing key and a stored empty string both count as logged out, so a login answer
        // without api_key, which LoginActivity stores as an empty string, leaves the vendor logged
        // out.
        return !WAppController.getPreferences(context).getString("api_key", "").isEmpty();
    }

    public static String getStringFromStringFile(int id, Context context) {
        return context.getResources().getString(id);
    }

    /**
     * Makes the field read-only.
     */
    public static void disableEditText(EditText editText) {
        editText.setEnabled(false);
    }

    /**
     * The dashboard's message for a Volley error; null for any other kind of error.
     */
    public static String getVolleyErrorMessage(VolleyError volleyError, Context context) {
        // An AuthFailureError gets the same no-connection message as a network failure; Volley's
        // NoConnectionError is a NetworkError, so it lands here too.
        if (volleyError instanceof NetworkError || volleyError instanceof AuthFailureError) {
            return getStringFromStringFile(R.string.no_internet_connection_error_msg, context);
        } else if (volleyError instanceof ServerError) {
            return getStringFromStringFile(R.string.server_not_found, context);
        } else if (volleyError instanceof ParseError) {
            return "Parsing error! Please try again after some time!!";
        } else if (volleyError instanceof TimeoutError) {
            return getStringFromStringFile(R.string.connection_timeout_error, context);
        }
        return null;
    }
}
