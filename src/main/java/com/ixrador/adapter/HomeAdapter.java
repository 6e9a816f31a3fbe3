/*
 * Grid adapter for product cards. Each row shows the title, web price, struck-through MRP,
 * discount and a thumbnail, and a tap passes the bound product to the ItemListener. The list is
 * held by reference, so changes to it appear after the usual notify calls.
 */
package com.ixrador.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galtetro.models.Products;
import com.ixrador.R;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    private ArrayList<Products> mValues;
    private final ItemListener mListener;
    Context mContext;

    /**
     * Constructor for Adapter
     *
     * @param context  Context used to inflate views and load images
     * @param values   Products to show in the grid
     * @param listener Listener to receive click events on items
     */
    public HomeAdapter(Context context, ArrayList<Products> values, ItemListener listener) {
        mValues = values;
        this.mContext = context;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_product_item, parent, false);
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
     * Inner Class extending ViewHolder showing one product of the grid.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public TextView titleView;
        public TextView priceView;
        public TextView mrpView;
        public TextView discountView;
        /**
         * Replaced on each setData, so a row tap after recycling reports the product shown now.
         */
        Products item;

        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            imageView = (ImageView) view.findViewById(R.id.productImageId);
            titleView = (TextView) view.findViewById(R.id.productTitleId);
            priceView = (TextView) view.findViewById(R.id.productPriceId);
            mrpView = (TextView) view.findViewById(R.id.productMrpId);
            discountView = (TextView) view.findViewById(R.id.productDiscountId);
        }

        public void setData(Products item) {
            this.item = item;
            String priceLabel = mContext.getResources().getString(R.string.label_price);
            titleView.setText(item.Title);
            // Prices have two decimals and no space after the label; for example, WebPrice 120 and
            // MRP 150 read as label120.00 and MRP label150.00.
            priceView.setText(priceLabel + String.format("%.2f", item.WebPrice));
            mrpView.setText("MRP " + priceLabel + String.format("%.2f", item.MRP));
            mrpView.setPaintFlags(mrpView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The discount is shown as stored, followed by % and the localized word from
            // R.string.off; for example, 20 gives "20% " plus that word.
            discountView.setText(item.Discount + "% " + mContext.getResources().getString(R.string.off));
            // http: is put in front of SmallImage with no check, so SmallImage is used as a
            // scheme-less URL.
            Glide.with(mContext).load("http:" + item.SmallImage).into(imageView);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(item);
            }
        }
    }

    /**
     * Listener interface to receive click event from the Activity/Fragment using this adapter
     */
    public interface ItemListener {
        void onItemClick(Products item);
    }
}
