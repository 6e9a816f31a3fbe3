/*
 * Base for screens with a shared setup. onCreateView inflates the subclass's layout, binds its
 * annotated views, creates the Helper and only then calls init, so subclasses can use bound views
 * and helper inside init. onDestroyView releases the binding.
 */
package com.ixrador.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galtetro.util.DatabaseManager;
import com.ixrador.activity.MainActivity;
import com.ixrador.util.Helper;

public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    Helper helper;

    View view;

    protected abstract int getLayoutId();

    protected abstract void init(View view);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container.
        view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);

        helper = new Helper();

        init(view);

        return view;
    }

    /**
     * A non-empty cart opens CartFragment only when b is false and does nothing when b is true; an
     * empty cart always opens EmptyCartFragment. Any failure is only printed.
     */
    public void cartOnClick(View v, boolean b) {

        try {

            if (DatabaseManager.getInstance().getCartCount() > 0) {

                if (!b)
                    helper.replaceFragment(CartFragment.newInstance(), (MainActivity) getActivity(), "CART");

            } else {

                helper.replaceFragment(EmptyCartFragment.newInstance(), (MainActivity) getActivity(), "EMPTYCART");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and listeners so the destroyed view is no longer
        // referenced.
        unbinder.unbind();
    }

}
