/*
 * Loads the details of a just-placed order by id through its interactor. It passes the message and
 * response to the view on success, or an error message with its type on failure.
 */
package com.ixrador.presenter.impl;

import android.content.Context;

import com.galtetro.models.OrderResponse;
import com.ixrador.interactor.impl.OrderPlacedInteractorImpl;
import com.ixrador.interactor.interfaces.OrderPlacedInteractor;
import com.ixrador.presenter.interfaces.OrderPlacedPresenter;
import com.ixrador.util.Type;
import com.ixrador.views.OrderPlacedView;

public class OrderPlacedPresenterImpl implements OrderPlacedPresenter, OrderPlacedInteractor.OnOrderPlacedFinishListener {
    private OrderPlacedView orderPlacedView;
    /**
     * Created in the constructor and used only for the order details request.
     */
    private OrderPlacedInteractor orderPlacedInteractor;

    public OrderPlacedPresenterImpl(OrderPlacedView orderPlacedView){
        this.orderPlacedView = orderPlacedView;
        orderPlacedInteractor = new OrderPlacedInteractorImpl();
    }

    @Override
    public void loadOrderDetails(Context context,int orderID) {
        // This presenter is the listener, so the reply comes back through onSuccessOrderDetails or
        // onError.
        orderPlacedInteractor.loadOrderDetails(context,orderID,this);
    }

    @Override
    public void onSuccessOrderDetails(String message,OrderResponse orderHistoryResponse) {
        orderPlacedView.loadOrderDetails(message,orderHistoryResponse);
    }

    @Override
    public void onError(String message, Type type) {
        // The view gets true with the message and type.
        orderPlacedView.showMessage(true, message, type);
    }
}
