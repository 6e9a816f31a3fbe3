/*
 * Connects CreateAddressFragment's annotated fields and click handlers to views in its layout. The
 * constructor looks up six text fields and two buttons by id. It routes the button clicks to
 * onCancelClicked and onSubmitClicked. unbind undoes all of this once.
 */
package com.ixrador.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrador.R;

public class CreateAddressFragment_ViewBinding implements Unbinder {
  private CreateAddressFragment target;

  /**
   * The two clicked views are kept so unbind can detach their listeners.
   */
  private View view2131361850;

  private View view2131362078;

  @UiThread
  public CreateAddressFragment_ViewBinding(final CreateAddressFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, naming the field in the
    // message.
    target.name = Utils.findRequiredViewAsType(source, R.id.nameId, "field 'name'", EditText.class);
    target.pinCode = Utils.findRequiredViewAsType(source, R.id.pincodeId, "field 'pinCode'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.addressId, "field 'address'", EditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.cityId, "field 'city'", EditText.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.stateId, "field 'state'", EditText.class);
    target.mobileView = Utils.findRequiredViewAsType(source, R.id.mobileNoId, "field 'mobileView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancelId, "method 'onCancelClicked'");
    view2131361850 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveId, "method 'onSubmitClicked'");
    view2131362078 = view;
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
    CreateAddressFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.pinCode = null;
    target.address = null;
    target.city = null;
    target.state = null;
    target.mobileView = null;

    view2131361850.setOnClickListener(null);
    view2131361850 = null;
    view2131362078.setOnClickListener(null);
    view2131362078 = null;
  }
}
