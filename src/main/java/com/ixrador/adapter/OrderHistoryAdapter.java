/*
 * Adapter for the customer's order list. Each row shows the order id, formatted date, payable
 * amount and a status text, and a tap passes the order to the ItemListener. The status text comes
 * from the lookup held by the application object, keyed by the order's Status value.
 */
package com.ixrador.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtetro.helper.DateUtil;
import com.galtetro.models.Orders;
import com.ixrador.R;
import com.ixrador.ShradhaApplication;

import java.util.ArrayList;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.ViewHolder> {
    private ArrayList<Orders> mValues;
    private final ItemListener mListener;
    Context mContext;

    /**
     * Constructor for Adapter
     *
     * @param context  Context used to inflate views
     * @param values   Orders of the signed-in customer
     * @param listener Listener to receive click events on items
     */
    public OrderHistoryAdapter(Context context, ArrayList<Orders> values, ItemListener listener) {
        mValues = values;
        this.mContext = context;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_history_item, parent, false);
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
     * Inner Class extending ViewHolder showing one order: id, date, amount and status.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView orderIdView;
        public TextView orderDateView;
        public TextView amountView;
        public TextView statusView;
        /**
         * Replaced on each bind, so a row tap reports the order the row shows now.
         */
        Orders item;

        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            orderIdView = (TextView) view.findViewById(R.id.orderHistoryId);
            orderDateView = (TextView) view.findViewById(R.id.orderHistoryDate);
            amountView = (TextView) view.findViewById(R.id.orderHistoryAmount);
            statusView = (TextView) view.findViewById(R.id.orderHistoryStatus);
        }

        public void setData(Orders item) {
            this.item = item;
            String priceLabel = mContext.getResources().getString(R.string.label_price);
            // No space after the colon; for example, OrderId 42 shows as OrderId:42.
            orderIdView.setText("OrderId:" + String.valueOf(item.OrderId));
            // DateUtil turns OrderDate into display text; only the "Date:" prefix is added here.
            orderDateView.setText("Date:" + DateUtil.getFormattedDate(item.OrderDate));
            // A space after the label and two decimals; for example, AmountPayable 1234.5 shows as
            // 1234.50 after the label.
            amountView.setText(priceLabel + " " + String.format("%.2f", item.AmountPayable));
            // Looked up on each bind, so the text follows whatever the application's status lookup
            // holds at that moment.
            statusView.setText(ShradhaApplication.getInstance().getOrderStatus().get(item.Status));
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
        void onItemClick(Orders item);
    }
}
