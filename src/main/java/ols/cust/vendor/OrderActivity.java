/*
 * Shows the logged-in vendor's current orders. onCreate binds an empty userList to the adapter,
 * registers the tap handler, then posts the stored vender_id and fills userList from the answer.
 * The tap handler indexes the same userList by adapter position, so a row's position and its list
 * index must stay equal. That holds because rows are only appended and the adapter is notified
 * after each batch.
 */
package ols.cust.vendor;

import adapter.OrderAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

import listener.HolderButtonListener;

import modal.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.WAppController;

/**
 * The vendor's current orders; a tap on one opens its customer's profile.
 */
public class OrderActivity extends BaseActivity {
    private List<User> userList = new ArrayList<>();
    private OrderAdapter orderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        RecyclerView orderRecyclerView = (RecyclerView) findViewById(R.id.order_recyclerview);
        orderAdapter = new OrderAdapter(userList, this);
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        orderRecyclerView.setAdapter(orderAdapter);
        orderAdapter.setHolderbuttonlistener(new HolderButtonListener() {
            @Override
            public void holderButtonIsTapped(int position, int id) {
                Intent userprofile = new Intent(OrderActivity.this, UserProfileActivity.class);
                // Only user_id goes to the profile screen, which loads everything else itself from
                // that id.
                userprofile.putExtra("user_id", userList.get(position).getUserId());
                startActivity(userprofile);
            }
        });

        JSONObject dataJson = new JSONObject();
        try {
            // A missing vender_id is sent as an empty string rather than left out, unlike a
            // missing extra in the other screens.
            dataJson.put("vender_id", WAppController.getPreferences(this).getString("vender_id", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postToVenderApi("currentorder", dataJson, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONArray dataArray = response.optJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject data = dataArray.optJSONObject(i);
                    User order = new User();
                    // Only these five fields are filled; the rest, such as the costs and images,
                    // stay null in order rows.
                    order.setAppUserBidId(data.optString("app_user_bid_id"));
                    order.setUserId(data.optString("user_id"));
                    order.setUserBidCategoryName(data.optString("category_name"));
                    order.setUserLocation(data.optString("location"));
                    order.setUserBidQuantity(data.optString("quantity"));
                    userList.add(order);
                }
                orderAdapter.notifyDataSetChanged();
            }
        });
    }
}
