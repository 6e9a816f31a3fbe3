/*
 * Declares progress, navigation and message methods for a sign-up screen.
 */
package com.ixrador.views;

import com.ixrador.util.Type;

public interface SignUpView {

    void showProgress();

    void hideProgress();

    void navigateToProperClass();

    void showMessage(boolean dialogFlag,String message, Type type);
}
