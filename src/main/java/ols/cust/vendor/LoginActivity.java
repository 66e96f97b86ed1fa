/*
 * Entry screen. onCreate first checks isLogin and, when a key is stored, forwards to the dashboard
 * without drawing anything. Otherwise the login button runs validate, and only a valid form calls
 * login, which posts the email and password through postToVenderApi. A successful answer's data is
 * written to the shared preferences that isLogin, OrderActivity and the dashboard read, and then
 * the dashboard replaces this screen.
 */
package ols.cust.vendor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Response;

import common.Helper;

import org.json.JSONException;
import org.json.JSONObject;

import utility.WAppController;

/**
 * The app's start: logs a vendor in and stores the vendor's values for the other screens. A vendor
 * who is logged in already goes straight to the dashboard.
 */
public class LoginActivity extends BaseActivity {
    private EditText _emailText;
    private EditText _passwordText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Helper.isLogin(this)) {
            openDashboard();
            // Without this return, the layout and click listener would be set up on a screen that
            // is already finishing.
            return;
        }
        setContentView(R.layout.activity_login);
        _emailText = (EditText) findViewById(R.id.input_email);
        _passwordText = (EditText) findViewById(R.id.input_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate()) {
                    login();
                }
            }
        });
    }

    // Every check runs, so each invalid field shows its error at once.
    private boolean validate() {
        boolean valid = true;
        String email = _emailText.getText().toString();
        String password = _passwordText.getText().toString();
        // An empty email fails on its own before the pattern is tried; the pattern also rejects
        // text with no at sign.
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            _emailText.setError("enter a valid email address");
            valid = false;
        } else {
            _emailText.setError(null);
        }
        if (password.isEmpty()) {
            _passwordText.setError("enter your password");
            valid = false;
        } else {
            _passwordText.setError(null);
        }
        return valid;
    }

    private void login() {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("email", _emailText.getText().toString());
            dataJson.put("password", _passwordText.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postToVenderApi("login", dataJson, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONObject vendor = response.optJSONObject("data");
                SharedPreferences.Editor mPrefEditor = WAppController.getPreferences(LoginActivity.this).edit();
                // Each listed key is copied as text. A key missing from the answer is stored as an
                // empty string, which for api_key leaves isLogin false and for setuplinkshow hides
                // the dashboard's setup link.
                for (String key : new String[]{"vender_id", "api_key", "first_name", "last_name", "email", "mobile", "setuplinkshow"}) {
                    mPrefEditor.putString(key, vendor.optString(key));
                }
                mPrefEditor.putString("full_name", vendor.optString("first_name") + " " + vendor.optString("last_name"));
                // commit writes synchronously, so the dashboard started next already sees the new
                // values.
                mPrefEditor.commit();
                openDashboard();
            }
        });
    }

    private void openDashboard() {
        startActivity(new Intent(this, DashboardActivity.class));
        // Finishing removes this screen from the back stack, so Back from the dashboard does not
        // return to the login form.
        finish();
    }
}
