/*
 * Screen for resetting a forgotten password in two stages. The typed user name is looked up
 * through the presenter, and the first customer found is sent an OTP. The name field then locks
 * and the OTP and new password fields appear. Submitting them asks the presenter to reset the
 * password for that customer, and the reply is shown before the screen closes. The presenter
 * answers through the ForgetPasswordView callbacks, and showProgress() is called before each
 * request.
 */
package com.ixrador.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtetro.models.CustomerSearch;
import com.galtetro.models.GenericResponse;
import com.galtetro.models.OtpUserInfo;
import com.galtetro.models.SendOTPResponse;
import com.galtetro.models.User;
import com.ixrador.R;
import com.ixrador.helpers.STPMessages;
import com.ixrador.presenter.impl.ForgetPasswordPresenterImpl;
import com.ixrador.presenter.interfaces.ForgetPasswordPresenter;
import com.ixrador.util.Type;
import com.ixrador.views.ForgetPasswordView;

public class ForgetPasswordActivity extends BaseActivity implements ForgetPasswordView {
    @BindView(R.id.forgetUserNameId)
    EditText edtUserName;
    @BindView(R.id.resetPasswordLayout)
    LinearLayout resetPasswordLayout;
    @BindView(R.id.otpId)
    EditText edtOtp;
    @BindView(R.id.newPasswordId)
    EditText edtNewPassword;
    @BindView(R.id.confirmPasswordId)
    EditText edtConfirmPassword;
    private Context context;
    private ForgetPasswordPresenter presenter;
    private ProgressDialog progressDialog;
    /**
     * Set from the first customer found, not from the typed text, and later passed to the reset
     * request. It stays null until an OTP has been requested.
     */
    private String userName;

    @Override
    protected void init() {
        context = this;
        presenter = new ForgetPasswordPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.forget_password_layout;
    }

    // First find the customer, then send the OTP to that customer
    @OnClick(R.id.sendOtpId)
    void onSendOtpClicked() {
        // Trimmed, so a name made only of spaces counts as empty.
        String name = edtUserName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            new STPMessages().showToast("User name cannot be empty", context);
        } else {
            showProgress();
            CustomerSearch customerSearch = new CustomerSearch();
            customerSearch.UserName = name;
            presenter.customerSearch(customerSearch);
        }
    }

    @Override
    public void customSearchResponse(OtpUserInfo otpUserInfo) {
        // A null or empty Customers list means no match, and the server's Message is shown
        // instead. When several customers match, only the first gets the OTP.
        if (otpUserInfo.Customers != null && otpUserInfo.Customers.size() > 0) {
            User user = new User();
            user.UserName = otpUserInfo.Customers.get(0).UserName;
            user.MobileNo = otpUserInfo.Customers.get(0).MobileNo;
            userName = user.UserName;
            presenter.sendOTP(context, user);
        } else {
            showMessage(true, otpUserInfo.Message, Type.ERROR);
        }
    }

    @Override
    public void sendOTPResponse(SendOTPResponse sendOTPResponse) {
        new STPMessages().showToast(sendOTPResponse.Message, context);
        // Locking the name keeps the OTP tied to the customer held in userName.
        edtUserName.setEnabled(false);
        resetPasswordLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.resetPasswordId)
    void onResetPasswordClicked() {
        String otp = edtOtp.getText().toString().trim();
        // Unlike the OTP, passwords are not trimmed, so leading or trailing spaces count.
        String password = edtNewPassword.getText().toString();
        String confirmPassword = edtConfirmPassword.getText().toString();
        if (TextUtils.isEmpty(otp)) {
            new STPMessages().showToast("OTP cannot be empty", context);
        } else if (TextUtils.isEmpty(password)) {
            new STPMessages().showToast("Password cannot be empty", context);
        } else if (!password.equals(confirmPassword)) {
            new STPMessages().showToast("Passwords do not match", context);
        } else {
            showProgress();
            // confirmPassword is sent as well, although it already equals password here.
            presenter.resetPasswordWithOtp(userName, otp, password, confirmPassword);
        }
    }

    @Override
    public void restPasswordResponse(GenericResponse genericResponse) {
        hideProgress();
        new STPMessages().showToast(genericResponse.Message, context);
        navigateToProperClass();
    }

    // Back to the sign-in screen that opened this one
    @Override
    public void navigateToProperClass() {
        finish();
    }

    @Override
    public void showProgress() {
        // A new dialog is made on each call and the field keeps only the latest, so hideProgress()
        // can dismiss only that one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Does nothing when no dialog exists or the current one is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showMessage(boolean dialogFlag, String message, Type type) {
        // dialogFlag and type are ignored; every message becomes a toast.
        hideProgress();
        new STPMessages().showToast(message, context);
    }
}
