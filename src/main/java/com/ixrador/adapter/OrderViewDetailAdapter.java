/*
 * Read-only adapter for the lines of one order, showing each line's title, quantity, price and
 * image. It takes no listener, so rows do not react to taps.
 */
package com.ixrador.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galtetro.models.OrderLineId;
import com.ixrador.R;

import java.util.ArrayList;

public class OrderViewDetailAdapter extends RecyclerView.Adapter<OrderViewDetailAdapter.ViewHolder> {
    private ArrayList<OrderLineId> mValues;
    Context mContext;

    /**
     * Constructor for Adapter
     *
     * @param context Context used to inflate views and load images
     * @param values  Lines of the order
     */
    public OrderViewDetailAdapter(Context context, ArrayList<OrderLineId> values) {
        mValues = values;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_detail_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.setData(mValues.get(position));
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; its size is read directly.
        return mValues.size();
    }

    /**
     * Inner Class extending ViewHolder showing one order line: image, title, quantity and price.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;
        public TextView quantityView;
        public TextView priceView;

        public ViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.orderLineImage);
            titleView = (TextView) view.findViewById(R.id.orderLineTitle);
            quantityView = (TextView) view.findViewById(R.id.orderLineQuantity);
            priceView = (TextView) view.findViewById(R.id.orderLinePrice);
        }

        public void setData(OrderLineId item) {
            String priceLabel = mContext.getResources().getString(R.string.label_price);
            titleView.setText(item.ProductTitle);
            // Quantity is appended as stored; for example, 3 reads "Qty: 3".
            quantityView.setText("Qty: " + item.Quantity);
            // A space after the label and two decimals; for example, ProductPrice 99 shows as
            // 99.00 after the label.
            priceView.setText(priceLabel + " " + String.format("%.2f", item.ProductPrice));
            // http: is put in front of ImageUrl with no check, so the stored value is used as a
            // scheme-less URL.
            Glide.with(mContext).load("http:" + item.ImageUrl).into(imageView);
        }
    }
}
