/*
 * Loads one customer's profile: onCreate finds the four views and posts the user_id extra, and the
 * answer's data fills the views. The views are final locals so the answer listener, which runs
 * later, can reach them.
 */
package ols.cust.vendor;

import android.os.Bundle;
import android.widget.TextView;

import com.android.volley.Response;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The profile of the customer user_id: image, name, mobile and location.
 */
public class UserProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final CircleImageView userImage = (CircleImageView) findViewById(R.id.user_image);
        final TextView userName = (TextView) findViewById(R.id.user_name);
        final TextView userMobile = (TextView) findViewById(R.id.user_mobile);
        final TextView userLocation = (TextView) findViewById(R.id.user_location);

        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("user_id", getIntent().getStringExtra("user_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postToVenderApi("userprofile", dataJson, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONObject user = response.optJSONObject("data");
                // Missing name parts read as empty text, so a profile with neither shows a single
                // space.
                userName.setText(user.optString("first_name") + " " + user.optString("last_name"));
                userMobile.setText(user.optString("mobile"));
                userLocation.setText(user.optString("location"));
                // Picasso is called only for a non-empty path; otherwise the image view keeps what
                // its layout gives it.
                if (!user.optString("user_image").isEmpty()) {
                    // The same icon stands in while the image loads and when the load fails, and
                    // noFade drops Picasso's fade-in.
                    Picasso.with(UserProfileActivity.this)
                            .load(user.optString("user_image"))
                            .noFade()
                            .error(R.drawable.ic_photo_black_24dp)
                            .placeholder(R.drawable.ic_photo_black_24dp)
                            .into(userImage);
                }
            }
        });
    }
}
