/*
 * Declares a single loader for one order's details, chosen by its int id.
 */
package com.ixrador.presenter.interfaces;

import android.content.Context;

public interface OrderPlacedPresenter {
    void loadOrderDetails(Context mContext, int orderId);
}
