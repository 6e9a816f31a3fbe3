/*
 * Connects the sign-in layout to a SignInActivity. The constructor looks up each required view
 * under a root view, stores the two text fields and two icons in the activity, and attaches focus
 * and click listeners that forward to the activity's handlers. The four views that carry listeners
 * are also kept in fields so unbind can detach them later. unbind may run once after construction;
 * a second call throws because the target is already cleared.
 */
package com.ixrador.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrador.R;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind sets it to null and uses that null to
   * detect a repeated call.
   */
  private SignInActivity target;

  private View view2131362191;

  private View view2131362039;

  private View view2131362115;

  private View view2131361936;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.username, "field 'edtUsername' and method 'onFocusChange'");
    target.edtUsername = Utils.castView(view, R.id.username, "field 'edtUsername'", EditText.class);
    view2131362191 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.password, "field 'edtPassword' and method 'onFocusChangePassword'");
    target.edtPassword = Utils.castView(view, R.id.password, "field 'edtPassword'", EditText.class);
    view2131362039 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChangePassword(p0, p1);
      }
    });
    target.imgEmail = Utils.findRequiredViewAsType(source, R.id.imgEmailId, "field 'imgEmail'", ImageView.class);
    target.imgPassword = Utils.findRequiredViewAsType(source, R.id.imgPassId, "field 'imgPassword'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.signin, "method 'onSignInClicked'");
    view2131362115 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap does not reach onSignInClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'onForgetPasswordClicked'");
    view2131361936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPasswordClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // Reading target into a local first lets a repeated unbind be detected and rejected before
    // anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUsername = null;
    target.edtPassword = null;
    target.imgEmail = null;
    target.imgPassword = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture the activity.
    view2131362191.setOnFocusChangeListener(null);
    view2131362191 = null;
    view2131362039.setOnFocusChangeListener(null);
    view2131362039 = null;
    view2131362115.setOnClickListener(null);
    view2131362115 = null;
    view2131361936.setOnClickListener(null);
    view2131361936 = null;
  }
}
