/*
 * Declares loading the details of a single order by integer id, with one success callback carrying
 * an OrderResponse and one typed error callback.
 */
package com.ixrador.interactor.interfaces;

import android.content.Context;

import com.galtetro.models.OrderResponse;
import com.ixrador.util.Type;

public interface OrderPlacedInteractor {
    void loadOrderDetails(Context context, int orderId, OnOrderPlacedFinishListener listener);

    interface OnOrderPlacedFinishListener {
        void onSuccessOrderDetails(String message, OrderResponse orderResponse);

        void onError(String errormssg, Type type);
    }


}
