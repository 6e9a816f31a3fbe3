/*
 * Declares loading of one product's details, loading of a product list by search value, type and
 * sort tag, and applying a CartItemOp to the cart.
 */
package com.ixrador.presenter.interfaces;

import android.content.Context;

import com.galtetro.models.CartItemOp;

public interface ProductDetailPresenter {
    void loadProductDetails(Context context, int productId, String hsId, String outputFormat, String priceGroup);

    void loadProductList(Context context, String searchValue, String searchType, String sortTag);

    void updateCart(CartItemOp cartItemOp);
}
