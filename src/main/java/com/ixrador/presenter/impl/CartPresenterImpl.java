/*
 * Connects the cart screen to its interactor. Requests are forwarded with this presenter as the
 * listener, and each callback passes its result to one view method. Several requests carry an
 * isProceedToPay flag that is handed to the interactor as is, and the callbacks that take that
 * flag pass it on to the view with the cart result.
 */
package com.ixrador.presenter.impl;

import android.content.Context;

import com.galtetro.models.Cart;
import com.galtetro.models.CartModel;
import com.galtetro.models.ValidateTokenResponse;
import com.ixrador.interactor.impl.CartInteractorImpl;
import com.ixrador.interactor.interfaces.CartInteractor;
import com.ixrador.presenter.interfaces.CartPresenter;
import com.ixrador.util.Type;
import com.ixrador.views.CartView;

import java.util.List;

public class CartPresenterImpl implements CartPresenter, CartInteractor.OnLoadCartDetailFinishListener {
    private CartView cartView;
    /**
     * Created in the constructor, so the presenter and its interactor are paired one to one.
     */
    private CartInteractor cartInteractor;

    public CartPresenterImpl(CartView cartView){
        this.cartView = cartView;
        cartInteractor = new CartInteractorImpl();
    }

    @Override
    public void onSuccessValidateToken(ValidateTokenResponse response,boolean isProceedToPay) {
        // Both the token response and the isProceedToPay flag go to the view's loadTokenResponse.
        cartView.loadTokenResponse(response,isProceedToPay);
    }

    @Override
    public void onError(String message, Type type,boolean isProceedToPay) {
        cartView.showMessage(true, message, type);
    }

    @Override
    public void onSuccessCartRemove(CartModel cartModel,boolean isProceedToPay) {
        cartView.onSuccessCartRemove(cartModel,isProceedToPay);
    }

    @Override
    public void onSuccessSingleCartRemove(CartModel cartModel, Cart cart) {
        // The view receives the removed Cart next to the updated CartModel, so it can tell which
        // line was removed.
        cartView.onSuccessSingleCartRemove(cartModel,cart);
    }

    @Override
    public void onSuccessCartUpdate(CartModel cartModel) {
        cartView.onSuccessCartUpdate(cartModel);
    }

    @Override
    public void onSuccessAddCartResponse(CartModel cartModel,boolean isProceedToPay) {
        cartView.onSuccessAddCartResponse(cartModel,isProceedToPay);
    }

    @Override
    public void onSuccessLogin(String message) {
        cartView.onSuccessLogin(message);
    }

    @Override
    public void applyVoucherResponse(CartModel response) {
        cartView.onVoucherApplied(response);
    }

    @Override
    public void removeVoucherResponse(CartModel response) {
        cartView.onVoucherRemoved(response);
    }

    @Override
    public void onLoading(String message) {

    }

    @Override
    public void updateAccessToken(Context context, boolean isProceedToPay) {
        cartInteractor.updateAccessToken(context, this,isProceedToPay);
    }

    @Override
    public void removeAllCartsItem(boolean isProceedToPay) {
        // Unlike the other requests, this one takes no Context.
        cartInteractor.removeAllCartsItem(this,isProceedToPay);
    }

    @Override
    public void addCartItems(Context context, List<Cart> list,boolean isProceedToPay) {
        cartInteractor.addCartItems(context,list, this,isProceedToPay);
    }

    @Override
    public void login(Context context) {
        // The interactor's login takes the listener first and the Context second.
        cartInteractor.login(this, context);
    }

    @Override
    public void removeCartItem(Context context,Cart cart) {
        // Forwarded to removeSingleCartItem; the result comes back through
        // onSuccessSingleCartRemove.
        cartInteractor.removeSingleCartItem(context,cart,this);
    }

    @Override
    public void applyVoucher(Context context, String voucher) {
        // The voucher code is passed unchanged; the result arrives in applyVoucherResponse and
        // reaches the view as onVoucherApplied.
        cartInteractor.applyVoucherCode(context,voucher,this);
    }

    @Override
    public void removeVoucher(Context context, String voucher) {
        cartInteractor.removeVoucherCode(context,voucher,this);
    }
}
