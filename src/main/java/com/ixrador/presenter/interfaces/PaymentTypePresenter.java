/*
 * Declares loading of the payment types and placing an order with an option, type and gateway id;
 * the placeOrder signature is the same as in AddressPresenter.
 */
package com.ixrador.presenter.interfaces;

import android.content.Context;

public interface PaymentTypePresenter {
    void loadPaymentTypes(Context context);

    void placeOrder(Context mContext, String paymentOption, String paymentType, String gatewayId,
                    Boolean clearCart, Boolean transaction);
}
