/*
 * Holds the views of one order_item row, looked up once in the constructor so that OrderAdapter
 * can fill them on each bind without searching again.
 */
package adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ols.cust.vendor.R;

class OrderViewHolder extends RecyclerView.ViewHolder {
    TextView _itemDetail;
    TextView _location;
    TextView _quantity;
    RelativeLayout _mainrl;

    public OrderViewHolder(View view) {
        super(view);
        _mainrl = (RelativeLayout) view.findViewById(R.id.order_main_rl);
        _quantity = (TextView) view.findViewById(R.id.quantity);
        _itemDetail = (TextView) view.findViewById(R.id.item_detail);
        _location = (TextView) view.findViewById(R.id.order_location);
    }
}
