package com.ixrador.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galtetro.models.ShippingAddressResponse;
import com.galtetro.models.ShippingAddresses;
import com.ixrador.R;

import java.util.ArrayList;

/**
 * Lists saved addresses with a radio mark on the one chosen before. A row tap selects; edit and
 * remove go to the listener.
 */
public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {
    private ArrayList<ShippingAddresses> mValues;
    private final ItemListener mListener;
    private final int selectedPosition;
    private final boolean isNothingSelected;
    Context mContext;

    /**
     * Constructor for Adapter
     *
     * @param context           Context used to inflate views
     * @param response          Saved shipping addresses; the list is kept as it is, so removing from it shows on notify
     * @param listener          Listener to receive click events on items
     * @param selectedPosition  Row of the address chosen before
     * @param isNothingSelected true when no address was chosen yet, so no row shows as chosen
     */
    public AddressListAdapter(Context context, ShippingAddressResponse response, ItemListener listener, int selectedPosition, boolean isNothingSelected) {
        mValues = response.ShippingAddresses;
        this.mContext = context;
        mListener = listener;
        this.selectedPosition = selectedPosition;
        // Both are final, so moving the check mark takes a new adapter.
        this.isNothingSelected = isNothingSelected;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.address_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.setData(mValues.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A response without addresses shows an empty list instead of failing.
        return mValues == null ? 0 : mValues.size();
    }

    /**
     * Inner Class extending ViewHolder showing one saved address with its edit and remove actions.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RadioButton selectedView;
        public TextView nameView;
        public TextView addressView;
        public TextView txtEdit;
        public TextView txtRemove;
        ShippingAddresses item;
        int position;

        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            selectedView = (RadioButton) view.findViewById(R.id.addressSelectId);
            nameView = (TextView) view.findViewById(R.id.addressNameId);
            addressView = (TextView) view.findViewById(R.id.addressTextId);
            txtEdit = (TextView) view.findViewById(R.id.addressEditId);
            txtRemove = (TextView) view.findViewById(R.id.addressRemoveId);
        }

        public void setData(final ShippingAddresses item, int position) {
            this.item = item;
            // This is the position at bind time. After rows are removed it is right again only
            // once the list is rebound.
            this.position = position;
            // isNothingSelected wins over selectedPosition, so selectedPosition may hold any
            // value, such as 0, when nothing was chosen.
            selectedView.setChecked(!isNothingSelected && position == selectedPosition);
            nameView.setText(item.firstname);
            // Three lines: the formatted address, then pin, then phone.
            addressView.setText(item.format() + "\n" + "Pin: " + item.pin + "\n" + "Phone: " + item.mobileno);

            // Listeners are set again on every bind so a recycled row acts on its current item,
            // not the one bound before.
            txtEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the taps are ignored.
                    if (mListener != null) {
                        mListener.onEditClick(item);
                    }
                }
            });

            txtRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onRemoveClick(item);
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(item, position);
            }
        }
    }

    /**
     * Listener interface to receive click event from the Activity/Fragment using this adapter
     */
    public interface ItemListener {
        void onItemClick(ShippingAddresses item, int position);

        void onEditClick(ShippingAddresses item);

        void onRemoveClick(ShippingAddresses item);
    }
}
