/*
 * Binds ProfileFragment to its layout: five plain text fields, then five views that are both
 * assigned to fields and made clickable, each tap going through a debouncing listener to one
 * fragment method. Each clickable view is also kept in a private field so unbind can remove its
 * listener. unbind nulls every fragment field it set, detaches all five listeners and clears the
 * target; a second call throws.
 */
package com.ixrador.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrador.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it first to refuse a second call.
   */
  private ProfileFragment target;

  /**
   * This field and the four below mirror the clickable views for unbind only; the fragment never
   * sees them.
   */
  private View changePasswordViewClickable;

  private View saveChangedBtnClickable;

  private View nameImageEditViewClickable;

  private View lastNameImageEditViewClickable;

  private View addressImageEditViewClickable;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // These five views are typed as TextView, so the layout may use TextView or a subclass such as
    // EditText.
    target.nameEditView = Utils.findRequiredViewAsType(source, R.id.nameId, "field 'nameEditView'", TextView.class);
    target.emailEditView = Utils.findRequiredViewAsType(source, R.id.emailId, "field 'emailEditView'", TextView.class);
    target.lastNameEditView = Utils.findRequiredViewAsType(source, R.id.lastNameId, "field 'lastNameEditView'", TextView.class);
    target.mobileEditView = Utils.findRequiredViewAsType(source, R.id.mobileNoId, "field 'mobileEditView'", TextView.class);
    target.addressEditView = Utils.findRequiredViewAsType(source, R.id.addressId, "field 'addressEditView'", TextView.class);
    // A view that is both a field and a click target is looked up once and then type-checked by
    // castView, so an error message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.changePasswordId, "field 'changePasswordView' and method 'setChangePassword'");
    // Throws IllegalStateException if the view is not a TextView.
    target.changePasswordView = Utils.castView(view, R.id.changePasswordId, "field 'changePasswordView'", TextView.class);
    changePasswordViewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setChangePassword();
      }
    });
    // A tap on the save button runs saveChanges on the fragment.
    view = Utils.findRequiredView(source, R.id.saveChangesId, "field 'saveChangedBtn' and method 'saveChanges'");
    target.saveChangedBtn = Utils.castView(view, R.id.saveChangesId, "field 'saveChangedBtn'", Button.class);
    saveChangedBtnClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.saveChanges();
      }
    });
    // The three edit icons below follow the same pattern, each mapped to its own method: name,
    // last name and address.
    view = Utils.findRequiredView(source, R.id.nameEditId, "field 'nameImageEditView' and method 'onEditNameClicked'");
    target.nameImageEditView = Utils.castView(view, R.id.nameEditId, "field 'nameImageEditView'", ImageView.class);
    nameImageEditViewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEditNameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lastNameEditId, "field 'lastNameImageEditView' and method 'onEditLastNameClicked'");
    target.lastNameImageEditView = Utils.castView(view, R.id.lastNameEditId, "field 'lastNameImageEditView'", ImageView.class);
    lastNameImageEditViewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEditLastNameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.addressEditId, "field 'addressImageEditView' and method 'onEditAddressClicked'");
    target.addressImageEditView = Utils.castView(view, R.id.addressEditId, "field 'addressImageEditView'", ImageView.class);
    addressImageEditViewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEditAddressClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditView = null;
    target.emailEditView = null;
    target.lastNameEditView = null;
    target.mobileEditView = null;
    target.addressEditView = null;
    target.changePasswordView = null;
    target.saveChangedBtn = null;
    target.nameImageEditView = null;
    target.lastNameImageEditView = null;
    target.addressImageEditView = null;

    // Listeners are removed in the order they were set, and each kept view is nulled after so the
    // binding holds no views.
    changePasswordViewClickable.setOnClickListener(null);
    changePasswordViewClickable = null;
    saveChangedBtnClickable.setOnClickListener(null);
    saveChangedBtnClickable = null;
    nameImageEditViewClickable.setOnClickListener(null);
    nameImageEditViewClickable = null;
    lastNameImageEditViewClickable.setOnClickListener(null);
    lastNameImageEditViewClickable = null;
    addressImageEditViewClickable.setOnClickListener(null);
    addressImageEditViewClickable = null;
  }
}
