/*
 * Declares one void call that registers a user from a User object.
 */
package com.ixrador.presenter.interfaces;

import android.content.Context;

import com.galtetro.models.User;

public interface SignUpPresenter {
    void registerUser(Context context, User user);
}
