/*
 * Serves the product detail screen. It loads one product's details, loads a related product list
 * and updates the cart, each through the interactor with this presenter as the listener. Two
 * onSuccess overloads are chosen by argument type: a ProductResponse fills the details, and a
 * SearchRefine fills the list. An empty result arrives through noDataFound rather than through
 * onError.
 */
package com.ixrador.presenter.impl;

import android.content.Context;

import com.galtetro.models.CartItemOp;
import com.galtetro.models.CartModel;
import com.galtetro.models.ProductResponse;
import com.galtetro.models.SearchRefine;
import com.ixrador.interactor.impl.ProductDetailInteractorImpl;
import com.ixrador.interactor.interfaces.ProductDetailInteractor;
import com.ixrador.presenter.interfaces.ProductDetailPresenter;
import com.ixrador.util.Type;
import com.ixrador.views.ProductDetailView;

public class ProductDetailPresenterImpl implements ProductDetailPresenter, ProductDetailInteractor.OnLoadProductDetailFinishListener {
    /**
     * Created in the constructor; every request from this presenter uses it.
     */
    private ProductDetailInteractor productDetailInteractor;
    private ProductDetailView productDetailView;

    public ProductDetailPresenterImpl(ProductDetailView productDetailView){
        this.productDetailView = productDetailView;
        productDetailInteractor = new ProductDetailInteractorImpl();
    }

    @Override
    public void onSuccess(ProductResponse productResponse) {
        // Chosen when the interactor reports a ProductResponse, meaning the product details load
        // finished.
        productDetailView.setProductDetails(productResponse);
    }

    @Override
    public void onError(String message, Type type) {
        productDetailView.showMessage(true, message, type);
    }

    @Override
    public void onSuccessCartUpdate(CartModel cartModel) {
        // The result of updateCart arrives here and reaches the view as cartUpdateSuccess.
        productDetailView.cartUpdateSuccess(cartModel);
    }

    @Override
    public void onSuccess(SearchRefine searchRefine) {
        // Chosen when the interactor reports a SearchRefine, meaning the product list load
        // finished.
        productDetailView.setProductList(searchRefine);
    }

    @Override
    public void noDataFound(String message, Type type) {
        // Kept apart from onError, so the view can show an empty state instead of an error.
        productDetailView.noDataFound(message, type);
    }

    @Override
    public void loadProductDetails(Context context, int productId, String hsId, String outputFormat, String priceGroup) {
        // The productId, hsId, outputFormat and priceGroup are forwarded in the same order, with
        // the listener last.
        productDetailInteractor.loadProductDetailResults(context,productId,hsId,outputFormat,priceGroup, this);

    }

    @Override
    public void updateCart(CartItemOp cartItemOp) {
        // Unlike the other requests, the cart update takes no Context.
        productDetailInteractor.updateCart(cartItemOp,this);

    }

    @Override
    public void loadProductList(Context context, String searchValue, String searchType, String sortTag) {
        // The interactor takes the listener second, right after the Context, then the search
        // arguments.
        productDetailInteractor.loadProductListResults(context,this, searchValue, searchType, sortTag);
    }

}
