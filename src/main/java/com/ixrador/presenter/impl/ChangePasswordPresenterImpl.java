/*
 * Sends a password change from the view to its interactor and routes the three outcomes back. A
 * success shows the message on its own, a reported failure shows it with false and the fixed type
 * CHANGE_PASSWORD, and an error shows it with true and the request type.
 */
package com.ixrador.presenter.impl;

import android.content.Context;

import com.ixrador.interactor.impl.ChangePasswordInteractorImpl;
import com.ixrador.interactor.interfaces.ChangePasswordInteractor;
import com.ixrador.presenter.interfaces.ChangePasswordPresenter;
import com.ixrador.util.Type;
import com.ixrador.views.ChangePasswordView;

public class ChangePasswordPresenterImpl implements ChangePasswordPresenter, ChangePasswordInteractor.onChangePasswordListener {
    private ChangePasswordView changepasswordView;
    private ChangePasswordInteractor changepasswordInteractor;

    public ChangePasswordPresenterImpl(ChangePasswordView changepasswordView){
        this.changepasswordView = changepasswordView;
        changepasswordInteractor = new ChangePasswordInteractorImpl();
    }

    @Override
    public void changePassword(Context context, String passwrd) {
        // This presenter is the listener, so the outcome comes back through exactly the callbacks
        // below.
        changepasswordInteractor.changePassword(context,passwrd, this);
    }


    @Override
    public void onUpdateSuccess(String message) {
        changepasswordView.showMessage(message);
    }

    @Override
    public void onUpdateFialure(String message) {
        // Unlike onError, this passes false as the first argument and fixes the type to
        // CHANGE_PASSWORD, whatever request was made.
        changepasswordView.showMessage(false, message, Type.CHANGE_PASSWORD);
    }

    @Override
    public void onError(String message, Type type, Type errorType) {
        // The errorType is not passed on; the view sees only the request type.
        changepasswordView.showMessage(true, message, type);
    }
}
