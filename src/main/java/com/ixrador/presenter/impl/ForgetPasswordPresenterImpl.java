/*
 * Drives the password recovery screen. Four requests go to the interactor with this presenter as
 * the listener: forget password by email, send an OTP, reset with an OTP, and search for a
 * customer. Each callback passes its result to one view method. The error and OTP callbacks hide
 * the progress indicator before updating the view; the other callbacks leave it as it is.
 */
package com.ixrador.presenter.impl;

import android.content.Context;

import com.galtetro.models.CustomerSearch;
import com.galtetro.models.GenericResponse;
import com.galtetro.models.OtpUserInfo;
import com.galtetro.models.SendOTPResponse;
import com.galtetro.models.User;
import com.ixrador.interactor.impl.ForgetPasswordInteractorImpl;
import com.ixrador.interactor.interfaces.ForgetPasswordInteractor;
import com.ixrador.presenter.interfaces.ForgetPasswordPresenter;
import com.ixrador.util.Type;
import com.ixrador.views.ForgetPasswordView;

public class ForgetPasswordPresenterImpl implements ForgetPasswordPresenter, ForgetPasswordInteractor.OnForgetPasswordFinishedListener {
    private ForgetPasswordView forgetPasswordView;
    private ForgetPasswordInteractor forgetPasswordInteractor;

    public ForgetPasswordPresenterImpl(ForgetPasswordView forgetPasswordView){
        this.forgetPasswordView = forgetPasswordView;
        forgetPasswordInteractor = new ForgetPasswordInteractorImpl();
    }

    @Override
    public void onSuccess(String message) {
        // The message is not shown; a success only makes the view navigate on.
        forgetPasswordView.navigateToProperClass();
    }

    @Override
    public void onError(String message, Type responseFrom) {
        // Hiding the progress first means the indicator is gone by the time the error message
        // appears.
        forgetPasswordView.hideProgress();
        forgetPasswordView.showMessage(true,message, responseFrom);
    }

    @Override
    public void OtpResponse(SendOTPResponse sendOTPResponse) {
        // Same order as in onError: the indicator is hidden, then the view gets the OTP response.
        forgetPasswordView.hideProgress();
        forgetPasswordView.sendOTPResponse(sendOTPResponse);
    }

    @Override
    public void restPasswodResponse(GenericResponse genericResponse) {
        // The reset outcome is passed on as a GenericResponse; the view decides what it means.
        forgetPasswordView.restPasswordResponse(genericResponse);
    }

    @Override
    public void customerSearchResponse(OtpUserInfo otpUserInfo) {
        // The search result reaches the view as an OtpUserInfo, not as a list.
        forgetPasswordView.customSearchResponse(otpUserInfo);
    }

    @Override
    public void forgetPassword(Context context,String email) {
        forgetPasswordInteractor.forgetPassword(context,email, this);
    }

    @Override
    public void sendOTP(Context context, User user) {
        forgetPasswordInteractor.sendOTP(context,user,this);
    }

    @Override
    public void resetPasswordWithOtp(String userName, String otp, String password, String rePassword) {
        // Unlike forgetPassword and sendOTP, the reset takes no Context.
        forgetPasswordInteractor.restPasswordWithOtp(userName,password,otp,rePassword,this);
    }

    @Override
    public void customerSearch(CustomerSearch customerSearch) {
        // No Context is passed; the result comes back through customerSearchResponse.
        forgetPasswordInteractor.customerSearch(customerSearch,this);
    }
}
