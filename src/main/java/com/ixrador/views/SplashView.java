/*
 * Declares navigation, logout, configuration and message methods for a splash screen; unlike most
 * views here it has no progress methods.
 */
package com.ixrador.views;

import com.galtetro.models.BannerResponse;
import com.galtetro.models.ConfigResponse;
import com.ixrador.util.Type;

public interface SplashView {


    /**
     * The BannerResponse travels with the navigation call to the next screen.
     */
    void navigateToProperClass(BannerResponse featureResponse);

    void onSuccessLogout(String message);

    void showProperView(ConfigResponse configResponse);

    void showMessage(boolean dialogFlag, String message, Type type);
}
