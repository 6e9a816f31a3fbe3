/*
 * Declares a single password change operation whose listener separates an update success, an
 * update failure message and a typed error.
 */
package com.ixrador.interactor.interfaces;

import android.content.Context;

import com.ixrador.util.Type;

public interface ChangePasswordInteractor {

    void changePassword(Context context, String newPassword, onChangePasswordListener listener);

    interface onChangePasswordListener {
        void onUpdateSuccess(String message);
        void onUpdateFialure(String message);
        void onError(String s, Type type, Type errorType);
    }
}
