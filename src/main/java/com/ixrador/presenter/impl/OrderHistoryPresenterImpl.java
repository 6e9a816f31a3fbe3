/*
 * Fetches a user's order list and the details of a single order through one interactor and sends
 * each result to the view. The list and the details come back through separate callbacks. Any
 * error is shown with the error flag set.
 */
package com.ixrador.presenter.impl;

import android.content.Context;

import com.galtetro.models.OrderResponse;
import com.ixrador.interactor.impl.OrderHistoryInteractorImpl;
import com.ixrador.interactor.interfaces.OrderHistoryInteractor;
import com.ixrador.presenter.interfaces.OrderHistoryPresenter;
import com.ixrador.util.Type;
import com.ixrador.views.OrderHistoryView;

public class OrderHistoryPresenterImpl implements OrderHistoryPresenter, OrderHistoryInteractor.OnOrderHistoryFinishListener {
    private OrderHistoryView orderHistoryView;
    /**
     * Created when the field is initialised, which happens before the constructor body runs.
     */
    private OrderHistoryInteractor orderHistoryInteractor = new OrderHistoryInteractorImpl();

    public OrderHistoryPresenterImpl(OrderHistoryView orderHistoryView){
        this.orderHistoryView = orderHistoryView;
    }

    @Override
    public void onSuccess(String message, OrderResponse orderResponse) {
        // The message is dropped; only the OrderResponse reaches the view.
        orderHistoryView.loadOrderHistory(orderResponse);
    }

    @Override
    public void onSuccessOrderDetails(String message,OrderResponse orderHistoryResponse) {
        // Unlike the list, the details callback passes the message on along with the response.
        orderHistoryView.loadOrderDetails(message,orderHistoryResponse);
    }

    @Override
    public void onError(String message, Type type) {
        orderHistoryView.showMessage(true, message, type);
    }

    @Override
    public void loadOrderHistory(Context context) {
        orderHistoryInteractor.loadOrderHistory(context,this);
    }

    @Override
    public void loadOrderDetails(Context context,int orderID) {
        // The orderID goes to the interactor unchanged, and the reply comes back through
        // onSuccessOrderDetails.
        orderHistoryInteractor.loadOrderDetails(context,orderID,this);
    }
}
