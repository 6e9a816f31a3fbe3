/*
 * Runs two independent asynchronous calls for checkout: a GET that fetches the merchant's payment
 * options and a POST that places the order. Each public method checks connectivity, builds the URL
 * with DeveloperApiHelper, enqueues the Retrofit call, and passes the response to a private
 * handler that decides between a success callback and onError. An exception thrown while handling
 * is sent to the same callback's onFailure, which reports R.string.failure. The class keeps no
 * fields, so calls do not cancel or affect each other, and the listener may be null at every step.
 */
package com.ixrador.interactor.impl;

import android.content.Context;

import com.galtetro.APICalls.APIMethod;
import com.galtetro.APICalls.DeveloperApiHelper;
import com.galtetro.APICalls.RestClient;
import com.galtetro.ClientFramework;
import com.galtetro.helper.Logger;
import com.galtetro.models.PaymentOptionResponse;
import com.galtetro.models.PlaceOrderResponse;
import com.ixrador.R;
import com.ixrador.interactor.interfaces.PaymentTypeInteractor;
import com.ixrador.util.NetworkUtil;
import com.ixrador.util.Type;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Mvp Interactor to perform the payment and place order API calls
 */
public class PaymentTypeInteractorImpl implements PaymentTypeInteractor {

    /**
     * @param paymentTypeListener contains the callback events for the mvp.
     */

