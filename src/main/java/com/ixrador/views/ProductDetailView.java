/*
 * Declares the methods a product detail screen implements: receiving product details, a product
 * list and cart updates, plus progress, messages and an empty-result case.
 */
package com.ixrador.views;

import com.galtetro.models.CartModel;
import com.galtetro.models.ProductResponse;
import com.galtetro.models.SearchRefine;
import com.ixrador.util.Type;

public interface ProductDetailView {

    void showProgress();

    void hideProgress();

    void setProductDetails(ProductResponse productResponse);

    void setProductList(SearchRefine searchRefine);
    /**
     * Unlike showMessage, this takes no dialog flag, only the message and a Type.
     */
    void noDataFound(String message, Type type);

    void showMessage(boolean dialogFlag,String message, Type type);

    void cartUpdateSuccess(CartModel cartModel);
}
