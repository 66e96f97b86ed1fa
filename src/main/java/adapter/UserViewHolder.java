/*
 * Caches the buttons, texts and two circular images of one user_bid_list_item row, looked up once
 * at construction so that BidListAdapter's binds reuse them. The fields are package-private, so
 * the adapter in the same package writes them directly.
 */
package adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import ols.cust.vendor.R;

class UserViewHolder extends RecyclerView.ViewHolder {
    /**
     * BidListAdapter passes these two buttons' view ids to its listener, so the ids must stay
     * distinct in the layout.
     */
    ImageButton _bidButton;
    Button _userProfileButton;
    TextView _itemTitle;
    TextView _itemDetail;
    TextView _location;
    /**
     * Circular targets for the Picasso loads of the product photo and the profile photo.
     */
    CircleImageView product_image;
    CircleImageView vender_profile_image;
    TextView vender_bid_cost, vender_min_bid_cost, bid_date;

    public UserViewHolder(View view) {
        super(view);
        _bidButton = (ImageButton) view.findViewById(R.id.bid_button);
        _userProfileButton = (Button) view.findViewById(R.id.user_profile_button);
        _itemTitle = (TextView) view.findViewById(R.id.item_title);
        _itemDetail = (TextView) view.findViewById(R.id.item_detail);
        _location = (TextView) view.findViewById(R.id.user_location);

        vender_bid_cost = (TextView) view.findViewById(R.id.vender_bid_cost);
        vender_min_bid_cost = (TextView) view.findViewById(R.id.vender_min_bid_cost);
        bid_date = (TextView) view.findViewById(R.id.bid_date);

        product_image = (CircleImageView) view.findViewById(R.id.product_image);
        vender_profile_image = (CircleImageView) view.findViewById(R.id.vender_profile_image);


    }
}
