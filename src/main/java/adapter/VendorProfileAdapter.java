/*
 * Renders a vendor profile as a mixed list: Vendor elements become detail rows and
 * VendorSellingitem elements become image rows. getItemViewType maps each element's class to
 * VENDOR or VENDOR_SELLING_IMAGE, onCreateViewHolder inflates the matching layout and holder from
 * the viewholder package, and onBindViewHolder casts both the holder and the element by that same
 * type. The class-to-type mapping and the casts in binding must stay in step, because binding
 * relies on the element at a position still having the class that chose its type.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.List;

import modal.Vendor;
import modal.VendorSellingitem;

import ols.cust.vendor.R;

import viewholder.VendorDetailViewHolder;
import viewholder.VendorSellingItemViewHolder;

public class VendorProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder.
     */
    private final int VENDOR = 0;
    private final int VENDOR_SELLING_IMAGE = 1;
    private List<Object> itemlist;
    private Context context;
    private LayoutInflater inflater;

    public VendorProfileAdapter(List<Object> itemlist, Context context) {
        this.itemlist = itemlist;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        return itemlist.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The element's class decides the type: Vendor gives 0, VendorSellingitem gives 1, and
        // anything else gives -1.
        return itemlist.get(position) instanceof Vendor ? VENDOR :
                itemlist.get(position) instanceof VendorSellingitem ? VENDOR_SELLING_IMAGE : -1;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Logs each type code under the "ViewType" tag. RecyclerView calls this method only when
        // it has no recycled holder of that type to reuse.
        Log.d("ViewType",""+viewType);
        // Picks the layout and holder by type.
        return (viewType == VENDOR) ?
                new VendorDetailViewHolder(inflater.inflate(R.layout.vendor_profile_detail_item, viewGroup, false)) :
                viewType == VENDOR_SELLING_IMAGE ?
                        new VendorSellingItemViewHolder(
                                inflater.inflate(R.layout.vender_item, viewGroup, false))
                        : null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VendorDetailViewHolder holder1;
        VendorSellingItemViewHolder sellingholder;
        switch (viewHolder.getItemViewType()) {
            case VENDOR: {
                holder1 = (VendorDetailViewHolder) viewHolder;
                // The detail row shows only the vendor's email and name.
                Vendor vendor = (Vendor) itemlist.get(position);
                holder1.getVendorEmailtextView().setText(vendor.getVendorEmail());
                holder1.getVendorNameTextview().setText(vendor.getVendorName());
                break;
            }
            case VENDOR_SELLING_IMAGE:
                sellingholder = (VendorSellingItemViewHolder) viewHolder;
                VendorSellingitem sellingitem = (VendorSellingitem) itemlist.get(position);
                // The same image path is loaded into both image views. Each load shows the photo
                // icon while pending and the same icon if it fails.
                Picasso.with(inflater.getContext())
                        .load(sellingitem.getImagePath())
                        .noFade()
                        .error(R.drawable.ic_photo_black_24dp)
                        .placeholder(R.drawable.ic_photo_black_24dp)
                        .into(sellingholder.getSellingImageView1());

                Picasso.with(inflater.getContext())
                        .load(sellingitem.getImagePath())
                        .noFade()
                        .error(R.drawable.ic_photo_black_24dp)
                        .placeholder(R.drawable.ic_photo_black_24dp)
                        .into(sellingholder.getSellingImageView2());
                break;
            default:
                break;
        }
    }


}
