/*
 * Connects the address and checkout screen to its interactor. Each request method passes the
 * caller's Context and arguments to the interactor, with this presenter as the listener. The
 * interactor answers through the listener callbacks, and each callback hands its result to the
 * matching view method. The presenter holds only the view and an interactor it builds itself and
 * keeps no request state, so results reach the view in whatever order the interactor reports them.
 */
package com.ixrador.presenter.impl;

import android.content.Context;

import com.galtetro.models.Address;
import com.galtetro.models.CartModel;
import com.galtetro.models.CityResponse;
import com.galtetro.models.GenericResponse;
import com.galtetro.models.PlaceOrderResponse;
import com.galtetro.models.ShippingAddressResponse;
import com.galtetro.models.ShippingAddresses;
import com.galtetro.models.StatesResponse;
import com.galtetro.models.UserInfo;
import com.galtetro.models.ValidateTokenResponse;
import com.ixrador.interactor.impl.AddressInteractorImpl;
import com.ixrador.interactor.interfaces.AddressInteractor;
import com.ixrador.presenter.interfaces.AddressPresenter;
import com.ixrador.util.Type;
import com.ixrador.views.AddressView;

public class AddressPresenterImpl implements AddressPresenter, AddressInteractor.OnLoadAddressFinishedListener {
    /**
     * Receives every result and error relayed by the callbacks below; set once in the constructor.
     */
    private AddressView addressView;
    /**
     * Built in the constructor rather than passed in, so each presenter has its own
     * AddressInteractorImpl.
     */
    private AddressInteractor addressInteractor;


    public AddressPresenterImpl(AddressView addressView){
        this.addressView = addressView;
        addressInteractor = new AddressInteractorImpl();
    }

    @Override
    public void onSuccess(String message, ShippingAddressResponse shippingAddressResponse, Type type) {
        addressView.loadAddress(shippingAddressResponse);
    }

    @Override
    public void onError(String message, Type type, Type ErrorType) {
        addressView.showMessage(true, message, type, ErrorType);
    }

    @Override
    public void onSuccessStateResponse(String message, StatesResponse response, Type type) {
        addressView.loadState(response);
    }

    @Override
    public void onSuccessCityResponse(CityResponse city) {

    }

    @Override
    public void onSuccessValidateToken(ValidateTokenResponse response) {
        addressView.onValidateTokenSuccess(response);
    }

    @Override
    public void onSuccessShippingAddress(CartModel cartModel) {
        addressView.onSuccessShippingAddress(cartModel);
    }

    @Override
    public void onSuccessShippingMode(CartModel shipping) {
        addressView.onSuccessShippingMode(shipping);
    }

    @Override
    public void OnSuccessCustomerDetails(UserInfo userInfo) {
        addressView.OnSuccessCustomerDetails(userInfo);
    }

    @Override
    public void onSuccessAddShippingAddress(GenericResponse response) {
        addressView.onSuccessAddShippingAddress(response);
    }

    @Override
    public void handelRemoveAddressResponse(GenericResponse response, ShippingAddresses addresses) {
        addressView.onSuccessRemoveAddress(response,addresses);
    }

    @Override
    public void onSuccessLogin(String message) {
        addressView.onLoginSuccess(message);
    }

    @Override
    public void loadAddress(Context context) {
        // The interactor method is LoadAddress with a capital L; its result comes back through
        // onSuccess.
        addressInteractor.LoadAddress(context,this);
    }

    @Override
    public void getState(Context context,String countryCode) {
        addressInteractor.getState(context,countryCode,this);
    }

    @Override
    public void validateToken(Context context) {
        addressInteractor.validateToken(context,this);
    }

    @Override
    public void updateShippingAddress(Address address,Context context) {
        addressInteractor.updateShippingAddress(context,address, this);
    }

    @Override
    public void setShippingMode(Context context,String shipping) {
        // Setting the mode is forwarded to the interactor's getShippingMode, and its result comes
        // back through onSuccessShippingMode.
        addressInteractor.getShippingMode(context,shipping, this);
    }

    @Override
    public void setShippingAddress(ShippingAddresses shippingAddresses,Context context) {
        // Forwarded to addShippingAddress; the outcome arrives in onSuccessAddShippingAddress as a
        // GenericResponse.
        addressInteractor.addShippingAddress(context,shippingAddresses, this);
    }

    @Override
    public void getCustomer(Context context) {
        addressInteractor.getCustomer(context,this);
    }

    @Override
    public void removeShippingAddress(Context context,ShippingAddresses shippingAddresses) {
        // The same ShippingAddresses is given to the interactor, which reports back through
        // handelRemoveAddressResponse.
        addressInteractor.removeShippingAddress(context,shippingAddresses,this);
    }

    @Override
    public void login(Context context) {
        addressInteractor.login(context, this);
    }

    @Override
    public void placeOrder(Context context, String paymentOption, String paymentType, String gatewayId, Boolean clearCart, Boolean transaction) {
        addressInteractor.placeOrder(context,paymentOption,paymentType,gatewayId,clearCart,transaction,this);
    }

    @Override
    public void onSucessPlaceOrder(PlaceOrderResponse placeOrderResponse) {
        addressView.placeOrderResponse(placeOrderResponse);
    }

    @Override
    public void onLoading(String message) {

    }
}
