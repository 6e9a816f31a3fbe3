/*
 * Wires ProductDetailFragment to its inflated layout. The constructor looks up each required view,
 * assigns it to the matching fragment field and puts a debouncing click listener on the
 * add-to-cart button that calls onAddToCartClicked. unbind clears the same fields and the listener
 * and drops the fragment reference, so one binding serves one bind and one unbind, after which the
 * fragment's view fields are null.
 */
package com.ixrador.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.ixrador.R;

public class ProductDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the binding as already released.
   */
  private ProductDetailFragment target;

  /**
   * The add-to-cart view, kept only so unbind can remove its listener; the fragment has no field
   * for it.
   */
  private View btnAddToCartClickable;

  @UiThread
  public ProductDetailFragment_ViewBinding(final ProductDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the field when the id is
    // absent or the view has another type, so a layout change fails at bind time rather than later
    // on a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.variantRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.sPager = Utils.findRequiredViewAsType(source, R.id.smallimgPager, "field 'sPager'", ViewPager.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.countId, "field 'countView'", TextView.class);
    target.productNameView = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productNameView'", TextView.class);
    target.productPriceView = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'productPriceView'", TextView.class);
    target.productActualPriceView = Utils.findRequiredViewAsType(source, R.id.productActualPrice, "field 'productActualPriceView'", TextView.class);
    target.discountView = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discountView'", TextView.class);
    target.imgLinearLayout = Utils.findRequiredViewAsType(source, R.id.imageListLayout, "field 'imgLinearLayout'", LinearLayout.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.imageHScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
    // The size and type chips sit in a FlexboxLayout, so the fragment field must accept that type
    // or the type check here fails.
    target.llTypes = Utils.findRequiredViewAsType(source, R.id.llSize, "field 'llTypes'", FlexboxLayout.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descView'", TextView.class);
    target.briefView = Utils.findRequiredViewAsType(source, R.id.brief, "field 'briefView'", TextView.class);
    target.minimumQty = Utils.findRequiredViewAsType(source, R.id.minimumOrderQty, "field 'minimumQty'", TextView.class);
    // Looked up without a cast, as only the click is bound and no field receives this view.
    view = Utils.findRequiredView(source, R.id.btnAddToCart, "method 'onAddToCartClicked'");
    btnAddToCartClickable = view;
    // The debouncing listener filters taps that come too close together, so a fast double tap
    // calls onAddToCartClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddToCartClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy so the null check and the clearing below use one reference.
    ProductDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mPager = null;
    target.sPager = null;
    target.countView = null;
    target.productNameView = null;
    target.productPriceView = null;
    target.productActualPriceView = null;
    target.discountView = null;
    target.imgLinearLayout = null;
    target.horizontalScrollView = null;
    target.llTypes = null;
    target.descView = null;
    target.briefView = null;
    target.minimumQty = null;

    // Removing the listener stops the button from calling into the fragment once its views are
    // released.
    btnAddToCartClickable.setOnClickListener(null);
    btnAddToCartClickable = null;
  }
}
