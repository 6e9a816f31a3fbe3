/*
 * Binds OrderPlacedFragment's views. The constructor looks up the continue-shopping Button and
 * eight TextViews by id and stores them in the fragment's fields, and it sends button clicks to
 * continueShopping. unbind, which is allowed only once, nulls every bound field and removes the
 * click listener from the stored button view.
 */
package com.ixrador.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrador.R;

public class OrderPlacedFragment_ViewBinding implements Unbinder {
  private OrderPlacedFragment target;

  /**
   * Holds the button view so that unbind can remove its click listener.
   */
  private View view2131361886;

  @UiThread
  public OrderPlacedFragment_ViewBinding(final OrderPlacedFragment target, View source) {
    this.target = target;

    View view;
    // The same view is both the btnContinueShop field and the click source, so it is found once
    // and then cast to Button.
    view = Utils.findRequiredView(source, R.id.continueShop, "field 'btnContinueShop' and method 'continueShopping'");
    target.btnContinueShop = Utils.castView(view, R.id.continueShop, "field 'btnContinueShop'", Button.class);
    view2131361886 = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables itself, so
    // continueShopping is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueShopping();
      }
    });
    // Each required lookup throws an exception naming the field when the layout lacks the id or
    // the view has a different type.
    target.txtOrderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'txtOrderId'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.name, "field 'txtName'", TextView.class);
    target.txtPhoneNo = Utils.findRequiredViewAsType(source, R.id.phone_no, "field 'txtPhoneNo'", TextView.class);
    target.txtOrderOn = Utils.findRequiredViewAsType(source, R.id.ordered_on, "field 'txtOrderOn'", TextView.class);
    target.txtItems = Utils.findRequiredViewAsType(source, R.id.items, "field 'txtItems'", TextView.class);
    target.txtGrandTotal = Utils.findRequiredViewAsType(source, R.id.grand_total, "field 'txtGrandTotal'", TextView.class);
    target.txtPaymentMode = Utils.findRequiredViewAsType(source, R.id.payment_mode, "field 'txtPaymentMode'", TextView.class);
    target.txtShippingMethod = Utils.findRequiredViewAsType(source, R.id.shippingMethod, "field 'txtShippingMethod'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPlacedFragment target = this.target;
    // A second unbind throws instead of running again on a target that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnContinueShop = null;
    target.txtOrderId = null;
    target.txtName = null;
    target.txtPhoneNo = null;
    target.txtOrderOn = null;
    target.txtItems = null;
    target.txtGrandTotal = null;
    target.txtPaymentMode = null;
    target.txtShippingMethod = null;

    // Removes the listener so that the button no longer calls back into the fragment after
    // unbinding.
    view2131361886.setOnClickListener(null);
    view2131361886 = null;
  }
}
