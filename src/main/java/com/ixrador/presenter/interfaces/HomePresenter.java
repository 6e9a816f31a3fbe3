/*
 * Declares two void loaders for the home screen, one for categories and one for stores.
 */
package com.ixrador.presenter.interfaces;

import android.content.Context;

public interface HomePresenter {
    void loadCategories(Context context);
    void loadStores(Context context);
}
