/*
 * Declares the methods a payment selection screen implements: receiving payment options and the
 * place-order result, plus progress and messages.
 */
package com.ixrador.views;

import com.galtetro.models.PaymentOptionResponse;
import com.galtetro.models.PlaceOrderResponse;
import com.ixrador.util.Type;

public interface PaymentTypeView {

    void showProgress();

    void hideProgress();
    void loadPaymentTypes(PaymentOptionResponse paymentOptionResponse);

    void placeOrderResponse(PlaceOrderResponse placeOrderResponse);

    /**
     * The Type parameter is named dialogType here, where other views name it type.
     */
    void showMessage(boolean dialogFlag, String message, Type dialogType);
}
