/*
 * Declares progress, message and product-list methods for a product listing screen.
 */
package com.ixrador.views;

import com.galtetro.models.SearchRefine;
import com.ixrador.util.Type;

public interface ProductListView {

    void showProgress();

    void hideProgress();

    void setProductList(SearchRefine searchRefine);

    void showMessage(boolean dialogFlag,String message, Type type);
}
