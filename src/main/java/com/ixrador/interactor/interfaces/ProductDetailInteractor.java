/*
 * Declares a cart update, a product-list search and a product-detail load, all reported to one
 * listener.
 */
package com.ixrador.interactor.interfaces;

import android.content.Context;

import com.galtetro.models.CartItemOp;
import com.galtetro.models.CartModel;
import com.galtetro.models.ProductResponse;
import com.galtetro.models.SearchRefine;
import com.ixrador.util.Type;

public interface ProductDetailInteractor {

    /**
     * Takes a single CartItemOp and no Context.
     */
    void updateCart(CartItemOp cartItem, OnLoadProductDetailFinishListener listener);

    /**
     * This has the same search, type and sort parameters as
     * ProductListInteractor.loadProductListResults.
     */
    void loadProductListResults(Context context, OnLoadProductDetailFinishListener listener,String searchValue, String searchType, String sortTag);

    void loadProductDetailResults(Context context, int productId, String hsId, String outputFormat, String priceGroup, OnLoadProductDetailFinishListener listener);

    interface OnLoadProductDetailFinishListener {

        /**
         * An empty result is reported here, separately from onError, although both take a message
         * and a Type.
         */
        void noDataFound(String message,Type type);

        /**
         * onSuccess is overloaded for SearchRefine and ProductResponse, so a call that passes a
         * bare null is ambiguous and needs a cast.
         */
        void onSuccess(SearchRefine categoryResponse);

        void onError(String message,Type type);

        void onSuccess(ProductResponse response);

        void onSuccessCartUpdate(CartModel cartModel);
    }
}
