/*
 * Sits between the sign-up screen and the interactor: registerUser hands the user to the
 * interactor with this presenter as the listener, and the interactor's success or error callback
 * hides the view's progress before navigating or showing the message.
 */
package com.ixrador.presenter.impl;

import android.content.Context;

import com.galtetro.models.User;
import com.ixrador.interactor.impl.SignUpInteractorImpl;
import com.ixrador.interactor.interfaces.SignUpInteractor;
import com.ixrador.presenter.interfaces.SignUpPresenter;
import com.ixrador.util.Type;
import com.ixrador.views.SignUpView;

public class SignUpPresenterImpl implements SignUpPresenter, SignUpInteractor.OnSignUpFinishedListener {

    private SignUpView signUpView;
    /**
     * Created in the constructor; each presenter owns its own interactor.
     */
    private SignUpInteractor signUpInteractor;

    public SignUpPresenterImpl(SignUpView signUpView) {
        this.signUpView = signUpView;
        this.signUpInteractor = new SignUpInteractorImpl();
    }

    @Override
    public void registerUser(Context context, User user) {
        signUpInteractor.signup(context, user, this);
    }

    @Override
    public void onSuccess(String message) {
        signUpView.hideProgress();
        // The success message is not shown; the view simply moves on.
        signUpView.navigateToProperClass();
    }

    @Override
    public void onError(String message, Type type) {
        signUpView.hideProgress();
        // Errors are always shown with the dialog flag set to true.
        signUpView.showMessage(true, message, type);
    }
}
