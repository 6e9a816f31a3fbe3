package com.ixrador.presenter.interfaces;

import android.content.Context;

public interface PaymentTypePresenter {
    void loadPaymentTypes(Context context);

    void placeOrder(Context mContext, String isRecurring, String isGift, String recurringMode,
                    Boolean isCoupon, Boolean isGiftCode);
}
