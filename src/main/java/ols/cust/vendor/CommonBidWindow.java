/*
 * Lists the vendors' bids on one customer request. onCreate binds an empty vendorList to the
 * adapter first, then posts the app_user_bid_id extra. When the answer arrives, its entries are
 * appended to that same list and notifyDataSetChanged is called, which is what makes the rows
 * appear.
 */
package ols.cust.vendor;

import adapter.VendorBidListAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

import listener.HolderButtonListener;

import modal.Vendor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every vendor's bid on the request app_user_bid_id; a vendor's view-profile button opens the
 * vendor's profile.
 */
public class CommonBidWindow extends BaseActivity {
    /**
     * Starts empty, so the list shows no rows until the post answers; it is only ever appended to.
     */
    private List<Vendor> vendorList = new ArrayList<>();
    private VendorBidListAdapter vendorBidListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_bid_window);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        RecyclerView vendorBidRecyclerView = (RecyclerView) findViewById(R.id.vendor_bid_recyclerview);
        vendorBidListAdapter = new VendorBidListAdapter(vendorList, this);
        vendorBidRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        vendorBidRecyclerView.setAdapter(vendorBidListAdapter);
        vendorBidListAdapter.setItemclickListener(new HolderButtonListener() {
            @Override
            public void holderButtonIsTapped(int position, int id) {
                // The tapped row's position and id are not read; every row opens the same profile
                // screen.
                startActivity(new Intent(CommonBidWindow.this, VendorProfileDetailActivity.class));
            }
        });

        JSONObject dataJson = new JSONObject();
        try {
            // getStringExtra gives null when the extra is missing, and JSONObject.put with a null
            // value removes the key, so the post then carries no app_user_bid_id.
            dataJson.put("app_user_bid_id", getIntent().getStringExtra("app_user_bid_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postToVenderApi("vendorbidlist", dataJson, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONArray dataArray = response.optJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject data = dataArray.optJSONObject(i);
                    Vendor vendor = new Vendor();
                    // optString yields an empty string for a missing field, so a partial entry
                    // still adds a row with blank text.
                    vendor.setFirstname(data.optString("first_name"));
                    vendor.setLastname(data.optString("last_name"));
                    vendor.setBiddingPrice(data.optString("bid_cost"));
                    vendorList.add(vendor);
                }
                vendorBidListAdapter.notifyDataSetChanged();
            }
        });
    }
}
