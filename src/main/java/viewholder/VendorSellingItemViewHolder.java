/*
 * Holds the two image views of one selling-item row. They are looked up by id once when the row is
 * created, so binding code can reach them through the getters.
 */
package viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import ols.cust.vendor.R;

public class VendorSellingItemViewHolder extends RecyclerView.ViewHolder {
    private ImageView sellingImageView1;
    private ImageView sellingImageView2;

    public VendorSellingItemViewHolder(View itemView) {
        super(itemView);
        // Both image views come from the same inflated row. A missing id leaves its field null.
        sellingImageView1=(ImageView) itemView.findViewById(R.id.vendor_item_imageview1);
        sellingImageView2=(ImageView) itemView.findViewById(R.id.vendor_item_imageview2);
    }

    public ImageView getSellingImageView1() {
        return sellingImageView1;
    }

    public void setSellingImageView1(ImageView sellingImageView1) {
        this.sellingImageView1 = sellingImageView1;
    }

    public ImageView getSellingImageView2() {
        return sellingImageView2;
    }

    public void setSellingImageView2(ImageView sellingImageView2) {
        this.sellingImageView2 = sellingImageView2;
    }
}
