/*
 * Loads and updates the user profile through its interactor. The success callback branches on
 * which request finished, and the error callback branches on the request type. Separate update
 * callbacks report a success message or a failure message to the view on their own.
 */
package com.ixrador.presenter.impl;

import android.content.Context;

import com.galtetro.models.Customer;
import com.galtetro.models.UserInfo;
import com.ixrador.interactor.impl.ProfileInteractorImpl;
import com.ixrador.interactor.interfaces.ProfileInteractor;
import com.ixrador.presenter.interfaces.ProfilePresenter;
import com.ixrador.util.Logs;
import com.ixrador.util.Type;
import com.ixrador.views.ProfileView;

public class ProfilePresenterImpl implements ProfilePresenter, ProfileInteractor.OnProfileFinishListener {
    private ProfileView profileView;
    /**
     * Created when the field is initialised, before the constructor body runs.
     */
    private ProfileInteractor profileInteractor = new ProfileInteractorImpl();

    public ProfilePresenterImpl(ProfileView profileView){
        this.profileView = profileView;
    }

    @Override
    public void onSuccess(String message,UserInfo userInfo, Type responseFrom) {
        // For example, LOAD_PROFILE passes the userInfo to loadProfile, while UPDATE_PROFILE
        // passes only the message to updateProfile and drops the userInfo. Any other type is just
        // logged.
        switch (responseFrom){
            case LOAD_PROFILE: profileView.loadProfile(userInfo); break;
            case UPDATE_PROFILE: profileView.updateProfile(message); break;
            default:
                Logs.e("error","Unknown Error");
        }
    }
    @Override
    public void onError(String message, Type type, Type responseFrom) {
        // The switch tests type, but the view is given responseFrom. For example, LOAD_PROFILE or
        // UPDATE_PROFILE falls through to showMessage, while any other type only hides the
        // progress and shows nothing.
        switch (type){
            case LOAD_PROFILE:
            case UPDATE_PROFILE: profileView.showMessage(true, message, responseFrom); break;
            default: profileView.hideProgress();
        }
    }

    @Override
    public void onUpdateSuccess(String message) {
        profileView.showMessage(message);
    }

    @Override
    public void onUpdateFialure(String message) {
        // A failure goes to the view's ErrorMessage, not to showMessage.
        profileView.ErrorMessage(message);
    }

    @Override
    public void loadProfile(Context context) {
        profileInteractor.loadProfile(context, this);
    }
    @Override
    public void updateProfile(Context context,Customer customer) {
        // The Customer is passed unchanged; the outcome comes back through onSuccess with
        // UPDATE_PROFILE or through the update callbacks.
        profileInteractor.updateProfile(context,customer, this);
    }

}
