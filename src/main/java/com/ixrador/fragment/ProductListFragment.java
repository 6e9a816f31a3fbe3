/*
 * Shows a two-column grid of products, either for a category or for a typed search query, and
 * offers search suggestions while the user types. Bundle arguments choose the starting mode, and
 * the header bar views are borrowed from the hosting activity. A query or category goes to
 * ProductListPresenter through loadProductList, and the presenter answers with setProductList or
 * showMessage. Each keystroke asks SearchPresenter for suggestions, which come back through
 * loadSearchResponse. A submitted query replaces searchquery and reloads the list, and the handled
 * flag holds back suggestion requests until that result arrives.
 */
package com.ixrador.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galtetro.APICalls.STPSession;
import com.galtetro.models.Category;
import com.galtetro.models.Facet;
import com.galtetro.models.Products;
import com.galtetro.models.RefineSectionValues;
import com.galtetro.models.SearchRefine;
import com.ixrador.R;
import com.ixrador.activity.MainActivity;
import com.ixrador.adapter.HomeAdapter;
import com.ixrador.interactor.interfaces.SimpleTaskCompleteListener;
import com.ixrador.presenter.impl.ProductListPresenterImpl;
import com.ixrador.presenter.impl.SearchPresenterImpl;
import com.ixrador.presenter.interfaces.ProductListPresenter;
import com.ixrador.presenter.interfaces.SearchPresenter;
import com.ixrador.util.Helper;
import com.ixrador.util.SharedPreferenceUtil;
import com.ixrador.util.SortingDialog;
import com.ixrador.util.Type;
import com.ixrador.views.ProductListView;
import com.ixrador.views.SearchView;

import java.util.ArrayList;
import java.util.List;

