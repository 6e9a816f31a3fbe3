/*
 * Declares progress and message methods plus two receivers for order results on an order history
 * screen.
 */
package com.ixrador.views;

import com.galtetro.models.OrderResponse;
import com.ixrador.util.Type;

public interface OrderHistoryView {

    void showProgress();

    void hideProgress();

    void showMessage(boolean dialogFlag, String message, Type type);
    void loadOrderHistory(OrderResponse orderResponse);

    /**
     * Takes the same OrderResponse type as loadOrderHistory, plus a message string.
     */
    void loadOrderDetails(String message,OrderResponse orderResponse);

}
