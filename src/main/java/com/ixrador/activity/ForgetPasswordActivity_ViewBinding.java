/*
 * Connects ForgetPasswordActivity's annotated fields and click handlers to its views. The
 * constructor looks up each view by id under source, assigns the five fields and sets debounced
 * click listeners on the send OTP and reset password buttons. unbind() clears all of these. The
 * one-argument constructor uses the window's decor view as the root.
 */
package com.ixrador.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrador.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View view2131361843;

  private View view2131361846;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field or method when the id is
    // missing, and the AsType variant also throws when the view has another type.
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.forgetUserNameId, "field 'edtUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendOtpId, "method 'onSendOtpClicked'");
    // Kept so unbind() can remove the listener again.
    view2131361843 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it is re-enabled after the
    // previous one, so a quick double tap runs onSendOtpClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendOtpClicked();
      }
    });
    target.resetPasswordLayout = Utils.findRequiredViewAsType(source, R.id.resetPasswordLayout, "field 'resetPasswordLayout'", LinearLayout.class);
    target.edtOtp = Utils.findRequiredViewAsType(source, R.id.otpId, "field 'edtOtp'", EditText.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.newPasswordId, "field 'edtNewPassword'", EditText.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.confirmPasswordId, "field 'edtConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.resetPasswordId, "method 'onResetPasswordClicked'");
    view2131361846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetPasswordClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind() throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUserName = null;
    target.resetPasswordLayout = null;
    target.edtOtp = null;
    target.edtNewPassword = null;
    target.edtConfirmPassword = null;

    // Removing the listeners stops the views from holding a reference to the activity.
    view2131361843.setOnClickListener(null);
    view2131361843 = null;
    view2131361846.setOnClickListener(null);
    view2131361846 = null;
  }
}