public class ProductListFragment extends BaseFragment implements ProductListView,
        HomeAdapter.ItemListener, TextWatcher, SearchView {
    private Category category = null;
    private RefineSectionValues refineSectionValues;

    private ImageView searchView, menuView, backView;
    private TextView headerTitleView;
    private ProductListPresenter productListPresenter;
    private ProgressDialog progressDialog;
    private View mainView;
    private boolean fromSearch;
    @BindView(R.id.autoCompleteTextView)
    AutoCompleteTextView autoCompleteTextView;
    @BindView(R.id.homeRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.searchRelativeLayout)
    RelativeLayout searchLayoutParent;
    @BindView(R.id.noResultRelativeLayout)
    RelativeLayout noresultRelativeLayout;
    private Helper helper;
    private String searchquery;
    /**
     * Holds the sort key sent to the presenter, such as "catalog" or "priceascending", while
     * sortBy_default holds the option label shown in the sorting dialog.
     */
    private String sortBy;
    private String sortBy_default;
    /**
     * Set to true once an editor submission starts a product search, and set back to false by
     * setProductList and showMessage; while it is true, renderSuggestions sends no suggestion
     * requests.
     */
    private boolean handled =false;

    @Override
    protected int getLayoutId() {
        return R.layout.product_list_layout;
    }

    @Override
    protected void init(View view) {
        // Bundle values must be read first, because updateSortByValue reads fromSearch and
        // refineSectionValues, and the load decision below reads category and searchquery.
        getDataFromBundle();
        init();
        initSearchAutoTextView();
        updateSortByValue();

        /**When a category or a searchQuery that is not empty is given, load its products right away*/
        if (category != null || (searchquery != null && searchquery.length()>0 )){
            loadProductList();
        }
    }

    /**
     * Main method to call the Products API with
     * different conditions based on searchQuery
     */
    private void loadProductList() {
        showProgress();
        // A non-empty query takes priority over any category passed in, and the header then shows
        // only the title and back button.
        if (!TextUtils.isEmpty(searchquery)) {
            helper.updateVisibilityGone(menuView, searchView);
            helper.updateVisibilityVisible(headerTitleView, backView);
            productListPresenter.loadProductList(getContext(), searchquery, "searchQuery", sortBy);}
        else {
            // Reached only when searchquery is null or empty, so category must be non-null here;
            // the category's Level2 value is sent with the "CATEGORY" mode.
            productListPresenter.loadProductList(getContext(), category.Level2, "CATEGORY", sortBy);
        }
    }


    /**sortBy_default is Relevance for a search that is not a refine,
     * Popularity otherwise*/
    private void updateSortByValue() {
        // For example, fromSearch true with IsRefine false gives "Relevance"; a refine, a
        // non-search entry, or no refine object gives "Popularity".
        if (refineSectionValues != null) {
            if (fromSearch && !refineSectionValues.IsRefine)
                sortBy_default = "Relevance";
            else
                sortBy_default = "Popularity";
        } else {
            sortBy_default = "Popularity";
        }
    }

    private void getDataFromBundle() {
        if (getArguments() != null) {
            // Any of these arguments may be missing, which leaves category, refineSectionValues
            // and searchquery null and fromSearch false.
            category = (Category) getArguments().get("Product List");
            fromSearch = getArguments().getBoolean("fromSearch");
            refineSectionValues = (RefineSectionValues) getArguments().get("Refine Search");
            searchquery = getArguments().getString("searchQuery");
        }
    }

    private void init() {
        helper = new Helper();
        productListPresenter = new ProductListPresenterImpl(this);

        // The header widgets belong to the activity layout, not to this fragment, so they are
        // looked up through getActivity().
        mainView = getActivity().findViewById(R.id.header_layout);
        menuView = mainView.findViewById(R.id.header_menu);
        headerTitleView = mainView.findViewById(R.id.header_title);
        backView = mainView.findViewById(R.id.backViewId);
        searchView = mainView.findViewById(R.id.search);

        helper.updateVisibilityGone(menuView, searchView);
        helper.updateVisibilityVisible(headerTitleView, backView, mainView);
        headerTitleView.setText(getString(R.string.search));

        mainView.findViewById(R.id.cartbuttonlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cartOnClick(v, false);

            }
        });

        TextView cartCount = mainView.findViewById(R.id.cart_item);
        Helper helper = new Helper();
        helper.updateCartCount(cartCount);

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                ((MainActivity) getActivity()).onBackPressed();
            }
        });
        // When no sort has been picked, the first load uses "catalog", the same key that the
        // "Popularity" option maps to in showSortByDialog.
        if (TextUtils.isEmpty(sortBy))
            sortBy = "catalog";

        searchLayoutParent.setVisibility(View.VISIBLE);

    }

    public static Fragment newInstance() {
        return new ProductListFragment();
    }

    @Override
    public void showProgress() {
        // Each call builds a new dialog and replaces the field, so hideProgress can only dismiss
        // the most recently shown one.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void showMessage(boolean success, String message, Type type) {
        hideProgress();

        // Every call, whatever success or type it carries, stores "no_results_found" as true and
        // switches to the no-result layout.
        SharedPreferenceUtil.putBooleanSharedPreference(this.getContext(), "no_results_found", true);
        recyclerView.setVisibility(View.GONE);
        noresultRelativeLayout.setVisibility(View.VISIBLE);
        handled = false;

    }

    @Override
    public void setProductList(SearchRefine refine) {

        // The flag is stored as false before the list is checked, so a null refine or an empty
        // list still records false even though the no-result layout is then shown.
        SharedPreferenceUtil.putBooleanSharedPreference(this.getContext(), "no_results_found", false);
        handled = false;
        ArrayList<Products> arrayList = new ArrayList<>();
        List<Products> list = refine != null ? refine.Products : null;
        if (refine != null && list != null && list.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            noresultRelativeLayout.setVisibility(View.GONE);

            arrayList.addAll(list);
            HomeAdapter adapter = new HomeAdapter(getContext(), arrayList, this);
            recyclerView.setAdapter(adapter);
            // The grid manager is created again on each result, laying products out in 2 vertical
            // columns.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
        } else {

            recyclerView.setVisibility(View.GONE);
            noresultRelativeLayout.setVisibility(View.VISIBLE);
        }
        hideProgress();
    }


    @Override
    public void onItemClick(Products products) {
        Bundle bundle = new Bundle();
        // The tapped product is passed whole as a Serializable, together with a fixed "CID" value,
        // to the details fragment that replaces this one.
        bundle.putSerializable("Product Details", products);
        bundle.putInt("CID", 2);
        Fragment fragment = ProductDetailFragment.newInstance();
        fragment.setArguments(bundle);
        helper.replaceFragment(fragment, (MainActivity) getActivity(), "Product Details");
    }

    private void showSortByDialog() {
        try {
            FragmentManager fm = (((MainActivity) getActivity()).getSupportFragmentManager());
            // The dialog opens with sortBy_default preselected, and the chosen label is stored
            // back there so the dialog shows it the next time it opens.
            SortingDialog dialog = SortingDialog.newInstance(true, sortBy_default, fromSearch, false);
            dialog.setSimpleTaskCompleteListener(new SimpleTaskCompleteListener() {
                @Override
                public void onTaskCompleted(Object item) {

                    String sortOption = item.toString();
                    sortBy_default = sortOption;

                    // For example, "Price Low to High" becomes "priceascending" and "Popularity"
                    // becomes "catalog"; a label not listed here leaves sortBy unchanged but still
                    // triggers a reload.
                    switch (sortOption) {
                        case "Price Low to High":
                            sortBy = "priceascending";
                            break;
                        case "Price High to Low":
                            sortBy = "pricedescending";
                            break;
                        case "Popularity":
                            sortBy = "catalog";
                            break;
                        case "Discount":
                            sortBy = "Discount";
                            break;
                        case "Relevance":
                            sortBy = "Relevance";
                            break;

                    }

                    updateProducts();

                }

            });
            dialog.show(fm, "Sort Tag");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateProducts() {
        loadProductList();
    }

    /**
     * Sets up the listeners of the AutoCompleteTextView
     */
    private void initSearchAutoTextView() {
        try {
            autoCompleteTextView.addTextChangedListener(this);
            autoCompleteTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Identifier of the action.
                    // This will be either the identifier you supplied,
                    // or EditorInfo.IME_NULL if being called due to the enter key
                    // being pressed.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH
                            || actionId == EditorInfo.IME_ACTION_DONE
                            || actionId == EditorInfo.IME_ACTION_SEND
                            || actionId == KeyEvent.KEYCODE_ENTER
                            || actionId == EditorInfo.IME_NULL) {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getWindow().getCurrentFocus().getWindowToken(), 0);
                        // Only queries longer than 2 characters after trimming start a search, so
                        // "ab" is ignored and "abc" loads products.
                        if (autoCompleteTextView.getText().toString().trim().length() > 2) {
                            renderProducts(1, autoCompleteTextView.getText().toString());
                            handled = true;
                        }

                    }
                    // Returns the current flag, so the action counts as consumed only while a
                    // submitted search is still waiting for its result.
                    return handled;
                }
            });
            autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getCurrentFocus().getWindowToken(), 0);
                    // A picked suggestion starts a search at once, with no length check and
                    // without setting handled.
                    String searchQuery = parent.getItemAtPosition(position).toString();
                    renderProducts(1, searchQuery);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when the search API returns suggestions
     */

    @Override
    public void loadSearchResponse(ArrayList<String> list, List<Facet> facetses) {

        // A new adapter is built for each suggestion response, replacing the previous list in the
        // dropdown.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                R.layout.custom_spinner, list);
        autoCompleteTextView.setAdapter(adapter);
        adapter.setNotifyOnChange(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            String query = s.toString();
            // Only a leading "in " is stripped, so "in shoes" asks for suggestions on "shoes".
            if (query.startsWith("in "))
                query = query.replaceFirst("in ", "");
            renderSuggestions(query);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void renderSuggestions(String query) {
        try {
            SearchPresenter searchPresenter = new SearchPresenterImpl(this);
            // Whitespace-only text and any text typed while a submitted search is still waiting
            // send no request; a new presenter is created for each request.
            if (!handled)
                if (query.trim().length() > 0)
                    searchPresenter.loadSearchResponse(getContext(), query,
                            "", 10, STPSession.getInstance().getStoreId());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called when a search is submitted from the editor
     * or a suggestion is picked.
     */
    private void renderProducts(int pageNumber, String query) {
        try {
            // The trimmed query replaces the current one, so later reloads, such as after a sort
            // change, run in search mode with this text.
            searchquery = query.trim();
            loadProductList();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
