package com.ixrador.interactor.interfaces;

import android.content.Context;

import com.galtetro.models.Cart;
import com.galtetro.models.CartModel;
import com.galtetro.models.ValidateTokenResponse;
import com.ixrador.util.Type;

import java.util.List;

public interface CartInteractor {


    void login(CartInteractor.OnLoadCartDetailFinishListener listener, Context context);

    void addCartItems(final Context context, List<Cart> cartItems, CartInteractor.OnLoadCartDetailFinishListener listener, boolean isConvertCart);

    void removeAllCartsItem(CartInteractor.OnLoadCartDetailFinishListener listener, boolean fromMenuItem);

    void updateAccessToken(final Context context, CartInteractor.OnLoadCartDetailFinishListener listener, boolean converCart);

    void removeSingleCartItem(final Context context, Cart item, CartInteractor.OnLoadCartDetailFinishListener listener);

    void applyVoucherCode(Context context, String voucher, OnLoadCartDetailFinishListener listener);

    void removeVoucherCode(Context context, String voucherAppliedCode, OnLoadCartDetailFinishListener listener);

    interface OnLoadCartDetailFinishListener {
        void onLoading(String message);

        void onSuccessGetCart(CartModel listMainCartItem, Cart updatesdCartItem);

        void onSuccessLogin(String response);

        void onSuccessCartUpdate(CartModel listMainCartItem);

        void onSuccessCartRemove(CartModel cartResponse, boolean isDeletedMenuItem);

        void onError(String message, Type displayType, boolean fromMenuItem);

        void onSuccessValidateToken(ValidateTokenResponse response, boolean fromRefreshToken);

        void onSuccessAddCartResponse(CartModel response, boolean fromRefreshToken);

        void removeVoucherResponse(CartModel cartResponse);

        void applyVoucherResponse(CartModel cartModel);
    }


}
