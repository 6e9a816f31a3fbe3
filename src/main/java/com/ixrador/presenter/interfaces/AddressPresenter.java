/*
 * Declares the checkout-side calls an address presenter must offer: loading, setting, updating and
 * removing shipping addresses, looking up states by country id, setting a shipping mode, placing
 * an order, and login or token checks. Every method is void, so results reach the caller some
 * other way.
 */
package com.ixrador.presenter.interfaces;

import android.content.Context;

import com.galtetro.models.Address;
import com.galtetro.models.ShippingAddresses;

public interface AddressPresenter {
    void loadAddress(Context context);

    void getState(Context context, String countryId);

    void updateShippingAddress(Address addresses, Context context);

    void getCustomer(Context context);

    void setShippingMode(Context context, String mode);

    void placeOrder(Context context, String paymentOption, String paymentType, String gatewayId,
                    Boolean clearCart, Boolean transaction);

    void setShippingAddress(ShippingAddresses addresses, Context context);

    void removeShippingAddress(Context context, ShippingAddresses shippingAddress);

    void login(Context context);

    void validateToken(Context context);
}
