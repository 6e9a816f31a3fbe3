/*
 * Connects ViewDetailFragment's fields to views found under a source view and routes the reorder
 * button's clicks to clickOnReOrder. The constructor performs every lookup, and unbind clears the
 * fields and detaches the click listener. unbind may run only once per binding.
 */
package com.ixrador.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrador.R;

public class ViewDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ViewDetailFragment target;

  /**
   * Keeps the reorder button itself so unbind can remove its listener after the fragment's fields
   * are nulled.
   */
  private View view2131362069;

  @UiThread
  public ViewDetailFragment_ViewBinding(final ViewDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type, naming the field in
    // the message.
    target.detailOrderId = Utils.findRequiredViewAsType(source, R.id.detailOrderId, "field 'detailOrderId'", TextView.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.detailOrderDate, "field 'orderDate'", TextView.class);
    target.cartDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.cartDetailRecyclerViewId, "field 'cartDetailRecyclerView'", RecyclerView.class);
    target.shipName = Utils.findRequiredViewAsType(source, R.id.nameId, "field 'shipName'", TextView.class);
    target.shipAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'shipAddress'", TextView.class);
    target.txtTax = Utils.findRequiredViewAsType(source, R.id.tax, "field 'txtTax'", TextView.class);
    target.txtShippingCharge = Utils.findRequiredViewAsType(source, R.id.shippingCharge, "field 'txtShippingCharge'", TextView.class);
    target.txtCouponCode = Utils.findRequiredViewAsType(source, R.id.couponCode, "field 'txtCouponCode'", TextView.class);
    target.txtdisValue = Utils.findRequiredViewAsType(source, R.id.discountValue, "field 'txtdisValue'", TextView.class);
    target.txtGrandTotal = Utils.findRequiredViewAsType(source, R.id.grandTotal, "field 'txtGrandTotal'", TextView.class);
    // One lookup serves both the button field and the click method, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.reOrderId, "field 'btnReorder' and method 'clickOnReOrder'");
    target.btnReorder = Utils.castView(view, R.id.reOrderId, "field 'btnReorder'", Button.class);
    view2131362069 = view;
    // The debouncing listener filters rapid repeated clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnReOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailOrderId = null;
    target.orderDate = null;
    target.cartDetailRecyclerView = null;
    target.shipName = null;
    target.shipAddress = null;
    target.txtTax = null;
    target.txtShippingCharge = null;
    target.txtCouponCode = null;
    target.txtdisValue = null;
    target.txtGrandTotal = null;
    target.btnReorder = null;

    // Removing the listener stops the button from keeping a reference to the fragment through the
    // anonymous class.
    view2131362069.setOnClickListener(null);
    view2131362069 = null;
  }
}
