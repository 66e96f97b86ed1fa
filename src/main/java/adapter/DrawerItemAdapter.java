/*
 * Builds a navigation drawer list from a mixed List<Object>: position 0 is shown as a vendor
 * header and every later position as a drawer entry. getItemViewType picks the type by position
 * alone, onCreateViewHolder picks the layout and holder for that type, and onBindViewHolder fills
 * a row only when its element has the expected class. Clicks on entry rows pass through
 * DrawerItemViewHolder to the DrawerItemListener with the row's current adapter position. The
 * header row has no click handler.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import listener.DrawerItemListener;

import modal.DrawerItem;
import modal.Vendor;

import ols.cust.vendor.R;

public class DrawerItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list should hold a Vendor at index 0 and DrawerItem objects after it; any other element
     * leaves its row's text unbound.
     */
    private List<Object> drawerlist;
    private Context context;
    private DrawerItemListener drawerItemlistener;

    public DrawerItemAdapter(List<Object> drawerlist, Context context) {
        this.drawerlist = drawerlist;
        this.context = context;
    }

    public DrawerItemListener getDrawerItemlistener() {
        return drawerItemlistener;
    }

    public void setDrawerItemlistener(DrawerItemListener drawerItemlistener) {
        this.drawerItemlistener = drawerItemlistener;
    }

    @Override
    public int getItemCount() {
        return drawerlist.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the index, whatever the element's class: index 0 gives 0
        // (header) and index 3 gives 1 (entry).
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View v;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType) {
            case 0: {
                v = inflater.inflate(R.layout.vendor_info_item, viewGroup, false);
                viewHolder = new VendorViewHolder(v);
                break;
            }
            case 1: {
                v = inflater.inflate(R.layout.drawer_item, viewGroup, false);
                viewHolder = new DrawerItemViewHolder(v);
                break;
            }
            // An unknown type falls back to the header layout, so a holder is always returned.
            default: {
                v = inflater.inflate(R.layout.vendor_info_item, viewGroup, false);
                viewHolder = new VendorViewHolder(v);
                break;
            }
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        switch (viewHolder.getItemViewType()) {
            case 0: {
                VendorViewHolder userholder = (VendorViewHolder) viewHolder;
                // The instanceof check skips binding instead of throwing when the header element
                // is not a Vendor.
                if (drawerlist.get(position) instanceof Vendor) {
                    Vendor vendor = (Vendor) drawerlist.get(position);
                    userholder.vendornametextview.setText(vendor.getVendorName());
                }
                break;
            }
            case 1: {

                DrawerItemViewHolder itemholder = (DrawerItemViewHolder) viewHolder;
                if (drawerlist.get(position) instanceof DrawerItem) {
                    DrawerItem draweritemobj = (DrawerItem) drawerlist.get(position);
                    itemholder.itemNameTextview.setText(draweritemobj.getItemName());
                    // The entry at index 6 is then replaced by a link whose target is the item
                    // name and whose visible text is "Setup your services". Html.fromHtml turns
                    // the markup into styled text.
                    if (position == 6) {
                        String html = "<a href=\"" + draweritemobj.getItemName() + "\">Setup your services</a>";
                        itemholder.itemNameTextview.setText(Html.fromHtml(html));

                    }
                }
                break;
            }
            default: {
                break;
            }
        }

    }

    /**
     * Header holder that shows only the vendor name from vendor_info_item.
     */
    public class VendorViewHolder extends RecyclerView.ViewHolder {
        private TextView vendornametextview;

        public VendorViewHolder(View view) {
            super(view);
            vendornametextview = (TextView) view.findViewById(R.id.vendor_name);
        }
    }

    /**
     * Entry holder; its constructor registers it as the click listener of the whole row view.
     */
    public class DrawerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's position now rather than at bind time, and can be
            // RecyclerView.NO_POSITION (-1) while the row is being removed; the value is forwarded
            // as it is.
            int position = getAdapterPosition();
            if (drawerItemlistener != null) {
                drawerItemlistener.onDrawerClickItem(position);
            }
        }

        private TextView itemNameTextview;

        public DrawerItemViewHolder(View view) {
            super(view);
            itemNameTextview = (TextView) view.findViewById(R.id.drawer_item);
            view.setOnClickListener(this);
        }
    }
}
