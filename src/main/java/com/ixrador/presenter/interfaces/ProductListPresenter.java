/*
 * Declares one loader for products that takes a search value, a search type and a sort tag.
 */
package com.ixrador.presenter.interfaces;

import android.content.Context;

public interface ProductListPresenter {
    void loadProductList(Context context, String searchValue, String searchType, String sortTag);
}
