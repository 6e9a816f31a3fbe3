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
    private CartInteractor cartInteractor;

    public CartPresenterImpl(CartView cartView){
        this.cartView = cartView;
        cartInteractor = new CartInteractorImpl();
    }

    @Override
    public void onSuccessValidateToken(ValidateTokenResponse response,boolean isSelected) {
        cartView.loadTokenResponse(response,isSelected);
    }

    @Override
    public void onError(String message, Type type,boolean fromHomeScreen) {
        cartView.showMessage(true, message, type);
    }

    @Override
    public void onSuccessCartRemove(CartModel cartModel,boolean isDeleteAll) {
        cartView.onSuccessCartRemove(cartModel,isDeleteAll);
    }

    @Override
    public void onSuccessGetCart(CartModel cartModel, Cart itemObjectGet) {
        cartView.onSuccessSingleCartRemove(cartModel,itemObjectGet);
    }

    @Override
    public void onSuccessCartUpdate(CartModel cartModel) {
        cartView.onSuccessCartUpdate(cartModel);
    }

    @Override
    public void onSuccessAddCartResponse(CartModel cartModel,boolean fromHomeScreen) {
        cartView.onSuccessAddCartResponse(cartModel,fromHomeScreen);
    }

    @Override
    public void onSuccessLogin(String email) {
        cartView.onSuccessLogin(email);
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
    public void updateAccessToken(Context context, boolean cartPage) {
        cartInteractor.updateAccessToken(context, this,cartPage);
    }

    @Override
    public void removeAllCartsItem(boolean forCart) {
        cartInteractor.removeAllCartsItem(this,forCart);
    }

    @Override
    public void addCartItems(Context context, List<Cart> list,boolean fromCatalog) {
        cartInteractor.addCartItems(context,list, this,fromCatalog);
    }

    @Override
    public void login(Context context) {
        cartInteractor.login(this, context);
    }

    @Override
    public void removeCartItem(Context context,Cart id) {
        cartInteractor.removeSingleCartItem(context,id,this);
    }

    @Override
    public void applyVoucher(Context context, String voucher) {
        cartInteractor.applyVoucherCode(context,voucher,this);
    }

    @Override
    public void removeVoucher(Context context, String voucher) {
        cartInteractor.removeVoucherCode(context,voucher,this);
    }
}
