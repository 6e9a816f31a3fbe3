/*
 * Lists the top-level categories by name, one row per Category1, and passes the tapped category to
 * the ItemListener.
 */
package com.ixrador.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtetro.models.Category1;
import com.ixrador.R;

import java.util.ArrayList;

public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.ViewHolder> {
    private ArrayList<Category1> mValues;
    private final ItemListener mListener;
    private Context mContext;

    /**
     * Constructor for Adapter
     *
     * @param context  Context used to inflate views
     * @param values   Top-level categories shown in the grid
     * @param listener Listener to receive click events on items
     */
    public NavigationAdapter(Context context, ArrayList<Category1> values, ItemListener listener) {
        mValues = values;
        mContext = context;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.navigation_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(mValues.get(position));
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; its size is read directly.
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView;
        /**
         * Updated on every bind, so a recycled row reports the category it now shows rather than
         * the one it was created for.
         */
        Category1 item;

        public ViewHolder(View view) {
            super(view);
            // The whole row is the click target, not only the name text.
            view.setOnClickListener(this);
            nameView = (TextView) view.findViewById(R.id.categoryNameId);
        }

        public void setData(Category1 item) {
            this.item = item;
            nameView.setText(item.name);
        }

        @Override
        public void onClick(View v) {
            // With a null listener, taps do nothing instead of failing.
            if (mListener != null) {
                mListener.onItemClick(item);
            }
        }
    }

    /**
     * Listener interface to receive click event from the Activity/Fragment using this adapter
     */
    public interface ItemListener {
        void onItemClick(Category1 item);
    }
}
