/*
 * Sends the contact form fields from the view to its interactor, with this presenter as the
 * listener. Only errors reach the view. The success and loading callbacks leave the view
 * untouched, so the view gets no update from this presenter after a successful send.
 */
package com.ixrador.presenter.impl;

import android.content.Context;

import com.ixrador.interactor.impl.ContactUsInteractorImpl;
import com.ixrador.interactor.interfaces.ContactUsInteractor;
import com.ixrador.presenter.interfaces.ContactUsPresenter;
import com.ixrador.util.Type;
import com.ixrador.views.ContactusView;

public class ContactUsPresenterImpl implements ContactUsPresenter, ContactUsInteractor.OnContactusFinishedListener {
    private ContactusView contactusView;
    /**
     * Created in the constructor and used for every contact request from this presenter.
     */
    private ContactUsInteractor contactUsInteractor;

    public ContactUsPresenterImpl(ContactusView contactusView){
        this.contactusView = contactusView;
        contactUsInteractor = new ContactUsInteractorImpl();
    }

    @Override
    public void loadContactdetails(Context context,String name, String email, String phone, String message) {
        // The name, email, phone and message are forwarded in the same order and are not checked
        // by this presenter.
        contactUsInteractor.loadContactus(context,name,email,phone,message, this);
    }

    @Override
    public void onSuccess(String message) {

    }

    @Override
    public void onError(String message, Type type) {
        // true is passed as the first argument, along with the type the interactor reported.
        contactusView.showMessage(true, message, type);
    }

    @Override
    public void onLoading(String message) {

    }
}
