/*
 * Sign-in screen: it reads a username and password, checks that neither is empty, and passes them
 * to the presenter, which reports back through the SignInView callbacks. A non-cancelable spinner
 * goes up before the credential check. It stays up through the navigateToHome and loadProfile
 * round trip, and is dismissed only in loadProfile or showMessage. After the profile arrives,
 * Helper opens the main screen and this activity finishes, so Back does not return to sign-in.
 */
package com.ixrador.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.galtetro.models.UserInfo;
import com.ixrador.R;
import com.ixrador.helpers.STPMessages;
import com.ixrador.presenter.impl.SignInPresenterImpl;
import com.ixrador.presenter.interfaces.SignInPresenter;
import com.ixrador.util.Helper;
import com.ixrador.util.Type;
import com.ixrador.views.SignInView;

public class SignInActivity extends BaseActivity implements SignInView {
    EditText edtUsername;
    EditText edtPassword;
    ImageView imgEmail;
    ImageView imgPassword;
    private Context context;
    /**
     * Created in init with this activity as its view, so the presenter's results arrive through
     * the SignInView methods below.
     */
    private SignInPresenter presenter;
    private Helper helper;
    /**
     * A new dialog is created on each showProgress call; the null check in hideProgress covers a
     * callback that arrives before any dialog exists.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void init() {
        context = this;
        presenter = new SignInPresenterImpl(this);
        helper = new Helper();
        findViewById(R.id.signup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, SignUpActivity.class));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.signin_layout;
    }

    void onFocusChange(View view, boolean hasFocus) {
        // Highlights the e-mail icon through its selected state while the field has focus.
        imgEmail.setSelected(hasFocus);
    }

    void onFocusChangePassword(View view, boolean hasFocus) {
        imgPassword.setSelected(hasFocus);
    }

    void onSignInClicked() {
        // The username is trimmed, so input of only spaces counts as empty; the password is used
        // as typed, so surrounding spaces stay part of it.
        String username = edtUsername.getText().toString().trim();
        String password = edtPassword.getText().toString();
        if (TextUtils.isEmpty(username)) {
            new STPMessages().showToast("User name cannot be empty", context);
        } else if (TextUtils.isEmpty(password)) {
            new STPMessages().showToast("Password cannot be empty", context);
        } else {
            // The dialog goes up before the request so that it blocks further taps until a
            // callback hides it.
            showProgress();
            presenter.validateCredentials(context, username, password);
        }
    }

    void onForgetPasswordClicked() {
        startActivity(new Intent(context, ForgetPasswordActivity.class));
    }

    @Override
    public void showProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // Signed in: the profile holds the store attribute that Home needs
    @Override
    public void navigateToHome() {
        presenter.loadProfile(context);
    }

    @Override
    public void loadProfile(UserInfo commonUser) {
        // Dismisses the dialog that has been up since onSignInClicked; finish() then removes
        // sign-in so Back does not return to it.
        hideProgress();
        helper.navigateToActivity(context, Type.MAIN);
        finish();
    }

    @Override
    public void onSuccessLogout(String message) {
    }

    @Override
    public void showMessage(boolean dialogFlag, String message, Type type) {
        // Any reported message ends the wait: the dialog is hidden and the text is shown as a
        // toast, whatever dialogFlag and type hold.
        hideProgress();
        new STPMessages().showToast(message, context);
    }
}
