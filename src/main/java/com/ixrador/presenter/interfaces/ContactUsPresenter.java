package com.ixrador.presenter.interfaces;

import android.content.Context;

public interface ContactUsPresenter {
    void loadContactdetails(Context context, String customerId, String name, String email, String message);
}
