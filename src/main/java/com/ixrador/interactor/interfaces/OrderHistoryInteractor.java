/*
 * Declares loading of the order-history list and of one order's details by integer id. Both
 * results are OrderResponse objects, delivered through separate success callbacks so one listener
 * can tell them apart.
 */
package com.ixrador.interactor.interfaces;

import android.content.Context;

import com.galtetro.models.OrderResponse;
import com.ixrador.util.Type;

public interface OrderHistoryInteractor {
    void loadOrderHistory(Context context, OnOrderHistoryFinishListener listener);

    void loadOrderDetails(Context context, int orderId, OnOrderHistoryFinishListener listener);

    interface OnOrderHistoryFinishListener {
        void onSuccess(String message,OrderResponse orderResponse);
        void onSuccessOrderDetails(String message,OrderResponse orderResponse);
        void onError(String errormssg, Type type);
    }


}
