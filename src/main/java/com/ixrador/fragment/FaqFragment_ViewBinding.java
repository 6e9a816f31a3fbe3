/*
 * Links FaqFragment's fields to views in its layout: the back button, the header menu and title,
 * the app icon, search, the cart button layout and the WebView. A click on the back button calls
 * onBackPressed. unbind nulls every field and detaches the back listener; calling it a second time
 * throws.
 */
package com.ixrador.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrador.R;

public class FaqFragment_ViewBinding implements Unbinder {
  private FaqFragment target;

  private View view2131361837;

  @UiThread
  public FaqFragment_ViewBinding(final FaqFragment target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click target, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.backViewId, "field 'backView' and method 'onBackPressed'");
    target.backView = Utils.castView(view, R.id.backViewId, "field 'backView'", ImageView.class);
    view2131361837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    // Each of these lookups throws if the id is missing or the view has another type.
    target.headerMenuView = Utils.findRequiredViewAsType(source, R.id.header_menu, "field 'headerMenuView'", ImageView.class);
    target.headerTitleView = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitleView'", TextView.class);
    target.appIconView = Utils.findRequiredViewAsType(source, R.id.appIcon, "field 'appIconView'", ImageView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchView'", ImageView.class);
    target.cartLayout = Utils.findRequiredViewAsType(source, R.id.cartbuttonlayout, "field 'cartLayout'", RelativeLayout.class);
    target.aboutUs = Utils.findRequiredViewAsType(source, R.id.webviewAboutUsId, "field 'aboutUs'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqFragment target = this.target;
    // Clearing target first makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.headerMenuView = null;
    target.headerTitleView = null;
    target.appIconView = null;
    target.searchView = null;
    target.cartLayout = null;
    target.aboutUs = null;

    // Detaching the listener stops clicks after unbinding from reaching the released fragment.
    view2131361837.setOnClickListener(null);
    view2131361837 = null;
  }
}
