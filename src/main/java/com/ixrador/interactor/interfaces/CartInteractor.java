/*
 * Declares the cart operations: login, adding items, clearing the cart, refreshing the access
 * token, removing one item, and applying or removing a voucher. Results go to
 * OnLoadCartDetailFinishListener. The isProceedToPay flag taken by the add, clear and token
 * methods reappears in their matching callbacks and in onError, so one listener can follow either
 * flow.
 */
package com.ixrador.interactor.interfaces;

import android.content.Context;

import com.galtetro.models.Cart;
import com.galtetro.models.CartModel;
import com.galtetro.models.ValidateTokenResponse;
import com.ixrador.util.Type;

import java.util.List;

public interface CartInteractor {


    void login(CartInteractor.OnLoadCartDetailFinishListener listener, Context context);

    void addCartItems(final Context context, List<Cart> cartItems, CartInteractor.OnLoadCartDetailFinishListener listener, boolean isProceedToPay);

    /**
     * Unlike the other operations, this one takes no Context.
     */
    void removeAllCartsItem(CartInteractor.OnLoadCartDetailFinishListener listener, boolean isProceedToPay);

    void updateAccessToken(final Context context, CartInteractor.OnLoadCartDetailFinishListener listener, boolean isProceedToPay);

    void removeSingleCartItem(final Context context, Cart item, CartInteractor.OnLoadCartDetailFinishListener listener);

    void applyVoucherCode(Context context, String voucher, OnLoadCartDetailFinishListener listener);

    void removeVoucherCode(Context context, String voucherAppliedCode, OnLoadCartDetailFinishListener listener);

    interface OnLoadCartDetailFinishListener {
        void onLoading(String message);

        /**
         * This receives both the updated cart and the removed Cart item.
         */
        void onSuccessSingleCartRemove(CartModel cartModel, Cart cart);

        void onSuccessLogin(String response);

        void onSuccessCartUpdate(CartModel cartModel);

        void onSuccessCartRemove(CartModel cartResponse, boolean isProceedToPay);

        void onError(String message, Type displayType, boolean isProceedToPay);

        void onSuccessValidateToken(ValidateTokenResponse response, boolean isProceedToPay);

        void onSuccessAddCartResponse(CartModel response, boolean isProceedToPay);

        void removeVoucherResponse(CartModel cartResponse);

        void applyVoucherResponse(CartModel cartModel);
    }


}
