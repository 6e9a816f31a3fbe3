/*
 * Declares progress, message and order-detail methods for the screen shown after an order is
 * placed.
 */
package com.ixrador.views;

import com.galtetro.models.OrderResponse;
import com.ixrador.util.Type;

public interface OrderPlacedView {

    void showProgress();

    void hideProgress();

    void showMessage(boolean dialogFlag, String message, Type type);

    void loadOrderDetails(String message, OrderResponse orderResponse);
}
