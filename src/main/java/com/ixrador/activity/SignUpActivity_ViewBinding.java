/*
 * Binds SignUpActivity's eight form fields and its submit button from a root view. The constructor
 * resolves each id, assigns the text fields directly, and attaches a click listener that calls
 * submitClicked. Only the submit button is kept in a field, because it is the one view whose
 * listener unbind must remove. unbind clears the activity's view references and may run only once.
 */
package com.ixrador.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrador.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  private View view2131362143;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Searches the whole activity window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not an EditText, so a layout missing a
    // field fails at bind time instead of on submit.
    target.firstNameView = Utils.findRequiredViewAsType(source, R.id.firstNameId, "field 'firstNameView'", EditText.class);
    target.mobileNoView = Utils.findRequiredViewAsType(source, R.id.mobileNoId, "field 'mobileNoView'", EditText.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.emailId, "field 'emailView'", EditText.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.passwordId, "field 'passwordView'", EditText.class);
    target.houseNoView = Utils.findRequiredViewAsType(source, R.id.houseNoId, "field 'houseNoView'", EditText.class);
    target.districtView = Utils.findRequiredViewAsType(source, R.id.districtId, "field 'districtView'", EditText.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateId, "field 'stateView'", EditText.class);
    target.pinView = Utils.findRequiredViewAsType(source, R.id.pinId, "field 'pinView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitId, "method 'submitClicked'");
    view2131362143 = view;
    // Debouncing drops a repeat tap that arrives before the previous click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstNameView = null;
    target.mobileNoView = null;
    target.emailView = null;
    target.passwordView = null;
    target.houseNoView = null;
    target.districtView = null;
    target.stateView = null;
    target.pinView = null;

    // Removing the listener drops its captured reference to the activity.
    view2131362143.setOnClickListener(null);
    view2131362143 = null;
  }
}
