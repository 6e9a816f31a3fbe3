/*
 * Declares the splash screen's startup loads for config, navigation and banner data, plus sign-out
 * by access token.
 */
package com.ixrador.presenter.interfaces;

import android.content.Context;

public interface SplashPresenter {
    void loadConfig(Context context);

    void loadNavigation(Context context);

    void loadBanner(Context context);

    void signOut(Context context, String accessToken);
}
