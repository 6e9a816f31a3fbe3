/*
 * Declares only progress and message methods for a contact screen.
 */
package com.ixrador.views;

import com.ixrador.util.Type;

public interface ContactusView {

    void showProgress();

    void hideProgress();

    void showMessage(boolean dialogFlag,String message, Type type);
}
