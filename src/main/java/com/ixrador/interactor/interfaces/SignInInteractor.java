package com.ixrador.interactor.interfaces;

import android.content.Context;

import com.galtetro.models.UserInfo;
import com.ixrador.util.Type;

public interface SignInInteractor {
    void signIn(Context context, String username, String password, OnSigninFinishedListener listener);

    void loadProfile(Context context, OnSigninFinishedListener listener);

    void signOut(Context context, String accessToken, OnSigninFinishedListener listener);

    interface OnSigninFinishedListener {
        void onSuccess(String acessToken);

        void onSuccessProfile(String acessToken, UserInfo user, Type valiadte_profile);

        void onSuccessLogout(String acessToken);

        void onError(String errormssg, Type demand);
    }


}
