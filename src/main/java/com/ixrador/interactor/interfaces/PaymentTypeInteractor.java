/*
 * Declares loading the available payment types and placing an order with a chosen payment option,
 * type and gateway. The clearCart and transaction flags are boxed Booleans, so callers may pass
 * null.
 */
package com.ixrador.interactor.interfaces;

import android.content.Context;

import com.galtetro.models.PaymentOptionResponse;
import com.galtetro.models.PlaceOrderResponse;
import com.ixrador.util.Type;

public interface PaymentTypeInteractor {

    void loadPaymentTypes(Context context, OnPaymentTypeListener listener);

    /**
     * This has the same parameter list as AddressInteractor.placeOrder.
     */
    void placeOrder(Context context, String paymentOption, String paymentType, String gatewayId, Boolean clearCart, Boolean transaction, OnPaymentTypeListener listener);

    interface OnPaymentTypeListener {
        void OnSucessPaymentTypes(PaymentOptionResponse paymentOptionResponse);

        void onError(String message, Type type);

        void onSucessPlaceOrder(PlaceOrderResponse response);

        /**
         * This reports a plain string, separate from the typed place-order and payment-type
         * results.
         */
        void OnSucess(String s);
    }
}
