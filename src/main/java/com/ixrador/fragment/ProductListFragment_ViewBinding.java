/*
 * Binds the four layout views used by ProductListFragment onto its package-visible fields and
 * clears them again on unbind; a missing view makes the constructor fail through
 * findRequiredViewAsType.
 */
package com.ixrador.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrador.R;

public class ProductListFragment_ViewBinding implements Unbinder {
  private ProductListFragment target;

  @UiThread
  public ProductListFragment_ViewBinding(ProductListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.homeRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.autoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.autoCompleteTextView, "field 'autoCompleteTextView'", AutoCompleteTextView.class);
    target.searchLayoutParent = Utils.findRequiredViewAsType(source, R.id.searchRelativeLayout, "field 'searchLayoutParent'", RelativeLayout.class);
    target.noresultRelativeLayout = Utils.findRequiredViewAsType(source, R.id.noResultRelativeLayout, "field 'noresultRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListFragment target = this.target;
    // Unbinding a second time throws, because target is cleared to null below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.autoCompleteTextView = null;
    target.searchLayoutParent = null;
    target.noresultRelativeLayout = null;
  }
}
