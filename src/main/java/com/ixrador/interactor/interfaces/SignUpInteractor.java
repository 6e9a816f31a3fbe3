/*
 * Declares user registration from a User model, with a success message or a typed error.
 */
package com.ixrador.interactor.interfaces;

import android.content.Context;

import com.galtetro.models.User;
import com.ixrador.util.Type;

public interface SignUpInteractor {

    void signup(Context context, User user, OnSignUpFinishedListener listener);

    interface OnSignUpFinishedListener {
        void onSuccess(String message);
        void onError(String message, Type type);
    }


}
