/*
 * Declares the methods a cart screen implements for cart remove, update, add, voucher and token
 * results, plus progress and messages.
 */
package com.ixrador.views;

import com.galtetro.models.Cart;
import com.galtetro.models.CartModel;
import com.galtetro.models.ValidateTokenResponse;
import com.ixrador.util.Type;

public interface CartView {

    void showProgress(String message);

    void hideProgress();

    /**
     * The isProceedToPay flag here, in onSuccessAddCartResponse and in loadTokenResponse carries
     * on whether the user was heading to payment when the request started.
     */
    void onSuccessCartRemove(CartModel cartModel,boolean isProceedToPay);

    void onSuccessLogin(String message);

    void showMessage(boolean dialogFlag,String message, Type type);

    void onSuccessCartUpdate(CartModel cartModel);

    void onSuccessAddCartResponse(CartModel cartModel,boolean isProceedToPay);

    void loadTokenResponse(ValidateTokenResponse validateTokenResponse,boolean isProceedToPay);

    /**
     * The Cart item is passed with the updated model so the single removed entry can be
     * identified.
     */
    void onSuccessSingleCartRemove(CartModel cartModel, Cart cart);

    void onVoucherRemoved(CartModel cartModel);

    void onVoucherApplied(CartModel cartModel);
}
