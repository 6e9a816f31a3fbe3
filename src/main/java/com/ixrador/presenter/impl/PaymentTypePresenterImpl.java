/*
 * Lists the payment options and places an order through the payment type interactor, with this
 * presenter as the listener. The options reach the view through loadPaymentTypes and the order
 * result through placeOrderResponse. Errors are shown with the error flag set. The plain OnSucess
 * callback leaves the view untouched.
 */
package com.ixrador.presenter.impl;

import android.content.Context;

import com.galtetro.models.PaymentOptionResponse;
import com.galtetro.models.PlaceOrderResponse;
import com.ixrador.interactor.impl.PaymentTypeInteractorImpl;
import com.ixrador.interactor.interfaces.PaymentTypeInteractor;
import com.ixrador.presenter.interfaces.PaymentTypePresenter;
import com.ixrador.util.Type;
import com.ixrador.views.PaymentTypeView;

public class PaymentTypePresenterImpl implements PaymentTypePresenter, PaymentTypeInteractor.OnPaymentTypeListener {
    private PaymentTypeView paymentTypeView;
    /**
     * Created in the constructor, so both payment requests share one interactor.
     */
    private PaymentTypeInteractor paymentTypeInteractor;


    public PaymentTypePresenterImpl(PaymentTypeView paymentTypeView){
        this.paymentTypeView = paymentTypeView;
        paymentTypeInteractor = new PaymentTypeInteractorImpl();
    }

    @Override
    public void loadPaymentTypes(Context context) {
        // The reply arrives in OnSucessPaymentTypes as a PaymentOptionResponse.
        paymentTypeInteractor.loadPaymentTypes(context, this);
    }

    @Override
    public void placeOrder(Context context, String paymentOption, String paymentType, String gatewayId, Boolean clearCart, Boolean transaction) {
        // All of the order arguments, including the boxed Boolean flags, are passed through in the
        // same order; the result arrives in onSucessPlaceOrder.
        paymentTypeInteractor.placeOrder(context,paymentOption,paymentType,gatewayId,clearCart,transaction,this);
    }

    @Override
    public void OnSucessPaymentTypes(PaymentOptionResponse response) {
        paymentTypeView.loadPaymentTypes(response);
    }

    @Override
    public void onError(String message, Type type) {
        // true is passed along with the message and type the interactor reported.
        paymentTypeView.showMessage(true, message, type);
    }

    @Override
    public void onSucessPlaceOrder(PlaceOrderResponse placeOrderResponse) {
        paymentTypeView.placeOrderResponse(placeOrderResponse);
    }

    @Override
    public void OnSucess(String message) {

    }
}
