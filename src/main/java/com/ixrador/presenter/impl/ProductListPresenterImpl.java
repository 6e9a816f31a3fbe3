/*
 * Loads a product list for a search value, search type and sort tag through its interactor. It
 * passes the resulting SearchRefine to the view, or shows an error with its type.
 */
package com.ixrador.presenter.impl;

import android.content.Context;

import com.galtetro.models.SearchRefine;
import com.ixrador.interactor.impl.ProductListInteractorImpl;
import com.ixrador.interactor.interfaces.ProductListInteractor;
import com.ixrador.presenter.interfaces.ProductListPresenter;
import com.ixrador.util.Type;
import com.ixrador.views.ProductListView;

public class ProductListPresenterImpl implements ProductListPresenter, ProductListInteractor.OnLoadProductListFinishListener {

    private ProductListInteractor productListInteractor;
    /**
     * Set once in the constructor; it receives both the list and the errors.
     */
    private ProductListView productListView;

    public ProductListPresenterImpl(ProductListView productListView){
        this.productListView = productListView;
        productListInteractor = new ProductListInteractorImpl();
    }

    @Override
    public void onSuccess(SearchRefine searchRefine) {
            // The whole SearchRefine is given to the view, which takes the products out of it.
            productListView.setProductList(searchRefine);
    }

    @Override
    public void onError(String message, Type type) {
        productListView.showMessage(true, message, type);
    }

    @Override
    public void loadProductList(Context context,String searchValue, String searchType, String sortTag) {
        // The listener is passed second, between the Context and the search arguments.
        productListInteractor.loadProductListResults(context,this, searchValue, searchType, sortTag);
    }
}
