/*
 * Shows the empty-cart screen with a button that restarts the main screen. init clears any stored
 * applied voucher and sets the shared header to a cart title, with the menu shown and search and
 * back hidden.
 */
package com.ixrador.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrador.R;
import com.ixrador.activity.MainActivity;
import com.ixrador.util.SharedPreferenceUtil;

public class EmptyCartFragment extends BaseFragment {

    @BindView(R.id.cartBackShopping)
    Button emptyCartView;

    @Override
    protected void init(View view) {
        // A stored voucher is cleared whenever the empty cart is shown, so it does not carry over
        // to a later cart.
        SharedPreferenceUtil.putStringSharedPreference(getContext(), "key_applied_voucher", null);
        View headerLayout = getActivity().findViewById(R.id.header_layout);
        TextView textViewTitle = (TextView) headerLayout.findViewById(R.id.header_title);
        ImageView searchView = (ImageView) headerLayout.findViewById(R.id.search);
        ImageView backNavigationView = (ImageView) headerLayout.findViewById(R.id.backViewId);
        ImageView menuView = (ImageView) headerLayout.findViewById(R.id.header_menu);
        helper.updateVisibilityGone(searchView, backNavigationView);
        helper.updateVisibilityVisible(menuView);
        textViewTitle.setText(getContext().getResources().getString(R.string.cart));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.empty_cart_layout;
    }

    public static Fragment newInstance() {
        return new EmptyCartFragment();
    }

    @OnClick(R.id.cartBackShopping)
    public void ProccedTopay() {
        // Does nothing unless the helper reports an active app session.
        if (helper.appSessionAvailable(getActivity())) {
            clearBackStack();
        }
    }

    /**
     * Starts a new MainActivity and finishes the hosting one, so the user gets a fresh main screen
     * instead of the previous stack.
     */
    private void clearBackStack() {
        getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
        getActivity().finish();
    }
}
