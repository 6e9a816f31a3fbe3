/*
 * Declares the cart calls: adding items, applying or removing a voucher, removing one or all
 * items, and login or token refresh. Three of the methods carry an isProceedToPay flag.
 */
package com.ixrador.presenter.interfaces;

import android.content.Context;

import com.galtetro.models.Cart;

import java.util.List;

public interface CartPresenter {
    void addCartItems(Context mContext, List<Cart> carts, boolean isProceedToPay);

    void applyVoucher(Context context, String voucherCode);

    void removeCartItem(Context context, Cart cart);

    void removeVoucher(Context context, String voucherCode);

    void login(Context context);

    void updateAccessToken(Context context, boolean isProceedToPay);

    void removeAllCartsItem(boolean isProceedToPay);
}
