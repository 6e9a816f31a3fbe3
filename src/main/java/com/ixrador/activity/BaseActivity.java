/*
 * Base for screens. onCreate sets the subclass's layout, binds its ButterKnife views and click
 * handlers, then calls init(), so init() can already use the bound fields. onDestroy releases the
 * bindings.
 */
package com.ixrador.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends FragmentActivity {

    private Unbinder unbinder;

    protected abstract void init();

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
