/*
 * Requests the details of one order by its id as an asynchronous GET and reports the result to a
 * listener. loadOrderDetails checks connectivity first; when offline it reports a no-internet
 * error at once and sends no request. On a response it records the current time under
 * "App_session_last_updated" in shared preferences, then handleOrderDetailResponse chooses between
 * the success callback and onError. Any exception thrown while handling is routed into the
 * callback's own onFailure, which reports a generic error.
 */
package com.ixrador.interactor.impl;

import android.content.Context;

import com.galtetro.APICalls.APIMethod;
import com.galtetro.APICalls.DeveloperApiHelper;
import com.galtetro.APICalls.RestClient;
import com.galtetro.models.OrderResponse;
import com.ixrador.R;
import com.ixrador.interactor.interfaces.OrderPlacedInteractor;
import com.ixrador.util.NetworkUtil;
import com.ixrador.util.SharedPreferenceUtil;
import com.ixrador.util.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Class implements the OrderPlacedInteractor
 */

public class OrderPlacedInteractorImpl implements OrderPlacedInteractor {

    @Override
    public void loadOrderDetails(final Context context, int orderId, final OnOrderPlacedFinishListener getDetailStateListener) {
        if (NetworkUtil.isOnline()) {
            // The order id becomes the service name, so orderId 42 is sent as "42" under the
            // "Order" endpoint.
            DeveloperApiHelper developerApiHelper = new DeveloperApiHelper.Builder()
                        .endPoint("Order")
                .setServiceName(String.valueOf(orderId))
                    .setMethod(APIMethod.GET)
                        .build();
            Call<OrderResponse> orderDetailCall = RestClient.get().order(developerApiHelper.getFinalUrl());
            orderDetailCall.enqueue(new Callback<OrderResponse>() {
                @Override
                public void onResponse(Call<OrderResponse> call, final Response<OrderResponse> response) {
                    try {
                        // The timestamp is written before the body is checked, so it changes on
                        // every received response, error bodies included.
                        SharedPreferenceUtil.
                                putLongSharedPreference(context, "App_session_last_updated", System.currentTimeMillis());
                        handleOrderDetailResponse(response, getDetailStateListener, context);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The listener is called inside this try, so an exception thrown by
                        // onSuccessOrderDetails also lands here, and the listener then receives
                        // onError as well.
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(Call<OrderResponse> call, Throwable t) {
                    try {
                        if (getDetailStateListener != null) {
                            // Transport failures and handler exceptions use Type.SOMETHING_WRONG,
                            // while handleOrderDetailResponse reports server-side problems with
                            // Type.ERROR.
                            getDetailStateListener.onError(context.getResources().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            if (getDetailStateListener != null) {
                getDetailStateListener.onError(context.getString(R.string.alert_no_internet), Type.NO_INTERNET);
            }
        }
    }

    private void handleOrderDetailResponse(Response<OrderResponse> response, OnOrderPlacedFinishListener getDetailStateListener, Context context) {

        // Retrofit leaves body() null for unsuccessful HTTP responses, so those fall to the
        // generic string; a body with messageCode "1004" but no Orders, or a body with any other
        // code, reports the server's Message instead.
        if (response != null && response.body() != null && response.body().messageCode.equals("1004")) {
            if (response.body().Orders != null) {
                if (getDetailStateListener != null) {
                    getDetailStateListener.onSuccessOrderDetails(context.getResources().getString(R.string.success), response.body());
                }
            } else {
                if (getDetailStateListener != null) {
                    getDetailStateListener.onError(response.body().Message, Type.ERROR);
                }
            }
        } else if (getDetailStateListener != null) {
            getDetailStateListener.onError(response != null && response.body() != null ? response.body().Message : context.getResources().getString(R.string.something_went_wrong), Type.ERROR);
        }

    }
}
