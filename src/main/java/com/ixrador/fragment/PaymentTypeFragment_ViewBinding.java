/*
 * Connects PaymentTypeFragment to its layout: the constructor assigns the radio group field and
 * sends taps on the place-order button to placeOrder through a debouncing listener. unbind undoes
 * both and may run once only.
 */
package com.ixrador.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrador.R;

public class PaymentTypeFragment_ViewBinding implements Unbinder {
  private PaymentTypeFragment target;

  /**
   * The place-order button view, kept only so unbind can detach its listener.
   */
  private View view2131361891;

  @UiThread
  public PaymentTypeFragment_ViewBinding(final PaymentTypeFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when the layout lacks this id or the view is not a RadioGroup.
    target.paymentTypeGroup = Utils.findRequiredViewAsType(source, R.id.paymentTypeRadioGroup, "field 'paymentTypeGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.paymentPlaceOrderId, "method 'placeOrder'");
    view2131361891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.placeOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentTypeFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentTypeGroup = null;

    view2131361891.setOnClickListener(null);
    view2131361891 = null;
  }
}
