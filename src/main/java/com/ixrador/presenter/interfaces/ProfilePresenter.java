/*
 * Declares loading of the profile and sending an updated Customer object.
 */
package com.ixrador.presenter.interfaces;

import android.content.Context;

import com.galtetro.models.Customer;

public interface ProfilePresenter {
    void loadProfile(Context context);

    void updateProfile(Context mContext, Customer customer);
}
