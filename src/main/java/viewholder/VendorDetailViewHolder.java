/*
 * Holds the views of one vendor header row for a RecyclerView. The constructor looks up the round
 * profile image, the email view and the name view by id once in the inflated row. Callers then
 * reach them through the getters instead of searching the layout on every bind. The setters only
 * replace the held reference and leave the row layout itself unchanged.
 */
package viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import ols.cust.vendor.R;

public class VendorDetailViewHolder extends RecyclerView.ViewHolder {
    private CircleImageView vendorProfileImageView;
    private TextView vendorEmailtextView;
    private TextView vendorNameTextview;


    public VendorDetailViewHolder(View itemView) {

        super(itemView);
        // Each lookup yields null if the row layout lacks that id. The cast fails at runtime if
        // the view found has a different type.
        vendorProfileImageView=(CircleImageView)itemView.findViewById(R.id.vendor_profile_imageview);
        vendorEmailtextView=(TextView)itemView.findViewById(R.id.vendor_email_id_textview);
        vendorNameTextview=(TextView)itemView.findViewById(R.id.vendor_name_textview);
    }

    public CircleImageView getVendorProfileImageView() {
        return vendorProfileImageView;
    }

    public void setVendorProfileImageView(CircleImageView vendorProfileImageView) {
        this.vendorProfileImageView = vendorProfileImageView;
    }

    public TextView getVendorEmailtextView() {
        return vendorEmailtextView;
    }

    public void setVendorEmailtextView(TextView vendorEmailtextView) {
        this.vendorEmailtextView = vendorEmailtextView;
    }

    public TextView getVendorNameTextview() {
        return vendorNameTextview;
    }

    public void setVendorNameTextview(TextView vendorNameTextview) {
        this.vendorNameTextview = vendorNameTextview;
    }
}
