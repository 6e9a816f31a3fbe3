/*
 * Declares the methods an address and checkout screen implements: showing and hiding progress,
 * receiving address, shipping, state, city, token and customer results, and reporting messages.
 * Each result arrives as a model object passed in, not returned.
 */
package com.ixrador.views;

import com.galtetro.models.CartModel;
import com.galtetro.models.CityResponse;
import com.galtetro.models.GenericResponse;
import com.galtetro.models.PlaceOrderResponse;
import com.galtetro.models.ShippingAddressResponse;
import com.galtetro.models.ShippingAddresses;
import com.galtetro.models.StatesResponse;
import com.galtetro.models.UserInfo;
import com.galtetro.models.ValidateTokenResponse;
import com.ixrador.util.Type;

public interface AddressView {

    void showProgress();

    void hideProgress();

    void loadAddress(ShippingAddressResponse shippingAddressResponse);

    void onSuccessShippingAddress(CartModel cartModel);

    void onSuccessShippingMode(CartModel cartModel);

    void placeOrderResponse(PlaceOrderResponse placeOrderResponse);

    void onSuccessAddShippingAddress(GenericResponse genericResponse);

    /**
     * The removed ShippingAddresses entry is passed alongside the response, so the implementer can
     * update that entry without looking it up again.
     */
    void onSuccessRemoveAddress(GenericResponse genericResponse,ShippingAddresses shippingAddresses);

    /**
     * Unlike most other views here, this takes two Type values.
     */
    void showMessage(boolean dialogFlag,String message, Type type,Type type1);

    void onLoginSuccess(String message);

    void onValidateTokenSuccess(ValidateTokenResponse validateTokenResponse);

    void loadState(StatesResponse statesResponse);

    void loadCity(CityResponse cityResponse);
    void OnSuccessCustomerDetails(UserInfo userinfo);
}
