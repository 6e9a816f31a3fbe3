/*
 * Declares loading of the whole order history and of one order's details by its int id.
 */
package com.ixrador.presenter.interfaces;

import android.content.Context;

public interface OrderHistoryPresenter {
    void loadOrderHistory(Context mContext);
    void loadOrderDetails(Context mContext, int orderId);
}
