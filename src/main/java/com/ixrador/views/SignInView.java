/*
 * Declares progress, navigation, profile, logout and message methods for a sign-in screen.
 */
package com.ixrador.views;

import com.galtetro.models.UserInfo;
import com.ixrador.util.Type;

public interface SignInView {

    void showProgress();

    void hideProgress();

    void navigateToHome();

    void loadProfile(UserInfo commonUser);

    void onSuccessLogout(String message);

    void showMessage(boolean dialogFlag, String message, Type type);
}
