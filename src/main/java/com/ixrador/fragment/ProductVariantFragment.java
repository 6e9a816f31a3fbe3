/*
 * Shows a product's variants in a single-column list and saves each variant the user sets a
 * quantity on to the local database. The variant list arrives as a JSON string in the arguments
 * that newInstance sets, and Gson turns it into Product.VariantProducts objects. The adapter also
 * receives the variants already stored by DatabaseManager so it can show their saved quantities.
 */
package com.ixrador.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtetro.models.Product;
import com.galtetro.util.DatabaseManager;
import com.ixrador.R;
import com.ixrador.adapter.VariantColorAdapter;
import com.ixrador.util.Logs;

import java.util.ArrayList;
import java.util.List;

public class ProductVariantFragment extends BaseFragment {

    private static final String VARIANTS_DETAILS = "variantsDetails";
    private static final String CALLBACK_INTERFACE = "callBackInterface";
    private static final String TEMP_VARIANTS_DETAILS = "tempVariantsDetails";
    private ArrayList<Product.VariantProducts> variantProducts;
    private RecyclerView variantRecyclerView;
    private ArrayList<Product.VariantProducts> temQtyList;

    @Override
    protected int getLayoutId() {
        return R.layout.product_variant_fragment;
    }

    /**
     * The JSON text is kept as given; it is parsed only when the view is initialised.
     */
    public static Fragment newInstance(String variants) {
        ProductVariantFragment fragment = new ProductVariantFragment();
        Bundle args = new Bundle();
        args.putString(VARIANTS_DETAILS, variants);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init(View view) {
        Logs.e("***","ProductVariantFragment INIT VIEWS");
        variantRecyclerView = view.findViewById(R.id.variantRecyclerViewFrag);
        String variantListAsString = getArguments().getString((VARIANTS_DETAILS));
        // A null or blank argument leaves variantProducts null, and the list is then never given
        // an adapter.
        if (variantListAsString != null && variantListAsString.trim().length() > 0) {
            Gson gson = new Gson();
            variantProducts = gson.fromJson(variantListAsString, new TypeToken<List<Product.VariantProducts>>() {
            }.getType());
        }

        String tempVariantAsString = getArguments().getString(TEMP_VARIANTS_DETAILS);
        if (tempVariantAsString != null && tempVariantAsString.trim().length() > 0) {
            Gson gson = new Gson();
            temQtyList = gson.fromJson(tempVariantAsString, new TypeToken<List<Product.VariantProducts>>() {
            }.getType());
        }

        // The stored variants from the database become the list passed to the adapter, replacing
        // any list parsed from the temporary argument above.
        temQtyList = (ArrayList<Product.VariantProducts>) DatabaseManager.getInstance().getAllVariants();
        if ( variantProducts !=null && variantProducts.size() > 0){
            VariantColorAdapter variantColorAdapter = new VariantColorAdapter(getContext(), variantProducts, new VariantColorAdapter.ItemListener() {
                @Override
                public void onQtyClick(Product.VariantProducts variantProducts) {
                    // Replace any earlier entry of this variant, then store it
                    if (temQtyList.contains(variantProducts)) {temQtyList.remove(variantProducts);}
                        temQtyList.add(variantProducts);
                        InsertUpdateVariantItem(variantProducts);
                }
            },temQtyList);
            variantRecyclerView.setVisibility(View.VISIBLE);
            // Nested scrolling is turned off so the list scrolls together with its parent instead
            // of on its own.
            variantRecyclerView.setNestedScrollingEnabled(false);
            variantRecyclerView.setAdapter(variantColorAdapter);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
            variantRecyclerView.setLayoutManager(gridLayoutManager);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logs.e("***","ProductVariantFragment ON RESUME");
    }

    private void InsertUpdateVariantItem(Product.VariantProducts variantProducts) {
        try {
            // A database error is caught and printed, so the in-memory list may hold a change that
            // was not saved.
            Product.updateVariantInDB(variantProducts);

            Logs.e("***","Updated ito localDB");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
