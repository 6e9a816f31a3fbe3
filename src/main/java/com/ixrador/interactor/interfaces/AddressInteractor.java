/*
 * Declares the address and checkout operations: login, token validation, customer details, saved
 * addresses, shipping mode, order placement, city and state lookup, and adding, updating and
 * removing shipping addresses. Every operation reports through OnLoadAddressFinishedListener,
 * which has its own success callback for each kind of result and one shared onError carrying a
 * display Type and an error Type.
 */
package com.ixrador.interactor.interfaces;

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
import com.ixrador.util.Type;

public interface AddressInteractor {

    void login(Context context, OnLoadAddressFinishedListener listener);

    void validateToken(Context context, OnLoadAddressFinishedListener listener);

    void getCustomer(Context context, OnLoadAddressFinishedListener listener);

    void LoadAddress(Context context, OnLoadAddressFinishedListener listener);

    /**
     * The mode string selects the shipping mode, and its result arrives as a CartModel through
     * onSuccessShippingMode.
     */
    void getShippingMode(Context context, String mode, OnLoadAddressFinishedListener listener);

    /**
     * This takes the same parameter list as PaymentTypeInteractor.placeOrder. Its result arrives
     * through onSucessPlaceOrder.
     */
    void placeOrder(Context context, String paymentOption, String paymentType, String gatewayId, Boolean clearCart, Boolean transaction, OnLoadAddressFinishedListener listener);

    /**
     * Cities are looked up by state id and states by country code, so a state id is normally
     * obtained from getState first.
     */
    void getCities(Context context, String stateId, OnLoadAddressFinishedListener listener);

    void getState(Context context, String countryCode, OnLoadAddressFinishedListener listener);

    void addShippingAddress(Context context, ShippingAddresses shippingAddress, OnLoadAddressFinishedListener listener);

    /**
     * Updating takes an Address, while adding and removing take a ShippingAddresses.
     */
    void updateShippingAddress(Context context, Address address, OnLoadAddressFinishedListener listener);

    void removeShippingAddress(Context context, ShippingAddresses address, OnLoadAddressFinishedListener listener);


    interface OnLoadAddressFinishedListener {
        void onLoading(String message);

        void onError(String message, Type displayType, Type type);

        void onSuccess(String message, ShippingAddressResponse shippingAddressResponse, Type type);

        void onSuccessLogin(String message);

        void onSuccessValidateToken(ValidateTokenResponse validateTokenResponse);

        void OnSuccessCustomerDetails(UserInfo userInfo);

        /**
         * Both the saved-address load and the shipping-mode change report a CartModel, each
         * through its own callback.
         */
        void onSuccessShippingAddress(CartModel response);

        void onSuccessShippingMode(CartModel response);

        void onSucessPlaceOrder(PlaceOrderResponse response);

        void onSuccessCityResponse(CityResponse cityResponse);

        void onSuccessStateResponse(String message, StatesResponse statesResponse, Type type);

        void onSuccessAddShippingAddress(GenericResponse genericResponse);

        /**
         * This hands back a ShippingAddresses together with the response, the same type that
         * removeShippingAddress takes.
         */
        void handelRemoveAddressResponse(GenericResponse response, ShippingAddresses address);
    }
}
