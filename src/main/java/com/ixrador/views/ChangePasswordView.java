/*
 * Declares message, error and progress methods for a change-password screen, with two showMessage
 * overloads.
 */
package com.ixrador.views;

import com.ixrador.util.Type;

/**
 * The one-argument showMessage and the three-argument overload below coexist, so callers pick one
 * by argument count.
 */
public interface ChangePasswordView {
    void showMessage(String string);
    void ErrorMessage(String string);

    void showProgress();

    void hideProgress();

    void showMessage(boolean dialogFlag,String message, Type type);
}
