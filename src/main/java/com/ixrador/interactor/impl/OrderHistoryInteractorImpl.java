/*
 * Fetches the session user's order history and the details of a single order from the Order
 * services, and reports them to an OnOrderHistoryFinishListener. loadOrderHistory posts a header
 * map keyed by OrderHistory.USER_ID, while loadOrderDetails puts the order id into the URL and
 * uses GET. Both enqueue the call, stamp App_session_last_updated on any response and pass it to a
 * handler. The handlers accept a body only when messageCode is "1004" and Orders is non-null, and
 * they read the caller's context again inside the callback to build messages.
 */
package com.ixrador.interactor.impl;

import android.content.Context;
import android.util.Log;

import com.galtetro.APICalls.APIMethod;
import com.galtetro.APICalls.DeveloperApiHelper;
import com.galtetro.APICalls.RestClient;
import com.galtetro.APICalls.STPSession;
import com.galtetro.models.OrderHistory;
import com.galtetro.models.OrderResponse;
import com.ixrador.R;
import com.ixrador.interactor.interfaces.OrderHistoryInteractor;
import com.ixrador.util.NetworkUtil;
import com.ixrador.util.SharedPreferenceUtil;
import com.ixrador.util.Type;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderHistoryInteractorImpl implements OrderHistoryInteractor {
    int id = 1;

    /**
     * When offline, the listener gets NO_INTERNET at once from the caller's context, and no call
     * is enqueued.
     */
    @Override
    public void loadOrderHistory(final Context context, final OnOrderHistoryFinishListener iListener) {

        // The header map is built before the connectivity check, so the user id is read from the
        // session even when offline.
        Map<String, Object> headers = new HashMap<>();
        headers.put(OrderHistory.USER_ID, STPSession.getInstance().getUserId());
        Log.d("userid", STPSession.getInstance().getUserId());

        if (NetworkUtil.isOnline()) {

            DeveloperApiHelper developerApiHelper = new DeveloperApiHelper.Builder()
                    .endPoint("Order/History")
                    .setMethod(APIMethod.POST)
                    .build();
            // The history request sends only this user-id entry; no merchant id or access token is
            // added here.
            Call<OrderResponse> orderHistoryCall = RestClient.get().orderHistory(developerApiHelper.getFinalUrl(), headers);
            orderHistoryCall.enqueue(new Callback<OrderResponse>() {
                @Override
                public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {

                    try {
                        SharedPreferenceUtil.putLongSharedPreference(context,"App_session_last_updated", System.currentTimeMillis());
                        handleOrderResponse(response, iListener, context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<OrderResponse> call, Throwable t) {
                    try {
                        if (iListener != null) {
                            // Failure text is read through context.getResources(). If that throws,
                            // the trace is printed and the listener is not called.
                            iListener.onError(context.getResources().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } else {
            if (iListener != null) {
                iListener.onError(context.getString(R.string.alert_no_internet), Type.NO_INTERNET);
            }
        }
    }



    @Override
    public void loadOrderDetails(final Context context, int orderId, final OnOrderHistoryFinishListener listener) {

        DeveloperApiHelper developerApiHelper = null;
        if (NetworkUtil.isOnline()) {

            // The order id becomes the service name, so order 42 is requested with GET on the
            // Order endpoint with service name "42".
            developerApiHelper = new DeveloperApiHelper.Builder()
                        .endPoint("Order")
                        .setServiceName(String.valueOf(orderId))
                        .setMethod(APIMethod.GET)
                        .build();

            // No headers or session values are attached; the URL alone identifies the request.
            Call<OrderResponse> orderHistoryCall = RestClient.get().order(developerApiHelper.getFinalUrl());
            orderHistoryCall.enqueue(new Callback<OrderResponse>() {
                @Override
                public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                    try {
                        SharedPreferenceUtil.putLongSharedPreference(context,"App_session_last_updated", System.currentTimeMillis());
                        handleOrderDetailResponse(response, listener, context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<OrderResponse> call, Throwable t) {
                    try {
                        if (listener != null) {
                            listener.onError(context.getResources().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } else {
            if (listener != null) {
                listener.onError(context.getString(R.string.alert_no_internet), Type.NO_INTERNET);
            }
        }

    }


    private void handleOrderDetailResponse(Response<OrderResponse> response, OnOrderHistoryFinishListener listener, Context context) {

        if (response != null && response.body() != null) {
            // Details need both a "1004" code and a non-null Orders. A "1004" body without Orders
            // reports the server Message as Type.ERROR, while any other code reports the generic
            // text with SOMETHING_WRONG and drops the server Message.
            if (response.body().messageCode.equals("1004")) {
                if (response.body().Orders != null) {
                    // On success the listener receives the localized success string with the whole
                    // OrderResponse; the server Message is not passed on.
                    String message = context.getResources().getString(R.string.success);
                    if (listener != null) {
                        listener.onSuccessOrderDetails(message, response.body());
                    }
                } else {
                    if (listener != null) {
                        listener.onError(response.body().Message, Type.ERROR);
                    }
                }
            } else {
                if (listener != null) {
                    listener.onError(context.getString(R.string.something_went_wrong), Type.SOMETHING_WRONG);
                }
            }
        } else {
            if (listener != null) {
                listener.onError(context.getString(R.string.something_went_wrong), Type.SOMETHING_WRONG);
            }
        }
    }


    /**
     * The checks match the detail handler, but success goes to onSuccess, and a code other than
     * "1004" passes on the server Message with Type.ERROR instead of the generic text.
     */
    private void handleOrderResponse(Response<OrderResponse> response, OnOrderHistoryFinishListener listener, Context context) {

        if (response != null && response.body() != null) {
            if (response.body().messageCode.equals("1004")) {
                if (response.body().Orders != null) {
                    String message = context.getResources().getString(R.string.success);
                    if (listener != null) {
                        listener.onSuccess(message, response.body());
                    }
                } else {
                    if (listener != null) {
                        listener.onError(response.body().Message, Type.ERROR);
                    }
                }
            } else {
                if (listener != null) {
                    listener.onError(response.body().Message, Type.ERROR);
                }
            }
        } else {
            if (listener != null) {
                listener.onError(context.getString(R.string.something_went_wrong), Type.SOMETHING_WRONG);
            }
        }
    }



}
