/*
 * Connects a CartFragment to its inflated cart layout. The constructor looks up each required view
 * in source and stores it in the fragment's fields. It also wires four clickable views to fragment
 * methods through debouncing listeners. unbind reverses this: it nulls the fragment's fields and
 * detaches the listeners, and it may run only once per binding, since a second call throws. The
 * four view fields keep the clickable views so unbind can still reach them after the fragment's
 * references are cleared.
 */
package com.ixrador.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrador.R;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind detects that it has
   * already run.
   */
  private CartFragment target;

  /**
   * Holds the proceed-to-pay view so unbind can detach its listener. The three view fields below
   * do the same for the continue-shopping, apply-voucher and down-arrow views.
   */
  private View view2131361856;

  private View view2131361854;

  private View view2131361846;

  private View view2131361911;

  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing from source or the view is not of the given class,
    // and the quoted text names the field in that error. A layout change therefore fails here
    // rather than later inside the fragment.
    target.cartRecyclerView = Utils.findRequiredViewAsType(source, R.id.cartRecyclerViewId, "field 'cartRecyclerView'", RecyclerView.class);
    // A clickable view is found once untyped and then cast for the field, so the same instance
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.cartProcedtopay, "field 'cartProceedToPay' and method 'proceedToPay'");
    target.cartProceedToPay = Utils.castView(view, R.id.cartProcedtopay, "field 'cartProceedToPay'", Button.class);
    view2131361856 = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // fast double tap does not call proceedToPay twice in the same burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proceedToPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.cartContinueShopping, "field 'cartContinueShopping' and method 'continueShopping'");
    target.cartContinueShopping = Utils.castView(view, R.id.cartContinueShopping, "field 'cartContinueShopping'", Button.class);
    view2131361854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueShopping();
      }
    });
    target.txtSubTotal = Utils.findRequiredViewAsType(source, R.id.subTotalId, "field 'txtSubTotal'", TextView.class);
    target.txtGST = Utils.findRequiredViewAsType(source, R.id.gstId, "field 'txtGST'", TextView.class);
    target.txtTotalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmountId, "field 'txtTotalAmount'", TextView.class);
    target.promoLayout = Utils.findRequiredViewAsType(source, R.id.promo_layout, "field 'promoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnApplyVoucher' and method 'applyVoucher'");
    // The apply-voucher control is bound as a TextView, so the layout may use any TextView
    // subclass for it.
    target.btnApplyVoucher = Utils.castView(view, R.id.btnApply, "field 'btnApplyVoucher'", TextView.class);
    view2131361846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyVoucher();
      }
    });
    view = Utils.findRequiredView(source, R.id.downArrowId, "field 'imgDownArrow' and method 'clickOnDownArrow'");
    target.imgDownArrow = Utils.castView(view, R.id.downArrowId, "field 'imgDownArrow'", ImageView.class);
    view2131361911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnDownArrow();
      }
    });
    target.edtPromoCode = Utils.findRequiredViewAsType(source, R.id.edtPromocode, "field 'edtPromoCode'", EditText.class);
    target.voucherDiscountLayout = Utils.findRequiredViewAsType(source, R.id.voucherDiscount, "field 'voucherDiscountLayout'", LinearLayout.class);
    target.voucherId = Utils.findRequiredViewAsType(source, R.id.voucherId, "field 'voucherId'", TextView.class);
    target.promoLinearlayout = Utils.findRequiredViewAsType(source, R.id.linearview, "field 'promoLinearlayout'", LinearLayout.class);
    target.priceDetailLinearLayout = Utils.findRequiredViewAsType(source, R.id.priceDetailsLinearLayout, "field 'priceDetailLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFragment target = this.target;
    // Guards against a double unbind: the first call nulls this.target, so a second call fails
    // here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cartRecyclerView = null;
    target.cartProceedToPay = null;
    target.cartContinueShopping = null;
    target.txtSubTotal = null;
    target.txtGST = null;
    target.txtTotalAmount = null;
    target.promoLayout = null;
    target.btnApplyVoucher = null;
    target.imgDownArrow = null;
    target.edtPromoCode = null;
    target.voucherDiscountLayout = null;
    target.voucherId = null;
    target.promoLinearlayout = null;
    target.priceDetailLinearLayout = null;

    // The anonymous listeners capture the final target parameter, so removing them cuts the path
    // from these views back to the fragment before the references are dropped.
    view2131361856.setOnClickListener(null);
    view2131361856 = null;
    view2131361854.setOnClickListener(null);
    view2131361854 = null;
    view2131361846.setOnClickListener(null);
    view2131361846 = null;
    view2131361911.setOnClickListener(null);
    view2131361911 = null;
  }
}
