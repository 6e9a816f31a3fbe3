/*
 * Declares the password-recovery steps: search for a customer, send an OTP, and reset the password
 * with that OTP, plus a separate email-based reset. Results reach one listener, with a callback
 * typed for each step's response model and shared onSuccess and onError callbacks that take plain
 * messages.
 */
package com.ixrador.interactor.interfaces;

import android.content.Context;

import com.galtetro.models.CustomerSearch;
import com.galtetro.models.GenericResponse;
import com.galtetro.models.OtpUserInfo;
import com.galtetro.models.SendOTPResponse;
import com.galtetro.models.User;
import com.ixrador.util.Type;

public interface ForgetPasswordInteractor {

    void customerSearch(CustomerSearch customerSearch, OnForgetPasswordFinishedListener listener);

    void sendOTP(Context context, User user, OnForgetPasswordFinishedListener listener);

    /**
     * This takes no Context, and both the new password and its confirmation are passed in.
     */
    void restPasswordWithOtp(String userName, String newPassword, String otp, String confirmPassword, OnForgetPasswordFinishedListener listener);

    void forgetPassword(Context context, String emailAddress, OnForgetPasswordFinishedListener listener);

    interface OnForgetPasswordFinishedListener {

        void onError(String message, Type type);

        void onSuccess(String message);

        /**
         * Carries the SendOTPResponse model rather than a message string.
         */
        void OtpResponse(SendOTPResponse sendOTPResponse);

        void restPasswodResponse(GenericResponse genericResponse);

        void customerSearchResponse(OtpUserInfo otpUserInfo);
    }
}
