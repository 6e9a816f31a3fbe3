/*
 * Binds EmptyCartFragment's back-to-shopping button and routes its clicks to ProccedTopay; unbind
 * clears the field and listener once.
 */
package com.ixrador.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrador.R;

public class EmptyCartFragment_ViewBinding implements Unbinder {
  private EmptyCartFragment target;

  private View view2131361853;

  @UiThread
  public EmptyCartFragment_ViewBinding(final EmptyCartFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the emptyCartView field and the click handler, so the view is cast
    // separately after it is found.
    view = Utils.findRequiredView(source, R.id.cartBackShopping, "field 'emptyCartView' and method 'ProccedTopay'");
    target.emptyCartView = Utils.castView(view, R.id.cartBackShopping, "field 'emptyCartView'", Button.class);
    view2131361853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ProccedTopay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyCartView = null;

    view2131361853.setOnClickListener(null);
    view2131361853 = null;
  }
}
