/*
 * Declares progress, message and product-list methods for a subcategory screen.
 */
package com.ixrador.views;

import com.galtetro.models.SearchRefine;
import com.ixrador.util.Type;

public interface SubCategoryView {

    void showProgress();

    void hideProgress();

    void showMessage(boolean dialogFlag, String message, Type type);

    void setProductList(SearchRefine searchRefine);

}
