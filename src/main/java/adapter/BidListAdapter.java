/*
 * Binds a list of User bid records into RecyclerView rows of a single view type, each inflated
 * from user_bid_list_item and held by UserViewHolder. onBindViewHolder writes the bid's names,
 * quantity, location, costs and date into the row, loads the product and profile images with
 * Picasso, and wires the bid and profile buttons. A tap on either button goes to the shared
 * HolderButtonListener with the row position and the tapped view's id, so one listener tells the
 * two buttons apart by id. Taps made while no listener is set do nothing.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.List;

import listener.HolderButtonListener;

import modal.User;

import ols.cust.vendor.R;

public class BidListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list that is read on every count and bind; the adapter keeps the caller's reference,
     * so edits to the list appear once the caller notifies the adapter.
     */
    private List<User> userlist;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Receives the bid and profile button taps; it stays null until setHolderbuttonlistener is
     * called.
     */
    private HolderButtonListener holderbuttonlistener;

    public BidListAdapter(List<User> userlist, Context context) {
        this.userlist = userlist;
        this.context = context;
        // Picasso later takes its context from this inflater, so it loads with the constructor's
        // context.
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

        // Every row is type 0, so creation and binding always take their case-0 branch.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View v;
        // Inflation uses the parent's context, and false leaves attaching the row to RecyclerView.
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0: {
                v = inflater.inflate(R.layout.user_bid_list_item, parent, false);
                viewHolder = new UserViewHolder(v);
                break;
            }
            // The default case repeats case 0, so an unexpected type still yields a UserViewHolder
            // and not null.
            default: {
                v = inflater.inflate(R.layout.user_bid_list_item, parent, false);
                viewHolder = new UserViewHolder(v);
                break;
            }
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final UserViewHolder userholder;
        switch (holder.getItemViewType()) {
            case 0:

                userholder = (UserViewHolder) holder;
                User bidUser = userlist.get(position);
                // The title puts the subcategory before the category, and the detail puts the
                // quantity before the unit; for example, quantity 10 and unit "kg" give "10 kg".
                userholder._itemTitle.setText(bidUser.getUserBidSubCategoryName() + " " + bidUser.getUserBidCategoryName());
                userholder._itemDetail.setText(bidUser.getUserBidQuantity() + " " + bidUser.getUserBidMeasurementName());
                userholder._location.setText(bidUser.getUserLocation());

                userholder.vender_bid_cost.setText(bidUser.getBidCost());
                userholder.vender_min_bid_cost.setText(bidUser.getMinimumBidCost());
                userholder.bid_date.setText(bidUser.getCreatedDate());
                // An image loads only when its path is non-null and non-empty. Picasso shows the
                // photo icon while loading and the same icon if the load fails.
                if (bidUser.getProductImage() != null && !bidUser.getProductImage().isEmpty()) {
                    Picasso.with(inflater.getContext())
                            .load(bidUser.getProductImage())
                            .noFade()
                            .error(R.drawable.ic_photo_black_24dp)
                            .placeholder(R.drawable.ic_photo_black_24dp)
                            .into(userholder.product_image);

                }
                if (bidUser.getUserImagePath() != null && !bidUser.getUserImagePath().isEmpty()) {
                    Picasso.with(inflater.getContext())
                            .load(bidUser.getUserImagePath())
                            .noFade()
                            .error(R.drawable.ic_photo_black_24dp)
                            .placeholder(R.drawable.ic_photo_black_24dp)
                            .into(userholder.vender_profile_image);
                }
                
                // The listener captures the position given to this bind, not the position at click
                // time.
                userholder._bidButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holderbuttonlistener != null) {
                            // v.getId() is the tapped button's id, which separates a bid tap from
                            // a profile tap.
                            holderbuttonlistener.holderButtonIsTapped(position, v.getId());
                        }
                    }
                });
                userholder._userProfileButton.setOnClickListener(new View.OnClickListener() {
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
