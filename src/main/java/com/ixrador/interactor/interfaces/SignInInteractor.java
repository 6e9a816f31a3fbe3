/*
 * Declares sign-in with a username and password, profile loading, and sign-out with an access
 * token, all reported to one listener. Its onError takes one Type, unlike SplashInteractor's
 * sign-out listener, which takes two.
 */
package com.ixrador.interactor.interfaces;

import android.content.Context;

import com.galtetro.models.UserInfo;
import com.ixrador.util.Type;

public interface SignInInteractor {
    void signIn(Context context, String username, String password, OnSigninFinishedListener listener);

    void loadProfile(Context context, OnSigninFinishedListener listener);

    void signOut(Context context, String accessToken, OnSigninFinishedListener listener);

    interface OnSigninFinishedListener {
        void onSuccess(String message);

        void onSuccessProfile(String message, UserInfo user, Type type);

        void onSuccessLogout(String message);

        void onError(String errormssg, Type type);
    }


}
