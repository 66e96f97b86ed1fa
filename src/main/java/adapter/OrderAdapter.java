/*
 * Shows a list of User order records as single-type RecyclerView rows built from order_item and
 * held by OrderViewHolder. Binding writes the category, location and quantity into the row and
 * makes the whole row clickable. A click reports the bound position and the row layout's id to the
 * shared HolderButtonListener, if one is set.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import listener.HolderButtonListener;

import modal.User;

import ols.cust.vendor.R;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list that is read on each count and bind; the reference is kept and not copied here.
     */
    private List<User> userlist;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Stays null until setHolderbuttonlistener is called, and row clicks do nothing while it is
     * null.
     */
    private HolderButtonListener holderbuttonlistener;

    public OrderAdapter(List<User> userlist, Context context) {
        this.userlist = userlist;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);

    }

    public HolderButtonListener getHolderbuttonlistener() {
        return holderbuttonlistener;
    }

    public void setHolderbuttonlistener(HolderButtonListener holderbuttonlistener) {
        this.holderbuttonlistener = holderbuttonlistener;
    }

    @Override
    public int getItemCount() {
        return userlist.size();
    }

    @Override
    public int getItemViewType(int position) {

        // A single type 0, so binding always takes the case-0 branch.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View v;
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0: {
                v = inflater.inflate(R.layout.order_item, parent, false);
                viewHolder = new OrderViewHolder(v);
                break;
            }
            // The default case mirrors case 0, so a holder is always returned.
            default: {
                v = inflater.inflate(R.layout.order_item, parent, false);
                viewHolder = new OrderViewHolder(v);
                break;
            }
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final OrderViewHolder orderholder;
        switch (holder.getItemViewType()) {
            case 0:

                orderholder = (OrderViewHolder) holder;
                User bidUser = userlist.get(position);

                // Only the category name is shown here; the bid list instead joins the subcategory
                // and the category.
                orderholder._itemDetail.setText(bidUser.getUserBidCategoryName());
                orderholder._location.setText(bidUser.getUserLocation());
                orderholder._quantity.setText(bidUser.getUserBidQuantity());


                // The click target is the row's root layout, so v.getId() is always the
                // order_main_rl id, and position is the value captured at bind time.
                orderholder._mainrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holderbuttonlistener != null) {
                            holderbuttonlistener.holderButtonIsTapped(position, v.getId());
                        }
                    }
                });
                break;
            default:
                break;
        }

    }
}
