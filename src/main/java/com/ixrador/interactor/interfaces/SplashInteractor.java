/*
 * Declares the config and banner loading and the sign-out used at startup. The Type passed in is
 * returned through onSuccess, which has separate slots for ConfigResponse and BannerResponse; the
 * implementation fills one slot and leaves the other null.
 */
package com.ixrador.interactor.interfaces;

import android.content.Context;

import com.galtetro.models.BannerResponse;
import com.galtetro.models.ConfigResponse;
import com.ixrador.util.Type;

public interface SplashInteractor {

    void loadConfig(Context context, OnSplashFinishListener listener, Type type);


    void loadBanner(Context context,OnSplashFinishListener listener, Type type);

    void signOut(Context context, String accessToken, OnSplashFinishListener listener);

    interface OnSplashFinishListener {

        void onSuccess(String s, Type type, ConfigResponse configResponse, BannerResponse bannerResponse);

        void onSuccessLogout(String message);

        /**
         * The first Type is the display type and the second is the error type.
         */
        void onError(String s, Type type, Type errorType);
    }
}