    @Override
    public void loadPaymentTypes(final Context context, final OnPaymentTypeListener paymentTypeListener) {
        // When offline, the message is read through the application-wide ClientFramework context
        // rather than the context argument, and no request is made.
        if (NetworkUtil.isOnline()) {
            DeveloperApiHelper developerApiHelper = new DeveloperApiHelper.Builder()
                    .endPoint("Merchant/Payments")
                    .setMethod(APIMethod.GET)
                    .build();

            Call<PaymentOptionResponse> paymentOptionResponseCall = RestClient.get().getPaymentOptions(developerApiHelper.getFinalUrl());
            paymentOptionResponseCall.enqueue(new Callback<PaymentOptionResponse>() {
                @Override
                public void onResponse(Call<PaymentOptionResponse> call, final Response<PaymentOptionResponse> response) {
                    try {
                        // Unlike order details and product loading, no session timestamp is stored
                        // when this response arrives.
                        handlePaymentOptionResponse(response, paymentTypeListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Exceptions from the handler, including ones thrown by the listener's
                        // success callback, are turned into the failure report below.
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(Call<PaymentOptionResponse> call, Throwable t) {
                    try {
                        if (paymentTypeListener != null) {
                            paymentTypeListener.onError(context.getResources().getString(R.string.failure), Type.ERROR);
                        }
                    } catch (Exception e) {
                        // If reporting itself throws, for example while reading the string
                        // resource, the exception is only logged and the listener hears nothing.
                        Logger.logWarn(e.getMessage());
                    }
                }
            });
        } else {
            if (paymentTypeListener != null) {
                paymentTypeListener.onError(ClientFramework.getInstance().getContext().getString(R.string.alert_no_internet), Type.NO_INTERNET);
            }
        }
    }

    @Override
    public void placeOrder(final Context context , final String PaymentOption, final String PaymentType, final String GateWayId, final Boolean ClearCart, final Boolean Transaction, final OnPaymentTypeListener paymentTypeListener) {
        if (NetworkUtil.isOnline()) {
            // The map keys are the exact field names sent in the request body; HashMap accepts
            // null values, so a null Boolean or String argument is stored as a null entry.
            Map<String, Object> jsonParams = new HashMap<>();
            jsonParams.put("PaymentOption", PaymentOption);
            jsonParams.put("PaymentType", PaymentType);
            jsonParams.put("GateWayId", GateWayId);
            jsonParams.put("ClearCart", ClearCart);
            jsonParams.put("Transaction", Transaction);

            DeveloperApiHelper developerApiHelper = new DeveloperApiHelper.Builder()
                    .endPoint("Order/PlaceOrder")
                    .setMethod(APIMethod.POST)
                    .build();

            // The parameter map travels alongside the final URL, and the result is typed as
            // PlaceOrderResponse.
            Call<PlaceOrderResponse> placeOrderCall = RestClient.get().placeOrder(developerApiHelper.getFinalUrl(), jsonParams);
            placeOrderCall.enqueue(new Callback<PlaceOrderResponse>() {
                @Override
                public void onResponse(Call<PlaceOrderResponse> call, final Response<PlaceOrderResponse> response) {
                    try {
                        handlePlaceOrderResponse(response, paymentTypeListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(Call<PlaceOrderResponse> call, Throwable t) {
                    try {
                        if (paymentTypeListener != null) {
                            paymentTypeListener.onError(context.getResources().getString(R.string.failure), Type.ERROR);
                        }
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }
            });
        } else {
            if (paymentTypeListener != null) {
                paymentTypeListener.onError(ClientFramework.getInstance().getContext().getString(R.string.alert_no_internet), Type.NO_INTERNET);
            }
        }
    }

    private void handlePlaceOrderResponse(Response<PlaceOrderResponse> response, OnPaymentTypeListener paymentTypeListener) {
        // Four outcomes are possible: success with a created order, a "1004" body without a usable
        // order, a body with another code, and no body at all.
        if (response != null && response.body() != null
                && response.body().messageCode.equals("1004")) {
            // An OrderID of 0 counts as no order created even under code "1004", and it is
            // reported with the generic string and Type.SOMETHING_WRONG, ignoring the server's
            // Message.
            if (response.body().OrderCreationResponse != null && response.body().OrderCreationResponse.OrderID != 0) {
                // validation type 10: order cut-off time crossed
                if (response.body().OrderCreationResponse.ValidationResponse!=null && response.body().OrderCreationResponse.ValidationResponse.size() > 0 &&
                        response.body().OrderCreationResponse.ValidationResponse.get(0).CheckoutValidationType==10) {
                    // The text replaces Message on the response object itself, so the listener
                    // receives it through onSucessPlaceOrder rather than onError; only the first
                    // validation entry is checked, so a list like [3, 10] keeps the server's
                    // message.
                    response.body().Message="Order cut-off time crossed. Please chose next available delivery slot.";
                }
                if (paymentTypeListener != null) {
                    paymentTypeListener.onSucessPlaceOrder(response.body());
                }
            } else if (paymentTypeListener != null) {
                paymentTypeListener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG);
            }
        } else if (paymentTypeListener != null) {
            // With a body present, the server's own Message is passed on under Type.ERROR; with no
            // body, the generic string is used instead.
            paymentTypeListener.onError(response != null && response.body() != null ? response.body().Message : ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.ERROR);
        }
    }

    /**
     * Method to hand the Payment type options.
     *
     * @param response            contains the server response of Payment type options from server.
     * @param paymentTypeListener callback listener for mvp presenter.
     */
    private void handlePaymentOptionResponse(Response<PaymentOptionResponse> response, OnPaymentTypeListener paymentTypeListener) {
        // Problems the server reports, meaning a non-"1004" code or a missing
        // PaymentOptionsChannel, use Type.PAYMENT_TYPE with its Message, while a missing body uses
        // Type.SOMETHING_WRONG; placeOrder's handler uses different types for similar cases.
        if (response != null && response.body() != null) {
            if (response.body().messageCode.equals("1004")) {
                //Success
                if (response.body().PaymentOptionsChannel != null) {
                    if (paymentTypeListener != null) {
                        paymentTypeListener.OnSucessPaymentTypes(response.body());
                    }
                } else {
                    if (paymentTypeListener != null) {
                        paymentTypeListener.onError(response.body().Message, Type.PAYMENT_TYPE);
                    }
                }
            } else {
                if (paymentTypeListener != null) {
                    paymentTypeListener.onError(response.body().Message, Type.PAYMENT_TYPE);
                }
            }
        } else {
            if (paymentTypeListener != null) {
                paymentTypeListener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG);
            }
        }
    }

}
