/*
 * Declares one void call that requests a change to a new password.
 */
package com.ixrador.presenter.interfaces;

import android.content.Context;

public interface ChangePasswordPresenter {
    void changePassword(Context mContext, String newPassword);
}
