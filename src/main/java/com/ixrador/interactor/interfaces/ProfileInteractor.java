/*
 * Declares loading and updating the customer profile. The listener separates a loaded UserInfo,
 * update success and failure messages, and an error that carries both a display Type and an error
 * Type.
 */
package com.ixrador.interactor.interfaces;

import android.content.Context;

import com.galtetro.models.Customer;
import com.galtetro.models.UserInfo;
import com.ixrador.util.Type;

public interface ProfileInteractor {

    void loadProfile(Context context, OnProfileFinishListener listener);

    void updateProfile(Context context, Customer customer, OnProfileFinishListener listener);

    interface OnProfileFinishListener {

        void onUpdateSuccess(String s);

        void onUpdateFialure(String message);

        void onSuccess(String message, UserInfo userInfo, Type type);

        void onError(String errormssg, Type type, Type errorType);
    }


}
