/*
 * Connects the AddressFragment layout to the fragment. The constructor looks up each bound view by
 * id, casts it into the matching field, and attaches click listeners that forward to
 * createNewAddress, proccedToOrder and clickOnBack. The three clicked views are kept in their own
 * fields so unbind can take their listeners off again. unbind nulls every field the constructor
 * set and may run only once.
 */
package com.ixrador.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrador.R;

public class AddressFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private AddressFragment target;

  /**
   * The clicked views are held only so unbind can remove their listeners.
   */
  private View view2131361890;

  private View view2131362106;

  private View view2131361836;

  @UiThread
  public AddressFragment_ViewBinding(final AddressFragment target, View source) {
    this.target = target;

    View view;
    target.shippingAddressRecyclerView = Utils.findRequiredViewAsType(source, R.id.shippingAddressRecyclerViewId, "field 'shippingAddressRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler; the description text is used only in
    // the error raised when the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.createNewAddressId, "field 'createAddressBtn' and method 'createNewAddress'");
    target.createAddressBtn = Utils.castView(view, R.id.createNewAddressId, "field 'createAddressBtn'", Button.class);
    view2131361890 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap runs createNewAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createNewAddress();
      }
    });
    target.txtSubTotal = Utils.findRequiredViewAsType(source, R.id.subTotal, "field 'txtSubTotal'", TextView.class);
    target.txtGst = Utils.findRequiredViewAsType(source, R.id.gst, "field 'txtGst'", TextView.class);
    target.txtTotalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'txtTotalAmount'", TextView.class);
    target.voucherDiscountLayout = Utils.findRequiredViewAsType(source, R.id.shippingVoucherDiscount, "field 'voucherDiscountLayout'", LinearLayout.class);
    target.voucherId = Utils.findRequiredViewAsType(source, R.id.voucherId, "field 'voucherId'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.nameId, "field 'nameView'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressView'", TextView.class);
    // This view gets no field on the fragment; it is stored only in view2131362106 for unbind.
    view = Utils.findRequiredView(source, R.id.shippingProcedtoOrder, "method 'proccedToOrder'");
    view2131362106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.proccedToOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'clickOnBack'");
    view2131361836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOnBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shippingAddressRecyclerView = null;
    target.createAddressBtn = null;
    target.txtSubTotal = null;
    target.txtGst = null;
    target.txtTotalAmount = null;
    target.voucherDiscountLayout = null;
    target.voucherId = null;
    target.nameView = null;
    target.addressView = null;

    // Clearing the listeners stops the views from keeping a reference to the fragment after the
    // bindings are released.
    view2131361890.setOnClickListener(null);
    view2131361890 = null;
    view2131362106.setOnClickListener(null);
    view2131362106 = null;
    view2131361836.setOnClickListener(null);
    view2131361836 = null;
  }
}
