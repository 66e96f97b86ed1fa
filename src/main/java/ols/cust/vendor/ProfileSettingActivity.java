/*
 * Lets a logged-in vendor edit their first name, last name and mobile number. Each time the screen
 * resumes, the fields are refilled from shared preferences and the email field is made read-only.
 * Pressing save checks connectivity, validates the form and posts a JSON update to the vendor API
 * through the app-wide Volley queue, while toggleLoading hides the form behind a spinner. A
 * successful reply writes the form values into preferences and refills the form from them, so the
 * form always shows what preferences hold.
 */
package ols.cust.vendor;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.wang.avi.AVLoadingIndicatorView;

import common.Helper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import utility.WAppController;

public class ProfileSettingActivity extends BaseActivity {
    @Bind(R.id.input_firstname)
    EditText _firstnameText;
    @Bind(R.id.input_lastname)
    EditText _lastnameText;
    @Bind(R.id.input_email)
    EditText _email;
    @Bind(R.id.input_phonenumber)
    EditText _mobilenumber;
    @Bind(R.id.avi)
    AVLoadingIndicatorView loadingIndictaor;
    @Bind(R.id.vendor_profile_form_scrollview)
    ScrollView _vendroProfileScrollview;
    @Bind(R.id.loadtin_idicator_rl)
    RelativeLayout _loadingRl;
    @Bind(R.id.btn_save)
    AppCompatButton btn_save;

