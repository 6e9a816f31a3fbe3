/*
 * Declares the password recovery steps: a reset request by email, sending an OTP for a user, a
 * customer search, and a reset using an OTP code with a new and a confirming password.
 */
package com.ixrador.presenter.interfaces;

import android.content.Context;

import com.galtetro.models.CustomerSearch;
import com.galtetro.models.User;

public interface ForgetPasswordPresenter {
    void forgetPassword(Context mContext, String email);

    void sendOTP(Context mContext, User user);

    void customerSearch(CustomerSearch customerSearch);

    void resetPasswordWithOtp(String userName, String otpCode, String newPassword, String confirmPassword);
}
