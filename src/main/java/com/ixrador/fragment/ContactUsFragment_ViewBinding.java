/*
 * Binds a ContactUsFragment to its layout. The constructor fills the header, message and WebView
 * fields from source and routes back and send clicks to onBackPressed and sendDetails through
 * debouncing listeners. unbind may run once; it nulls those fields and detaches both listeners.
 */
package com.ixrador.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrador.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  /**
   * Kept so unbind can detach the back listener. The next field does the same for the send view,
   * which has no fragment field.
   */
  private View view2131361837;

  private View view2131362102;

  @UiThread
  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    this.target = target;

    View view;
    // The same instance serves as backView and as the source of the click listener.
    view = Utils.findRequiredView(source, R.id.backViewId, "field 'backView' and method 'onBackPressed'");
    target.backView = Utils.castView(view, R.id.backViewId, "field 'backView'", ImageView.class);
    view2131361837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.headerMenuView = Utils.findRequiredViewAsType(source, R.id.header_menu, "field 'headerMenuView'", ImageView.class);
    target.headerTitleView = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitleView'", TextView.class);
    target.appIconView = Utils.findRequiredViewAsType(source, R.id.appIcon, "field 'appIconView'", ImageView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchView'", ImageView.class);
    target.cartLayout = Utils.findRequiredViewAsType(source, R.id.cartbuttonlayout, "field 'cartLayout'", RelativeLayout.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.messageId, "field 'messageView'", EditText.class);
    // Throws here if the ID is missing or is not a WebView, and names contactusWebView in the
    // message.
    target.contactusWebView = Utils.findRequiredViewAsType(source, R.id.webviewContactUsId, "field 'contactusWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.sendId, "method 'sendDetails'");
    view2131362102 = view;
    // Debouncing ignores repeat taps that arrive before it re-enables, so taps in quick succession
    // do not each reach sendDetails.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendDetails();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUsFragment target = this.target;
    // The first unbind nulls this.target, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.headerMenuView = null;
    target.headerTitleView = null;
    target.appIconView = null;
    target.searchView = null;
    target.cartLayout = null;
    target.messageView = null;
    target.contactusWebView = null;

    // Detaching the listeners breaks the link from these views to the fragment that the captured
    // target creates.
    view2131361837.setOnClickListener(null);
    view2131361837 = null;
    view2131362102.setOnClickListener(null);
    view2131362102 = null;
  }
}
