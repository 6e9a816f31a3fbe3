/*
 * Binds OrderHistoryFragment's views. The constructor looks up the RecyclerView and the no-orders
 * TextView by id and stores them in the fragment's fields. It also routes spinner1 selection
 * events to spinnerItemSelected. unbind undoes this once by nulling those fields and the spinner
 * listener.
 */
package com.ixrador.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrador.R;

public class OrderHistoryFragment_ViewBinding implements Unbinder {
  private OrderHistoryFragment target;

  /**
   * Kept so that unbind can remove the listener from the same spinner.
   */
  private View view2131362127;

  @UiThread
  public OrderHistoryFragment_ViewBinding(final OrderHistoryFragment target, View source) {
    this.target = target;

    target.orderRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderHistoryRecyclerView, "field 'orderRecyclerView'", RecyclerView.class);
    target.noOrderText = Utils.findRequiredViewAsType(source, R.id.noOrderTextId, "field 'noOrderText'", TextView.class);
    View view;
    // The view is then cast to AdapterView, so spinner1 in the layout must be an AdapterView.
    view = Utils.findRequiredView(source, R.id.spinner1, "method 'spinnerItemSelected'");
    view2131362127 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.spinnerItemSelected(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistoryFragment target = this.target;
    // A second unbind throws instead of running again on a target that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRecyclerView = null;
    target.noOrderText = null;

    ((AdapterView<?>) view2131362127).setOnItemSelectedListener(null);
    view2131362127 = null;
  }
}
