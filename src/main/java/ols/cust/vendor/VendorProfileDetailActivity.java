/*
 * Shows a vendor's profile as a vertical list. onCreate connects a RecyclerView to a
 * VendorProfileAdapter built over the shared itemlist, then fills that list. The list mixes types,
 * with one Vendor first and VendorSellingitem entries after it, so the adapter receives plain
 * Object elements. Data is added only when the network check passes; otherwise a toast is shown
 * and the list stays empty.
 */
package ols.cust.vendor;

import adapter.VendorProfileAdapter;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.Toast;

import common.Helper;

import java.util.ArrayList;
import java.util.List;

import modal.Vendor;
import modal.VendorSellingitem;

public class VendorProfileDetailActivity extends BaseActivity {
    private RecyclerView vendorProfiledetailrecylerview;
    private VendorProfileAdapter vendorprofileadapter;
    /**
     * The adapter is given this same list object, so items added later show up once
     * notifyDataSetChanged is called. It is typed Object because it holds both Vendor and
     * VendorSellingitem.
     */
    private List<Object> itemlist =new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_profile_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        vendorProfiledetailrecylerview =(RecyclerView)findViewById(R.id.vendor_profile_detail_recyclerview);
        vendorprofileadapter=new VendorProfileAdapter(itemlist,this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        vendorProfiledetailrecylerview.setLayoutManager(mLayoutManager);
        vendorProfiledetailrecylerview.setItemAnimator(new DefaultItemAnimator());
        vendorProfiledetailrecylerview.setAdapter(vendorprofileadapter);
        // Runs after the adapter is attached, so its notifyDataSetChanged call refreshes a view
        // that is already wired up.
        prepareVendorData();
    }

    /**
     * Closes the screen when the navigation back button is pressed
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;
        }
        // Reports every menu item as handled, not only Home.
        return true;
    }

    /**
     * Prepare vendor Data
     */
    private  void  prepareVendorData(){
        if (!isNetworkAvailable()) {
            Helper.showToast(getBaseContext(), getResources().getString(R.string.internetNotAvailable), Toast.LENGTH_SHORT);
        } else {
            Vendor  vendor=new Vendor();
            vendor.setVendorName("Jane Doe");
            vendor.setVendorEmail("jane.doe@mail.example");
            itemlist.add(vendor);
        // Appends 20 selling items after the vendor, at positions 1 to 20. Item i gets image path
        // "Test"+i, so position 1 holds "Test0" and position 20 holds "Test19".
        for(int i=0 ; i< 20 ; i ++)
        {
            VendorSellingitem sellingItem =new VendorSellingitem();
            sellingItem.setImagePath("Test"+i);
            itemlist.add(sellingItem);
        }
            // Needed because the items were added straight into the shared list. Without it the
            // adapter would keep showing the list as empty.
            vendorprofileadapter.notifyDataSetChanged();
        }
    }
}
