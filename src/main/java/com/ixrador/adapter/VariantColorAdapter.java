package com.ixrador.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galtetro.models.Product;
import com.galtetro.models.Property;
import com.ixrador.R;
import com.ixrador.ShradhaApplication;
import com.ixrador.util.Logs;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one row per variant with a colour swatch and plus/minus buttons that change the quantity
 * in steps of the variant's minimum order quantity.
 */
public class VariantColorAdapter extends RecyclerView.Adapter<VariantColorAdapter.ViewHolder> {
    private List<Product.VariantProducts> mValues = new ArrayList<Product.VariantProducts>();
    private final ItemListener mListener;
    private final List<Product.VariantProducts> tempList;

    Property configProperties = ShradhaApplication.getInstance().getConfigProperties();

    Context mContext;

    /**
     * Constructor for Adapter
     *
     * @param context      Context used to inflate views and load images
     * @param values       List of available Item to choose from
     * @param listener     Listener to receive click events on items
     * @param tempProducts Previously chosen variants whose quantities are shown again
     */
    public VariantColorAdapter(Context context, List<Product.VariantProducts> values, ItemListener listener, List<Product.VariantProducts> tempProducts) {
        mValues = values;
        this.mContext = context;
        mListener = listener;
        this.tempList = tempProducts;
    }


    /**
     * Method overridden to inflate child layout declared in adapter's xml file
     *
     * @param parent Item's parent ViewGroup
     * @param viewType  Current View Type for which Holder is being inflated
     * @return  View for the layout inflater
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_variants, parent, false);
        return new ViewHolder(view);
    }





    /**
     * Method overridden to set the values into the views and set onClick events on them.
     *
     * @param holder Current ViewHolder for view instantiation
     * @param position  Current Item's position
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.setData(mValues.get(position));
    }

    /**
     * Return size of Adapter
     *
     * @return Size of Item List
     */
    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Inner Class extending ViewHolder instantiating the textview and onclick events for child layout of Item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView textCount;
        public ImageView imgPlus;
        public ImageView imgMinus;
    Product.VariantProducts item;

        public ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            textCount = (TextView) view.findViewById(R.id.countId);
            imageView = (ImageView) view.findViewById(R.id.colorImgId);
            imgPlus = (ImageView) view.findViewById(R.id.addId);
            imgMinus = (ImageView) view.findViewById(R.id.minusId);
        }

        public void setData(final Product.VariantProducts item)
        {
            this.item = item;

            configProperties.getImagepath();
            Logs.e("***","VariantProductID = "+item.VariantProductID);
            // Holders are recycled, so the previous row's pending Glide load and image are cleared
            // first; otherwise an old swatch could show or land late in this row.
            Glide.clear(imageView);
            imageView.setImageDrawable(null);
            // Every property named "Color" in any letter case starts a load, and the last one
            // wins. With none, the image stays empty.
            for (Product.CustomVariantValues value : item.VariantProperties) {
                if(value.PropertyName.equalsIgnoreCase("Color") ){
                    String swatchImage = "http:" + value.swatchimage;
                    Glide.with(mContext).load(swatchImage).into(imageView);
                }
            }


            // Listeners are set again on every bind so they use the item bound now, not one from
            // an earlier position.
            imgPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        if(!TextUtils.isEmpty(textCount.getText().toString())){
                            // Text that is not a number throws here; the catch below leaves the
                            // count and tempQty unchanged.
                            int count= Integer.parseInt(textCount.getText().toString());
                            // Adds one step to the shown count, e.g. 4 with a minimum of 2 gives
                            // 6.
                            int step = item.minimumOrderQuantity;int quantity =count+step;
                            // tempQty is set before the listener is called, so the listener sees
                            // the new quantity.
                            item.tempQty=quantity;
                            if(mListener !=null){mListener.onQtyClick(item);}
                            textCount.setText(String.valueOf(quantity));
                        }else{
                            // An empty count starts at one step rather than at 1.
                            item.tempQty=item.minimumOrderQuantity;
                            if(mListener !=null){mListener.onQtyClick(item);}
                            textCount.setText(String.valueOf(item.tempQty));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            imgMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        if(!TextUtils.isEmpty(textCount.getText().toString())){
                            int count= Integer.parseInt(textCount.getText().toString());
                            // Below 1 the text is only reset to "0": tempQty is left alone and the
                            // listener is not told.
                            if(count<1){
                                textCount.setText("0");
                            }else{
                                int step = item.minimumOrderQuantity;
                                // Clamped at zero, e.g. 3 with a minimum of 5 gives 0, not -2.
                                count=Math.max(count-step, 0);
                                textCount.setText(String.valueOf(count));
                                item.tempQty=count;
                                if(mListener !=null){mListener.onQtyClick(item);}
                            }
                        }else{
                            textCount.setText("0");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });


            // Restore quantities already chosen for this variant
            textCount.setText(String.valueOf(item.tempQty));
            // An entry in tempList with the same VariantProductID overrides the shown tempQty. If
            // several match, the last one shown wins.
            if(tempList !=null &&  tempList.size()>0){
                for(Product.VariantProducts temp : tempList){
                    if(temp.VariantProductID == item.VariantProductID){
                        textCount.setText(String.valueOf(temp.tempQty));
                        Logs.e("***","Variant Product ID is matching ="+item.VariantProductID);
                    }else {
                        Logs.e("***","Variant Product ID is not matching ="+item.VariantProductID);
                    }

                }


            }else {

                Logs.e("***","Temp Products are null");
            }

        }
        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Listener interface to receive click event from the Activity/Fragment using this adapter
     */
    public interface ItemListener {
        void onQtyClick(Product.VariantProducts item);
    }
}
