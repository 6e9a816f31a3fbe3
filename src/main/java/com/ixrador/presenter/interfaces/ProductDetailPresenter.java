package com.ixrador.presenter.interfaces;

import android.content.Context;

import com.galtetro.models.CartItemOp;

public interface ProductDetailPresenter {
    void loadProductDetails(Context context, int productId, String name, String price, String image);

    void loadProductList(Context context, String type_slug, String categories, String sort);

    void updateCart(CartItemOp cartItemOp);
}
