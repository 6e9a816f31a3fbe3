/*
 * Binds a ChangePasswordFragment to its layout. The constructor fills the fragment's header and
 * password fields from source and routes back and submit clicks to onBackPressed and
 * onSubmitClicked through debouncing listeners. unbind is allowed once; it nulls those fields and
 * detaches both listeners.
 */
package com.ixrador.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrador.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a second unbind is rejected.
   */
  private ChangePasswordFragment target;

  private View view2131361837;

  /**
   * Holds the submit view only for listener removal; the fragment has no field for it.
   */
  private View view2131362041;

  @UiThread
  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    // Found untyped first so the same instance is both cast into backView and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.backViewId, "field 'backView' and method 'onBackPressed'");
    target.backView = Utils.castView(view, R.id.backViewId, "field 'backView'", ImageView.class);
    view2131361837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.headerMenuView = Utils.findRequiredViewAsType(source, R.id.header_menu, "field 'headerMenuView'", ImageView.class);
    target.headerTitleView = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitleView'", TextView.class);
    target.appIconView = Utils.findRequiredViewAsType(source, R.id.appIcon, "field 'appIconView'", ImageView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchView'", ImageView.class);
    target.cartLayout = Utils.findRequiredViewAsType(source, R.id.cartbuttonlayout, "field 'cartLayout'", RelativeLayout.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPasswordId, "field 'newPassword'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirmPasswordId, "field 'confirmPassword'", EditText.class);
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.oldPasswordId, "field 'oldPassword'", EditText.class);
    // The lookup fails with an error naming onSubmitClicked if the layout lacks the submit ID.
    view = Utils.findRequiredView(source, R.id.passwordSubmitId, "method 'onSubmitClicked'");
    view2131362041 = view;
    // Debouncing ignores repeat taps that come before it re-enables. This limits duplicate submits
    // and the extra progress dialogs each submit would open.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // Throws on a second call because the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.headerMenuView = null;
    target.headerTitleView = null;
    target.appIconView = null;
    target.searchView = null;
    target.cartLayout = null;
    target.newPassword = null;
    target.confirmPassword = null;
    target.oldPassword = null;

    // The listeners capture the fragment, so detaching them stops these views from keeping it
    // reachable.
    view2131361837.setOnClickListener(null);
    view2131361837 = null;
    view2131362041.setOnClickListener(null);
    view2131362041 = null;
  }
}
