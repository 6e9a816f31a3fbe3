/*
 * Submits a contact form made of name, email, phone and message. The listener gets onLoading, an
 * onError with a single Type, or onSuccess.
 */
package com.ixrador.interactor.interfaces;

import android.content.Context;

import com.ixrador.util.Type;

public interface ContactUsInteractor {
    void loadContactus(Context context, String firstName, String email, String phone, String message, OnContactusFinishedListener listener);

    interface OnContactusFinishedListener {
        void onLoading(String message);

        void onError(String message, Type type);

        void onSuccess(String message);
    }
}
