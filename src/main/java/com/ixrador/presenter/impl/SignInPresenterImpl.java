/*
 * Connects the sign-in screen to its interactor. Each request method forwards the context and
 * inputs to a SignInInteractorImpl and passes this presenter as the listener. The interactor's
 * callbacks then become calls on the SignInView held since construction. A sign-in success
 * navigates home, a loaded profile goes to the view, an error becomes a shown message, and a
 * logout success is relayed unchanged.
 */
package com.ixrador.presenter.impl;

import android.content.Context;

import com.galtetro.models.UserInfo;
import com.ixrador.interactor.impl.SignInInteractorImpl;
import com.ixrador.interactor.interfaces.SignInInteractor;
import com.ixrador.presenter.interfaces.SignInPresenter;
import com.ixrador.util.Type;
import com.ixrador.views.SignInView;

public class SignInPresenterImpl implements
        SignInPresenter, SignInInteractor.OnSigninFinishedListener {

    private SignInView signInView;
    private SignInInteractor signInInteractor;

    public SignInPresenterImpl(SignInView signInView) {
        this.signInView = signInView;
        // The interactor is created here rather than passed in, so each presenter instance owns
        // its own SignInInteractorImpl.
        this.signInInteractor = new SignInInteractorImpl();
    }

    @Override
    public void validateCredentials(Context context, String username, String password) {
        // Passes this presenter as the callback target, so the outcome arrives later through the
        // OnSigninFinishedListener methods below rather than as a return value.
        signInInteractor.signIn(context, username, password, this);
    }

    @Override
    public void signOut(Context context, String accessToken) {
        signInInteractor.signOut(context, accessToken, this);
    }

    @Override
    public void loadProfile(Context context) {
        signInInteractor.loadProfile(context, this);
    }

    @Override
    public boolean validateEmail(String email) {
        return false;
    }

    @Override
    public void onSuccess(String message) {
        // The message text is not used; any sign-in success leads straight to the home screen.
        signInView.navigateToHome();
    }

    @Override
    public void onSuccessProfile(String message, UserInfo info, Type type) {
        signInView.loadProfile(info);
    }

    @Override
    public void onError(String message, Type type) {
        // Every error is shown with the flag true, and the type is forwarded unchanged.
        signInView.showMessage(true, message, type);
    }

    @Override
    public void onSuccessLogout(String message) {
        signInView.onSuccessLogout(message);
    }

}
