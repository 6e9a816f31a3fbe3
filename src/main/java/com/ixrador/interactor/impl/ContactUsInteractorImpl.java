package com.ixrador.interactor.impl;

import android.content.Context;

import com.ixrador.interactor.interfaces.ContactUsInteractor;

/**
 * <h1>ContactUsInteractor Implementation</h1>
 * <p>
 * Loading the contact us form is a no-op here.
 *
 */

public class ContactUsInteractorImpl implements ContactUsInteractor {

    /**
     * Does nothing and never calls the listener, so callers must not wait for a callback.
     */
    @Override
    public void loadContactus(Context context, String name, String email, String phone, String content, OnContactusFinishedListener listener) {
    }
}
