/*
 * Lists Vendor bids in RecyclerView rows built from vender_bid_item, using its own typed holder so
 * that binding needs no casts. Each row shows the vendor's full name and bidding price. Its
 * view-profile button reports the bound position and the button id to the HolderButtonListener set
 * through setItemclickListener. Taps do nothing while no listener is set.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import listener.HolderButtonListener;

import modal.Vendor;

import ols.cust.vendor.R;

public class VendorBidListAdapter extends RecyclerView.Adapter<VendorBidListAdapter.VendorBidListViewHolder> {

    /**
     * Backing list that is read on each count and bind; the reference passed to the constructor is
     * kept.
     */
    private List<Vendor> vendorlist;
    private Context context;
    private LayoutInflater inflater;
    private HolderButtonListener itemclickListener;

    public VendorBidListAdapter(List<Vendor> vendrolist, Context context) {
        this.vendorlist = vendrolist;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }


    @Override
    public VendorBidListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching; RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vender_bid_item, parent, false);
        return new VendorBidListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VendorBidListViewHolder holder, final int position) {
        Vendor vendroObj = vendorlist.get(position);
        // The first and last names are joined by one space; for example, "A" and "B" give "A B".
        holder.vendorNameTextview.setText(vendroObj.getFirstname() + " " + vendroObj.getLastname());
        holder.vendorBidPrice.setText(vendroObj.getBiddingPrice());
        // Each bind sets a new click listener that replaces the one from the row's earlier use, so
        // the captured position matches the latest bind.
        holder.vendorViewProfileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemclickListener != null) {
                    itemclickListener.holderButtonIsTapped(position, v.getId());
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return vendorlist.size();
    }

    public HolderButtonListener getItemclickListener() {
        return itemclickListener;
    }

    public void setItemclickListener(HolderButtonListener itemclickListener) {
        this.itemclickListener = itemclickListener;
    }

    /**
     * Typed holder whose public fields are filled once from the row view and read directly by
     * onBindViewHolder.
     */
    public class VendorBidListViewHolder extends RecyclerView.ViewHolder {
        public Button vendorViewProfileButton;
        public TextView vendorNameTextview;
        public TextView vendorBidPrice;

        public VendorBidListViewHolder(View view) {
            super(view);
            vendorViewProfileButton = (Button) view.findViewById(R.id.vendor_view_profile_button);
            vendorNameTextview = (TextView) view.findViewById(R.id.vendor_name_textview);
            vendorBidPrice = (TextView) view.findViewById(R.id.vendor_bid_price);
        }


    }
}
