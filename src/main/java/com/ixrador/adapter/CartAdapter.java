/*
 * RecyclerView adapter for cart lines that lets the user change each line's quantity in steps of
 * its minimum order quantity. Changes go into tmpQuantity, are written at once to the local
 * database through DatabaseManager, and appear in the count text; quantity itself is never changed
 * here. The constructor seeds tmpQuantity for lines that have none, so each count starts from the
 * stored quantity. Row taps and removals are passed to the ItemListener.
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
import com.galtetro.models.Cart;
import com.galtetro.util.DatabaseManager;
import com.ixrador.R;
import com.ixrador.util.Type;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {
    /**
     * Held by reference, so clear() also empties the caller's list.
     */
    private List<Cart> mValues;
    private final ItemListener mListener;
    Context mContext;

    /**
     * Constructor for Adapter
     *
     * @param context  Context used to inflate views and load images
     * @param values   Lines of the cart
     * @param listener Listener to receive click events on items
     */
    public CartAdapter(Context context, List<Cart> values, ItemListener listener) {
        mValues = values;
        this.mContext = context;
        mListener = listener;
        // Proceed to pay sends every line whose tmpQuantity differs from its quantity: an untouched line keeps its quantity
        for (Cart cart : values) {
            // A tmpQuantity of 0 is read as never set; for example, quantity 3 with tmpQuantity 0
            // becomes tmpQuantity 3 and is saved, while a line already at 5 is left as it is.
            if (cart.getTmpQuantity() == 0) {
                cart.setTmpQuantity(cart.getQuantity());
                DatabaseManager.getInstance().updateCartData(cart);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.cart_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.setData(mValues.get(position));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Empties the shared list and redraws, after which getItemCount returns 0.
     */
    public void clear() {
        mValues.clear();
        notifyDataSetChanged();
    }

    /**
     * Inner Class extending ViewHolder showing one cart line with its quantity buttons.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public TextView descriptionView;
        public TextView variantView;
        public TextView priceView;
        public TextView mrpView;
        public TextView notAvailableView;
        public TextView textCount;
        public TextView txtPlus;
        public TextView txtMinus;
        public TextView txtRemove;
        /**
         * Replaced on each bind, so a recycled row reports the line it now shows.
         */
        Cart item;

        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            imageView = (ImageView) view.findViewById(R.id.cartImageId);
            descriptionView = (TextView) view.findViewById(R.id.cartDescriptionId);
            variantView = (TextView) view.findViewById(R.id.cartVariantId);
            priceView = (TextView) view.findViewById(R.id.cartPriceId);
            mrpView = (TextView) view.findViewById(R.id.cartMrpId);
            notAvailableView = (TextView) view.findViewById(R.id.cartNotAvailableId);
            textCount = (TextView) view.findViewById(R.id.cartCountId);
            txtPlus = (TextView) view.findViewById(R.id.cartPlusId);
            txtMinus = (TextView) view.findViewById(R.id.cartMinusId);
            txtRemove = (TextView) view.findViewById(R.id.cartRemoveId);
        }

        public void setData(final Cart item) {
            this.item = item;
            String priceLabel = mContext.getResources().getString(R.string.label_price);
            descriptionView.setText(item.getDescription());
            // Two decimals after the label and a space; for example, a web price of 49.5 shows as
            // 49.50. String.format uses the default locale, so the decimal mark follows the
            // device.
            priceView.setText(priceLabel + " " + String.format("%.2f", item.getWebPrice()));
            // The MRP is appended unformatted with no space after the label, then struck through
            // on the next line so it reads as the old price.
            mrpView.setText("MRP " + priceLabel + item.getMRP());
            mrpView.setPaintFlags(mrpView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            StringBuilder variants = new StringBuilder();
            if (item.getVariantsInfo() != null) {
                for (Cart.VariantsInfo info : item.getVariantsInfo()) {
                    // Each variant adds "Name: Value" and two spaces; the trim below drops the
                    // trailing spaces, and a null list leaves the text empty.
                    variants.append(info.PropertyName).append(": ").append(info.Value).append("  ");
                }
            }
            variantView.setText(variants.toString().trim());
            notAvailableView.setVisibility(item.notAvailable ? View.VISIBLE : View.GONE);
            String imageUrl = item.getImageUrl();
            // A scheme-less value that starts with // gets http: put in front; a URL containing
            // http: or https: anywhere is kept, and null goes to Glide unchanged.
            if (imageUrl != null && !imageUrl.contains("http:") && !imageUrl.contains("https:")) {
                imageUrl = "http:" + imageUrl;
            }
            Glide.with(mContext).load(imageUrl).into(imageView);
            // Shows tmpQuantity rather than quantity, so pending changes survive a rebind.
            textCount.setText(String.valueOf(item.getTmpQuantity()));

            // The new quantity is kept in tmpQuantity; proceed to pay sends it to the server
            txtPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap adds one minimum order quantity, with no upper limit; for example,
                    // 4 with a minimum of 2 becomes 6.
                    updateQuantity(item.getTmpQuantity() + item.getMinimumOrderQuantity());
                }
            });

            txtMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int count = item.getTmpQuantity() - item.getMinimumOrderQuantity();
                    // The step down happens only if at least one minimum remains; with a minimum
                    // of 2, 6 becomes 4 and 4 becomes 2, and at 2 the tap does nothing, so this
                    // button never takes a line below its minimum.
                    if (count >= item.getMinimumOrderQuantity()) {
                        updateQuantity(count);
                    }
                }
            });

            txtRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onCartItemRemove(item);
                    }
                }
            });
        }

        private void updateQuantity(int count) {
            item.setTmpQuantity(count);
            // The item is the same object held in mValues, so after this save a rebind shows the
            // new count as well.
            DatabaseManager.getInstance().updateCartData(item);
            textCount.setText(String.valueOf(count));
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
        void updateCartProduct(Cart cart, Type type);

        void onCartItemRemove(Cart cart);

        void onItemClick(Cart cart);
    }
}