    /**
     * mPrefs supplies the credentials and the displayed values; mPrefEditor is a single editor
     * created in onCreate and reused for every successful save.
     */
    private SharedPreferences mPrefs;
    private SharedPreferences.Editor mPrefEditor;
    private static final String TAG = "ProfileSettingACtivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_setting);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Binding must happen before the click listener is attached, because btn_save stays null
        // until the binder fills it.
        ButterKnife.bind(this);
        mPrefs = WAppController.getPreferences(this);
        mPrefEditor = WAppController.getPreferences(this).edit();
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isNetworkAvailable()) {
                    Helper.showToast(getBaseContext(), getResources().getString(R.string.internetNotAvailable), Toast.LENGTH_SHORT);
                } else {
                    updateProfile();
                }

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The action bar's up arrow closes this screen. Every item, handled or not, is
            // reported as consumed because the method returns true.
            case android.R.id.home:

                finish();
                break;
        }

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Email is shown but cannot be edited, and it is never part of the update payload.
        Helper.disableEditText(_email);
        // Runs on every resume, not only the first, so leaving and returning discards unsaved
        // edits and shows the stored values again.
        setProfile();
    }

    private void updateProfile() {
        if (!isNetworkAvailable()) {
            Helper.showToast(getBaseContext(), getResources().getString(R.string.internetNotAvailable), Toast.LENGTH_SHORT);
        } else if (validate()) {
            saveProfile();
        }
    }


    // Validations for required fields.
    private boolean validate() {
        // All three checks run even after one fails, so every bad field shows its error at once;
        // valid stays true only if none fails.
        boolean valid = true;
        String firstname = _firstnameText.getText().toString();
        String lastname = _lastnameText.getText().toString();
        String email = _email.getText().toString();
        String mobilenumber = _mobilenumber.getText().toString();
        // Empty text also counts as too short. For example, "Al" (2 characters) is rejected and
        // "Ann" passes.
        if (firstname.isEmpty() || firstname.length() < 3) {
            _firstnameText.setError("at least 3 characters");
            valid = false;
        } else {
            _firstnameText.setError(null);
        }
        // check email is valid or not
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            _email.setError("enter a valid email address");
            valid = false;
        } else {
            _email.setError(null);
        }
        // check mobile number is valid or not
        if (mobilenumber.isEmpty() || mobilenumber.length() != 10) {
            _mobilenumber.setError("Enter Valid Mobile Number");
            valid = false;
        } else {
            _mobilenumber.setError(null);
        }
        return valid;
    }

    private void saveProfile() {
        if (!isNetworkAvailable()) {
            Helper.showToast(getBaseContext(), getResources().getString(R.string.internetNotAvailable), Toast.LENGTH_SHORT);
        } else if (!mPrefs.getString("vender_id", "").isEmpty() && !mPrefs.getString("api_key", "").isEmpty()) {
            toggleLoading(true);

            String firstname = _firstnameText.getText().toString();
            String lastname = _lastnameText.getText().toString();
            String address = "";
            String mobilenumber = _mobilenumber.getText().toString();
            // The payload nests the form values under data, with address always sent as an empty
            // string, inside an outer object that carries api_action, api_key and auth_type "2".
            JSONObject jsonObjectdata = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObjectdata.put("first_name", firstname);
                jsonObjectdata.put("last_name", lastname);
                jsonObjectdata.put("address", address);
                jsonObjectdata.put("mobile", mobilenumber);

                jsonObject.put("api_action", "updateprofile");
                jsonObject.put("api_key", mPrefs.getString("api_key", ""));
                jsonObject.put("auth_type", "2");
                jsonObject.put("data", jsonObjectdata);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Log only the profile data, never the api key
            Log.d("Json", jsonObjectdata.toString());
            // Volley runs the request off the main thread and delivers both listeners on the main
            // thread, so they can touch the views directly.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://vendor.example/venderapi", jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    int statusCode = 0;
                    String status;
                    String msg;
                    if (jsonObject != null) {

                        try {
                            Log.d("catsubactRes", "" + jsonObject);
                            status = jsonObject.getString("status");
                            statusCode = jsonObject.getInt("status_code");
                            // Success requires both status "success" and status_code 200. Any
                            // other combination removes the spinner and shows a failure toast
                            // instead.
                            if (status.equals("success") && statusCode == 200) {
                                msg = jsonObject.getString("msg");
                                // The server's msg text becomes the confirmation shown to the
                                // user.
                                parseUserProfileUpdate(msg);
                            } else {
                                toggleLoading(false);
                                Helper.showToast(getBaseContext(), "Update Fail", Toast.LENGTH_SHORT);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            toggleLoading(false);
                            Helper.showToast(getBaseContext(), "Update Fail", Toast.LENGTH_SHORT);

                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    String message = null;

                    // Each error is matched by instanceof in this order and the first match wins.
                    // An error of no listed type leaves message null.
                    if (volleyError instanceof NetworkError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    } else if (volleyError instanceof ServerError) {
                        message = "The server could not be found. Please try again after some time!!";
                    } else if (volleyError instanceof AuthFailureError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    } else if (volleyError instanceof ParseError) {
                        message = "Parsing error! Please try again after some time!!";
                    } else if (volleyError instanceof NoConnectionError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    } else if (volleyError instanceof TimeoutError) {
                        message = "Connection TimeOut! Please check your internet connection.";
                    }
                    // Whatever the error, the spinner is removed so the form can be edited and
                    // submitted again.
                    toggleLoading(false);
                    Helper.showToast(getBaseContext(), message, Toast.LENGTH_SHORT);

                }
            }) {


                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    return headers;
                }
            };
            // Disables Volley's response cache for this request, so each save is answered by the
            // server.
            jsonObjectRequest.setShouldCache(false);
            WAppController.getInstance().addToRequestQueue(jsonObjectRequest);
        } else {
            Helper.showToast(this, "Please Login", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Stored values come from the form fields as they are when the reply arrives, not from the
     * server response. For example, first name "Ann" and last name "Lee" store full_name "Ann
     * Lee".
     */
    private void parseUserProfileUpdate(String msg) {
        toggleLoading(false);
        String firstname = _firstnameText.getText().toString();
        String lastname = _lastnameText.getText().toString();
        String mobilenumber = _mobilenumber.getText().toString();
        mPrefEditor.putString("first_name", firstname);
        mPrefEditor.putString("last_name", lastname);
        mPrefEditor.putString("full_name", firstname + " " + lastname);
        mPrefEditor.putString("mobile", mobilenumber);
        // commit writes synchronously, so the setProfile call below reads back the values just
        // saved.
        mPrefEditor.commit();
        Helper.showToast(this, msg, Toast.LENGTH_SHORT);
        setProfile();
    }

    private void setProfile() {
        _firstnameText.setText(mPrefs.getString("first_name", ""));
        _lastnameText.setText(mPrefs.getString("last_name", ""));
        _email.setText(mPrefs.getString("email", ""));
        _mobilenumber.setText(mPrefs.getString("mobile", ""));
    }

    /**
     * Passing true hides the form and shows the spinner, and passing false reverses it. Each path
     * in saveProfile that starts the request later calls it with false once the server replies or
     * the request fails.
     */
    private void toggleLoading(boolean isloading) {
        if (isloading) {
            _loadingRl.setVisibility(View.VISIBLE);
            loadingIndictaor.smoothToShow();
            _vendroProfileScrollview.setVisibility(View.GONE);
        } else {
            _loadingRl.setVisibility(View.GONE);
            loadingIndictaor.smoothToHide();
            _vendroProfileScrollview.setVisibility(View.VISIBLE);
        }
    }
}
