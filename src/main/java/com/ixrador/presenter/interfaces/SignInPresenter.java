/*
 * Declares sign-in by username and password, sign-out with an access token, profile loading, and
 * an email check that returns a boolean.
 */
package com.ixrador.presenter.interfaces;

import android.content.Context;

public interface SignInPresenter {
    void validateCredentials(Context context, String username, String password);

    void signOut(Context context, String accessToken);

    void loadProfile(Context context);

    boolean validateEmail(String email);
}
