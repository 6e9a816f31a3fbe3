/*
 * Shows one product's details and lets the user pick quantities per variant before adding them to
 * the cart. Arguments decide the entry path: either the product's details are requested directly,
 * or a category's product list is fetched first and the first product's details are then
 * requested. The presenter answers through the ProductDetailView callbacks. setProductDetails
 * fills the text and images, then groups variant products by their "Type" values into
 * customVariantValuesHashMap, which drives the chip row and the variant RecyclerView. Quantity
 * picks are written through DatabaseManager as stored variant rows, and the add-to-cart button
 * reads them back, checks them against the minimum order quantity and merges them into cart rows.
 */
package com.ixrador.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.galtetro.helper.Constants;
import com.galtetro.models.Cart;
import com.galtetro.models.CartModel;
import com.galtetro.models.Category2;
import com.galtetro.models.MultipleImage;
import com.galtetro.models.Product;
import com.galtetro.models.ProductResponse;
import com.galtetro.models.Products;
import com.galtetro.models.Property;
import com.galtetro.models.SearchRefine;
import com.galtetro.models.Variant;
import com.galtetro.util.DatabaseManager;
import com.ixrador.R;
import com.ixrador.ShradhaApplication;
import com.ixrador.activity.MainActivity;
import com.ixrador.adapter.BannerImageAdapter;
import com.ixrador.adapter.TabsAdapter;
import com.ixrador.adapter.VariantColorAdapter;
import com.ixrador.helpers.STPMessages;
import com.ixrador.presenter.impl.ProductDetailPresenterImpl;
import com.ixrador.util.DialogUtil;
import com.ixrador.util.FullImageAdapter;
import com.ixrador.util.Helper;
import com.ixrador.util.Logs;
import com.ixrador.util.NetworkUtil;
import com.ixrador.util.Type;
import com.ixrador.views.ProductDetailView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ProductDetailView so the presenter can push loading state, results and errors back
 * here. Most callbacks that end a request call hideProgress first, but a successful setProductList
 * starts a second request and leaves the dialog up until setProductDetails.
 */
public class ProductDetailFragment extends BaseFragment implements ProductDetailView {


    @BindView(R.id.variantRecyclerView)
    RecyclerView recyclerView;
    /**
     * Large banner pager; initImageList keeps it on the same position as sPager in both
     * directions.
     */
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.smallimgPager)
    ViewPager sPager;
    @BindView(R.id.countId)
    TextView countView;
    @BindView(R.id.productName)
    TextView productNameView;
    @BindView(R.id.productPrice)
    TextView productPriceView;
    @BindView(R.id.productActualPrice)
    TextView productActualPriceView;
    @BindView(R.id.discount)
    TextView discountView;
    /**
     * Holds one thumbnail per banner image, so a child's index equals the matching pager position.
     */
    @BindView(R.id.imageListLayout)
    LinearLayout imgLinearLayout;
    @BindView(R.id.imageHScrollView)
    HorizontalScrollView horizontalScrollView;
    /**
     * Receives one chip view per entry of customVariantValuesHashMap, in map order.
     */
    @BindView(R.id.llSize)
    FlexboxLayout llTypes;
    @BindView(R.id.description)
    TextView descView;
    @BindView(R.id.brief)
    TextView briefView;
    @BindView(R.id.minimumOrderQty)
    TextView minimumQty;


    /**
     * The first parsing branch sets this from the first variant product on each pass over the Type
     * values. The inventory checks only fill it while it is still 0.
     */
    private int variantId = 0;
    private Category2 category;
    Products products;
    private TextView cartItemText;
    private View mainView;
    private ImageView menuView, backView, searchView;
    private TextView headerTitleView;
    /**
     * Read from the "CID" argument: 2 means the arguments carry a Products to load directly, and
     * any other value means a Category2 whose product list is fetched first.
     */
    private int cid;
    private TabLayout variantTabLayout;
    private ViewPager variantViewPager;
    Helper helper;
    /**
     * Chooses between the tabbed ViewPager presentation (true) and the inline chip list with
     * RecyclerView (false, its starting value).
     */
    private boolean isVariantsInViePager = false;
    private LinearLayout variantViewPagerParent;
    /**
     * The chip that currently has the selected background; it is reset to the default background
     * when another chip is chosen.
     */
    private View previousSelectedSizeView;
    private ArrayList<Variant> mVariants = new ArrayList<>();
    private ProgressDialog progressDialog;
    private Product product;
    private TabsAdapter pageAdapter;
    private ProductDetailPresenterImpl productDetailPresenter;
    private String sortBy;
    private List<Product.CustomVariantValues> customVariantValuesList = new ArrayList<Product.CustomVariantValues>();
    /**
     * A LinkedHashMap keeps the server order of the Type values, so chips and tabs follow that
     * order and the first entry becomes the default selection (count == 1).
     */
    private LinkedHashMap<Product.CustomVariantValues, ArrayList<Product.VariantProducts>> customVariantValuesHashMap =

            new LinkedHashMap<Product.CustomVariantValues, ArrayList<Product.VariantProducts>>();
    private List<Product.VariantProducts> customVariantProducts = new ArrayList<>();
    /**
     * In-memory copy of the stored variant rows, reloaded from DatabaseManager before each use and
     * handed to the adapters as the current picks.
     */
    private List<Product.VariantProducts> temQtyList = new ArrayList<>();
    /**
     * Stock figure recomputed while parsing and building views; updateColorTypeView only logs from
     * it.
     */
    private long totalInventory;
    private boolean isAddToCartClicked;
    private int selectedColorPropertyId;
    /**
     * After updateColorTypeView this holds the product list of the last map entry, because each
     * pass clears it and refills it.
     */
    List<Product.VariantProducts> refreshedVariantProducts = new ArrayList<>();
    /**
     * Written only by variantPasswdMinOrderQty.
     */
    private boolean isMinOrderQtyPasssedForTempQtylist;

    @Override
    protected int getLayoutId() {
        return R.layout.product_description_layout;
    }

    /**
     * Loading starts before the header setup, so the progress dialog and the presenter request
     * begin first. The header views belong to the host activity's layout, not to this fragment.
     */
    @Override
    protected void init(View view) {
        getDataFromBundle();
        helper = new Helper();
        mainView = getActivity().findViewById(R.id.header_layout);
        menuView = (ImageView) mainView.findViewById(R.id.header_menu);
        headerTitleView = (TextView) mainView.findViewById(R.id.header_title);
        backView = (ImageView) mainView.findViewById(R.id.backViewId);
        searchView = (ImageView) mainView.findViewById(R.id.search);
        cartItemText = (TextView) mainView.findViewById(R.id.cart_item);

        // Refreshes the header badge from the current cart so it is correct on entry.
        helper.updateCartCount(cartItemText);

        helper.updateVisibilityVisible(searchView);

        TextView titleView = (TextView) mainView.findViewById(R.id.header_title);
        mainView.findViewById(R.id.cartbuttonlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cartOnClick(view, false);
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).onBackPressed();
            }
        });
        helper.updateVisibilityGone(menuView);
        helper.updateVisibilityVisible(titleView, backView, searchView, mainView);

        // Starts with an empty set of stored variant picks, which the quantity listeners write and
        // addToCart reads back through DatabaseManager.
        DatabaseManager.getInstance().deleteAllVariantData();
    }

    /**
     * Category path: the presenter answers through setProductList, which requests the first
     * product's details, so one dialog covers both requests.
     */
    private void getProduct() {
        showProgress();
        productDetailPresenter.loadProductList(getContext(), category.id, "CATEGORY", sortBy);
    }

    public ProductDetailFragment() {
        // Required empty public constructor
    }

    public static Fragment newInstance() {
        return new ProductDetailFragment();
    }


    /**
     * The presenter must exist before either load call below. Without arguments nothing is
     * requested and the screen stays empty.
     */
    private void getDataFromBundle() {

        productDetailPresenter = new ProductDetailPresenterImpl(this);
        if (getArguments() != null) {

            cid = getArguments().getInt("CID");
            // Example: CID 2 casts "Product Details" to Products and loads it by ID. CID 0 or 5
            // casts the same key to Category2 and loads that category's list.
            if (cid == 2) {
                products = (Products) getArguments().get("Product Details");
                loadProductDetails();

            } else {
                category = (Category2) getArguments().get("Product Details");
                getProduct();
            }
        }

    }

    /**
     * The empty string and the "object" and "true" arguments are passed to the presenter as they
     * are; their meaning depends on the presenter.
     */
    private void loadProductDetails() {
        showProgress();
        productDetailPresenter.loadProductDetails(getContext(), products.ID, "", "object", "true");
    }


    /**
     * Whatever fromCart is, the base class always receives false.
     */
    @Override
    public void cartOnClick(View view, boolean fromCart) {
        super.cartOnClick(view, false);
    }

    /**
     * Each call builds a new non-cancelable dialog and replaces the field, so hideProgress can
     * only dismiss the latest one.
     */
    @Override
    public void showProgress() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // The null and isShowing checks make this safe to call before any request or twice in a
        // row.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void showMessage(boolean status, String message, Type type) {
        hideProgress();
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills the header, banners, prices and description from the response, then builds the
     * Type-to-variants map. Only the first branch below redraws the chips.
     */
    @Override
    public void setProductDetails(ProductResponse response) {

        hideProgress();
        // Supplies the image path prefix that createBannerList adds to relative image URLs.
        Property configProperties = ShradhaApplication.getInstance().getConfigProperties();

        if (!TextUtils.isEmpty(response.Product.H2CategoryName)) {
            headerTitleView.setText(response.Product.H2CategoryName);
        }
        product = response.Product;
        ArrayList<MultipleImage> bannerList = createBannerList(configProperties, response);
        mPager.setAdapter(new BannerImageAdapter(getContext(), null, bannerList));
        String priceLabel = getContext().getResources().getString(R.string.label_price);
        briefView.setVisibility(View.VISIBLE);
        productNameView.setText(response.Product.Title);
        // Example: a WebPrice of 1299.5 shows as the price label followed by "1299.50".
        productPriceView.setText(priceLabel + getProductPrice(response, response.Product.WebPrice));
        descView.setText(response.Product.LongDescription);
        discountView.setText(getDiscountString(response));
        productActualPriceView.setText("MRP " + priceLabel + getProductPrice(response, response.Product.MRP));
        // ORs in the strike-through flag so the flags already on the view are kept.
        productActualPriceView.setPaintFlags(productActualPriceView.getPaintFlags() |
                Paint.STRIKE_THRU_TEXT_FLAG);
        minimumQty.setText("Minimum Order Quantity: " + String.valueOf(response.Product.minimumOrderQuantity));
        initImageList(bannerList);

        customVariantValuesHashMap.clear();

        // Only the first property whose name is exactly "Type" is used; the match is
        // case-sensitive.
        ArrayList<Product.VariantProperties> properties = response.Product.VariantProperties;

        ArrayList<Product.CustomVariantValues> customVariantValues = null;

        if (properties != null && properties.size() > 0) {

            for (int i = 0; i < properties.size(); i++) {

                if (properties.get(i).PropertyName.equals("Type")) {
                    customVariantValues = properties.get(i).VariantValues;
                    break;
                }
            }

        }

        ArrayList<Product.VariantProducts> variantProducts = response.Product.VariantProducts;

        // Example: Type values A and B with products P1 (A), P2 (B) and P3 (A) give {A: [P1, P3],
        // B: [P2]}. A product that carries several listed values appears under each of them.
        if (customVariantValues != null && customVariantValues.size() > 0) {
            // map each "Type" value to the variant products that carry it


            for (int i = 0; i < customVariantValues.size(); i++) {
                Product.CustomVariantValues customVariantValue = customVariantValues.get(i);

                ArrayList<Product.VariantProducts> filterVariantList = new ArrayList<>();

                if (variantProducts != null && variantProducts.size() > 0) {
                    Product.VariantProducts variantProduct;
                    for (int j = 0; j < variantProducts.size(); j++) {

                        variantProduct = variantProducts.get(j);
                        // Runs on every outer pass, so variantId ends as the first product's ID
                        // whenever a type group is built.
                        if (j == 0) {
                            variantId = variantProduct.VariantProductID;
                        }
                        if (variantProduct.Inventory > 0) {
                            if (variantId == 0) {
                                variantId = variantProduct.VariantProductID;
                            }
                        }

                        // Overwritten on every inner step, so after the loops these hold the last
                        // product's ID and inventory.
                        response.Product.VariantProductID = variantProduct.VariantProductID;
                        totalInventory = variantProduct.Inventory;
                        ArrayList<Product.CustomVariantValues> variantProperties = variantProduct.VariantProperties;

                        for (int k = 0; k < variantProperties.size(); k++) {
                            Product.CustomVariantValues variantValue = variantProperties.get(k);
                            if (variantValue.PropertyValueId == customVariantValue.PropertyValueId) {
                                // A copy of the variant that also carries the parent product's ID
                                // and minimum order quantity, which addToCart later compares per
                                // stored row.
                                Product.VariantProducts matchingVariant = new Product.VariantProducts();
                                ArrayList<Product.CustomVariantValues> customVariantValuesArrayList = new ArrayList<Product.CustomVariantValues>();
                                matchingVariant.VariantProperties = customVariantValuesArrayList;
                                matchingVariant.VariantProperties = variantProperties;
                                matchingVariant.Description = variantProduct.Description;
                                matchingVariant.Inventory = variantProduct.Inventory;
                                matchingVariant.IsDefault = variantProduct.IsDefault;
                                matchingVariant.SmallImage = variantProduct.SmallImage;
                                matchingVariant.VariantMRP = variantProduct.VariantMRP;
                                matchingVariant.VariantWebPrice = variantProduct.VariantWebPrice;
                                matchingVariant.VariantProductID = variantProduct.VariantProductID;
                                matchingVariant.productID = product.ID;
                                matchingVariant.Discount = variantProduct.Discount;
                                matchingVariant.minimumOrderQuantity = product.minimumOrderQuantity;
                                // Whether this drops duplicates depends on how VariantProducts
                                // defines equality, since a new object is built on each match.
                                if (!filterVariantList.contains(matchingVariant))
                                    filterVariantList.add(matchingVariant);
                            }

                        }
                    }
                    if (variantId == 0)
                        variantId = variantProducts.get(0).VariantProductID;
                    // Only runs when there are variant products. Without them the map stays empty,
                    // and updateColorTypeView falls back to the product-level inventory.
                    customVariantValuesHashMap.put(customVariantValue, filterVariantList);
                }
            }

            updateColorTypeView("Type");
        } else if (properties != null && properties.size() > 0) {
            if (variantProducts != null && variantProducts.size() > 0) {

                String key = properties.get(0).PropertyName;
                ArrayList<Product.VariantProducts> variantProductsArrayList = new ArrayList<>();

                // The key is the first value of the first property and its list starts empty.
                customVariantValuesHashMap.put(properties.get(0).VariantValues.get(0), variantProductsArrayList);
                product.VariantProductID = variantProducts.get(0).VariantProductID;
                totalInventory = variantProducts.get(0).Inventory;
                for (int i = 0; i < variantProducts.size(); i++) {

                    // Adds each variant product's first property value to the field list. The list
                    // is not cleared in this method, so entries from earlier responses stay in it.
                    customVariantValuesList.add(variantProducts.get(i).VariantProperties.get(0));

                    //Check inventory is greater than 0
                    if (variantProducts.get(i).Inventory > 0) {
                        if (variantId == 0) {
                            variantId = variantProducts.get(i).VariantProductID;
                        }
                    }
                }
            }
        }


    }

    /**
     * Turns each map entry into a ProductVariantFragment page whose product list is passed as a
     * Gson JSON string and whose tab title is the trimmed property value. Any exception is printed
     * and swallowed, which can leave the tabs partly built.
     */
    private void updateTabLayoutForVariants() {

        try {

            // Uses the activity's support fragment manager for the pages.
            pageAdapter = new TabsAdapter(getActivity(), getActivity().getSupportFragmentManager(), 0);
            if (customVariantValuesHashMap != null && customVariantValuesHashMap.size() >= 1) {


                for (Map.Entry<Product.CustomVariantValues, ArrayList<Product.VariantProducts>> entry :
                        customVariantValuesHashMap.entrySet()) {
                    Product.CustomVariantValues customVariantValues = entry.getKey();
                    ArrayList<Product.VariantProducts> variantProducts = entry.getValue();
                    Gson gson = new Gson();
                    String jsonArray = gson.toJson(variantProducts);
                    pageAdapter.addFragment(ProductVariantFragment.newInstance(jsonArray), customVariantValues.propertyvalue.trim());

                    variantViewPager.setAdapter(pageAdapter);
                }
            }

            variantViewPager.setCurrentItem(0);

            variantTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            variantTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            variantTabLayout.setupWithViewPager(variantViewPager);
            // Replaces each default tab view with the adapter's custom view at the same index.
            for (int i = 0; i < variantTabLayout.getTabCount(); i++) {
                variantTabLayout.getTabAt(i).setCustomView(pageAdapter.getTabView(i));

            }
            variantTabLayout.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the chip row from the map and shows the first group's variants in the RecyclerView.
     * When the tab flag is set, this step is skipped and the tabs are rebuilt instead.
     */
    private void updateColorTypeView(String propertyValue) {


        if (!isVariantsInViePager) {


            if (customVariantValuesHashMap != null && customVariantValuesHashMap.size() >= 1) {

                // Clearing first keeps a later response from adding a second set of chips.
                llTypes.removeAllViews();
                int count = 0;

                for (Map.Entry<Product.CustomVariantValues, ArrayList<Product.VariantProducts>> entry :
                        customVariantValuesHashMap.entrySet()) {
                    count++;
                    Product.CustomVariantValues customVariantValues = entry.getKey();
                    ArrayList<Product.VariantProducts> variantProducts = entry.getValue();

                    // A non-empty group resets the selected variant ID and the stock figure to 0.
                    if (variantProducts.size() > 0) {
                        product.VariantProductID = 0;
                        totalInventory = 0;
                    }

                    // The running count lets getTypeView highlight the first chip.
                    llTypes.addView(getTypeView(customVariantValues, variantProducts, count));

                    refreshedVariantProducts.clear();
                    refreshedVariantProducts.addAll(variantProducts);
                    // Only the first group fills the list at first; other groups are shown when
                    // their chip is tapped.
                    if (count == 1) {
                        recyclerView.setVisibility(View.VISIBLE);
                        temQtyList = new ArrayList<>();
                        // Passes the stored picks into the adapter so quantities chosen earlier
                        // can be shown again.
                        temQtyList = (ArrayList) DatabaseManager.getInstance().getAllVariants();
                        VariantColorAdapter variantColorAdapter = new VariantColorAdapter(getContext(), variantProducts, new VariantColorAdapter.ItemListener() {
                            @Override
                            public void onQtyClick(Product.VariantProducts variantProducts) {

                                // Removing before adding keeps one entry per variant, as judged by
                                // equals, and moves it to the end. The pick is then written to the
                                // database.
                                if (temQtyList.contains(variantProducts)) {
                                    temQtyList.remove(variantProducts);
                                }
                                temQtyList.add(variantProducts);
                                Product.updateVariantInDB(variantProducts);


                            }
                        }, temQtyList);

                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setAdapter(variantColorAdapter);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

                    }
                }
            } else {
                // With no type groups, the stock comes from the product itself.
                totalInventory = product.Inventory;
            }
        }


        // The result is only logged; the layout does not change here.
        if (totalInventory <= 0) {
            Log.d("outofstock", "Outofstock");
        }else
        {
            Log.d("stockavailable", "stockavailable");
        }

        if (isVariantsInViePager)
            updateTabLayoutForVariants();

    }


    /**
     * Builds one chip labelled with the trimmed property value. Tapping it shows that group's
     * variants and the first variant's prices and moves the highlight to this chip.
     */
    private View getTypeView(final Product.CustomVariantValues prCustomVariantValues, final ArrayList<Product.VariantProducts> variantProducts, int count) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.product_detail_size_item, null);

        TextView textView = (TextView) view.findViewById(R.id.tvSize);
        textView.setText(prCustomVariantValues.propertyvalue.toString().trim());


        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Logs.e("***", prCustomVariantValues.propertyvalue.toString());
                if (variantProducts != null) {

                    recyclerView.setVisibility(View.VISIBLE);
                    temQtyList = new ArrayList<>();
                    // Reloads the stored picks so the new adapter sees quantities entered under
                    // other chips.
                    temQtyList = (ArrayList) DatabaseManager.getInstance().getAllVariants();

                    if (variantProducts.size() > 0) {

                        String priceLabel = getContext().getResources().getString(R.string.label_price);
                        // getProductPrice ignores its response argument, so null is passed here.
                        productPriceView.setText(priceLabel + getProductPrice(null, variantProducts.get(0).VariantWebPrice));
                        productActualPriceView.setText("MRP " + priceLabel + getProductPrice(null, variantProducts.get(0).VariantMRP));
                        // The product-level discount is hidden once the prices of a variant are
                        // shown.
                        discountView.setVisibility(View.GONE);
                    }
                    VariantColorAdapter variantColorAdapter = new VariantColorAdapter(getContext(),
                            variantProducts, new VariantColorAdapter.ItemListener() {
                        @Override
                        public void onQtyClick(Product.VariantProducts variantProducts) {
                            if (temQtyList.contains(variantProducts)) {
                                temQtyList.remove(variantProducts);
                            }
                            temQtyList.add(variantProducts);
                            Product.updateVariantInDB(variantProducts);

                        }
                    }, temQtyList);

                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setAdapter(variantColorAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


                    //Change view selection
                    if (previousSelectedSizeView != null)
                        previousSelectedSizeView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.size_square_bg));

                    previousSelectedSizeView = view;
                    view.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.white_square_white_bg));
                }


            }
        });

        // The first chip starts selected, which matches the first group's list that
        // updateColorTypeView shows.
        if (count == 1) {
            if (previousSelectedSizeView != null)
                previousSelectedSizeView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.size_square_bg));

            previousSelectedSizeView = view;
            view.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.white_square_white_bg));
        }

        return view;
    }

    /**
     * Builds a chip for one variant and adds its stock to totalInventory, with negative stock
     * counted as 0. Example: stocks 3, -2 and 5 add 8.
     */
    private View getColorView(final Product.VariantProducts customVariantValue) {

        int inventory = customVariantValue.Inventory;
        if (inventory < 0)
            inventory = 0;

        totalInventory = totalInventory + inventory;

        final Product.CustomVariantValues customVariantValues = customVariantValue.VariantProperties.get(0);

        FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.product_detail_size_item, null);
        // The click handler reads the variant back from this tag.
        frameLayout.setTag(customVariantValue);

        TextView textView = (TextView) frameLayout.findViewById(R.id.tvSize);
        TextView noInventoryTextView = (TextView) frameLayout.findViewById(R.id.tvSize_no_inventory);
        textView.setText(customVariantValues.propertyvalue.toString().trim());
        noInventoryTextView.setText(customVariantValues.propertyvalue.toString().trim());

        //Check inventory is greater than 0
        if (inventory <= 0) {

            textView.setVisibility(View.GONE);
            noInventoryTextView.setVisibility(View.VISIBLE);
            frameLayout.setOnClickListener(null);
        } else {

            textView.setVisibility(View.VISIBLE);
            noInventoryTextView.setVisibility(View.GONE);
            frameLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    Product.VariantProducts variantProducts = (Product.VariantProducts) view.getTag();
                    if (variantProducts != null) {
                        recyclerView.setVisibility(View.VISIBLE);

                        //Change view selection
                        if (previousSelectedSizeView != null)
                            previousSelectedSizeView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.size_square_bg));

                        previousSelectedSizeView = view;
                        view.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.white_square_white_bg));
                    }
                }
            });
        }

        return frameLayout;
    }

    /**
     * Wires the banner pager and the second pager so they follow each other, and builds a
     * thumbnail strip whose taps and highlight follow the second pager.
     */
    private void initImageList(final ArrayList<MultipleImage> views) {


        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        FullImageAdapter adapter = new FullImageAdapter(getActivity(), views);
        sPager.setAdapter(adapter);
        sPager.setCurrentItem(0);

        sPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fires repeatedly while dragging, so the highlight and the strip's scroll follow
                // the page under the finger.
                updateFocusAtPosition(position);
            }

            @Override
            public void onPageSelected(int position) {


                // Exactly one thumbnail, the one at the selected index, gets the selected
                // background.
                for (int i = 0; i < imgLinearLayout.getChildCount(); i++) {

                    if (position == i) {
                        imgLinearLayout.getChildAt(i).setBackgroundResource(R.drawable.multiple_image_selector);
                    } else {
                        imgLinearLayout.getChildAt(i).setBackgroundResource(R.drawable.multiple_image_selector_def);
                    }

                }
                // The two listeners pass positions to each other, so a swipe on either pager moves
                // both.
                mPager.setCurrentItem(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                sPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The thumbnails are added in list order, so child i shows image i and its tag holds i.
        for (int i = 0; i < views.size(); i++) {

            View frameLayout = inflater.inflate(R.layout.multiple_image_layout, null);
            ImageView imageView = (ImageView) frameLayout.findViewById(R.id.multipleImaheId);
            frameLayout.setTag(i);
            setImageFromUri(views.get(i).LargeImage, imageView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 2-pixel right margin separates neighbouring thumbnails.
            params.setMargins(0, 0, 2, 0);
            frameLayout.setLayoutParams(params);
            imgLinearLayout.addView(frameLayout);


            frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    view.setBackgroundResource(R.drawable.multiple_image_selector);

                    // The tag was set to the loop index, so parsing it gives the pager position to
                    // open.
                    int position = Integer.parseInt(view.getTag().toString());

                    sPager.setCurrentItem(position);

                }
            });

        }
    }

    /**
     * Resets every thumbnail, highlights the one at position and scrolls the strip so its left
     * edge is at the start.
     */
    private void updateFocusAtPosition(int position) {
        updateAllViewsUnSelected();
        View selectedView = imgLinearLayout.getChildAt(position);
        selectedView.setBackgroundResource(R.drawable.multiple_image_selector);

        horizontalScrollView.scrollTo((int) selectedView.getX(), 0);


    }

    private void updateAllViewsUnSelected() {

        for (int i = 0; i < imgLinearLayout.getChildCount(); i++) {
            imgLinearLayout.getChildAt(i).setBackgroundResource(R.drawable.multiple_image_selector_def);
        }

    }

    /**
     * A null or empty URL leaves the ImageView unchanged. Glide shows the loading drawable until
     * the image arrives and caches it on disk.
     */
    private void setImageFromUri(String url, ImageView imageView) {

        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext())
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.loading)
                    .into(imageView);

        }

    }


    /**
     * Only the first product of the category list is opened. An empty or missing result closes the
     * screen through the activity's back handling.
     */
    @Override
    public void setProductList(SearchRefine searchRefine) {

        if (searchRefine != null && searchRefine.Products != null && searchRefine.Products.size() > 0) {
            products = searchRefine.Products.get(0);
            productDetailPresenter.loadProductDetails(getContext(), products.ID, "", "object", "true");
        } else {
            hideProgress();
            ((MainActivity) getActivity()).onBackPressed();
        }

    }

    /**
     * Shows the message and leaves this screen, so there is nothing empty left on display.
     */
    @Override
    public void noDataFound(String message, Type type) {
        hideProgress();
        new STPMessages().showToast(message, getContext());
        ((MainActivity) getActivity()).onBackPressed();
    }

    @Override
    public void cartUpdateSuccess(CartModel cartModel) {

    }


    /**
     * Needs a network connection and an active session. After a successful add the stored picks
     * are checked again, so an add made only of zero-quantity removals can still end in the
     * "select" prompt.
     */
    @OnClick(R.id.btnAddToCart)
    public void onAddToCartClicked() {
        if (NetworkUtil.isOnline()) {
            if (helper.appSessionAvailable(getActivity())) {

                if (addToCart(product)) {
                    temQtyList = new ArrayList<>();
                    temQtyList = (ArrayList) DatabaseManager.getInstance().getAllVariants();
                    if (temQtyList != null && temQtyList.size() == 0){
                        new STPMessages().showToast("Please select the required product", getContext());
                    } else {
                        Toast mToast = Toast.makeText(getContext(), getContext().getResources().getString(R.string.added_to_cart), Toast.LENGTH_SHORT);
                        helper.updateCartCount(cartItemText);
                        mToast.show();
                        // Detaching and reattaching this fragment rebuilds its view hierarchy.
                        getFragmentManager().beginTransaction().detach(this).attach(this).commit();
                    }
                } else {

                    // Uses the list that addToCart loaded, so the prompt appears only when nothing
                    // was stored at all.
                    if (temQtyList != null && temQtyList.size() == 0){
                        new STPMessages().showToast("Please select the required product", getContext());
                }
                }

            }


        } else {
            NetworkUtil.ShowNoNetworkDialogFragment(getActivity());

        }

    }

    /**
     * For every stored row of this product, a quantity at or above the minimum is merged into the
     * cart. A quantity between 1 and the minimum minus 1 shows an alert and stops at once, keeping
     * rows already added. A quantity of 0 removes the stored row. Example with a minimum of 5: 6
     * is added, 3 shows the alert, 0 is removed.
     */
    private boolean addToCart(Product product) {

        isAddToCartClicked = true;
        temQtyList = new ArrayList<>();
        temQtyList = (ArrayList) DatabaseManager.getInstance().getAllVariants();
        boolean isAddedCart = false;

        try {
            if (temQtyList != null && temQtyList.size() > 0) {

                for (Product.VariantProducts productItem : temQtyList) {
                    if (productItem.productID == product.ID) {

                        // With a minimum of 0, a quantity of 0 also passes and is merged with
                        // quantity 0.
                        if (productItem.tempQty >= product.minimumOrderQuantity) {

                            Cart cart = new Cart();
                            // The ID goes through String.valueOf before parsing into the int the
                            // cart field takes.
                            cart.setProductId(Integer.parseInt(String.valueOf(product.ID)));
                            cart.setDescription(product.Title);
                            cart.setWebPrice(productItem.VariantWebPrice);
                            cart.setMRP(String.valueOf(productItem.VariantMRP));
                            cart.setQuantity(productItem.tempQty);
                            cart.setInventory(productItem.Inventory);
                            cart.setVariantProductId(productItem.VariantProductID);
                            cart.setStatus("A");
                            cart.setImageUrl(product.SmallImage);
                            cart.setCartSync(true);
                            cart.setCartReferenceKey(Constants.referenceKey);
                            cart.setMinimumOrderQuantity(product.minimumOrderQuantity);
                            InsertUpdateCartItems(cart, productItem.tempQty);
                            new Helper().updateCartCount(cartItemText);
                            isAddedCart = true;
                        } else {

                            // Returning here skips the remaining rows, but earlier rows stay in
                            // the cart.
                            if (productItem.tempQty > 0) {
                                String message = getResources().getString(R.string.minimum_order_qty) + " " + product.minimumOrderQuantity;

                                showAlertDialog(getContext().getResources().getString(R.string.please_check_quantity), message);
                                return isAddedCart;
                            } else {
                                Cart cart = new Cart();
                                cart.setProductId(Integer.parseInt(String.valueOf(product.ID)));
                                cart.setDescription(product.Title);
                                cart.setWebPrice(productItem.VariantWebPrice);
                                cart.setMRP(String.valueOf(productItem.VariantMRP));
                                cart.setQuantity(productItem.tempQty);
                                cart.setInventory(productItem.Inventory);
                                cart.setVariantProductId(productItem.VariantProductID);
                                cart.setStatus("A");
                                cart.setImageUrl(product.SmallImage);
                                cart.setCartSync(true);
                                cart.setCartReferenceKey(Constants.referenceKey);
                                cart.setMinimumOrderQuantity(product.minimumOrderQuantity);
                                // A zero-quantity pick is dropped from the stored picks and still
                                // counts as handled, so the method returns true.
                                DatabaseManager.getInstance().deleteVariantItem(productItem);
                                new Helper().updateCartCount(cartItemText);
                                isAddedCart = true;
                            }

                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return isAddedCart;
    }


    /**
     * Merges into an existing row that getCartItem matches by adding quantities. Example: an
     * existing 4 plus a new 6 stores 10 under the existing ID. Failures are printed and swallowed.
     */
    private void InsertUpdateCartItems(Cart cart, int qty) {
        try {
            Cart cartItem = DatabaseManager.getInstance().getCartItem(cart);

            if (cartItem != null) {
                cart.setId(cartItem.getId());
                cart.setQuantity(cartItem.getQuantity() + cart.getQuantity());
                DatabaseManager.getInstance().updateCartData(cart);
            } else {
                DatabaseManager.getInstance().addCartItem(cart);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The response argument is not used. String.format follows the default locale, so the decimal
     * separator can vary. Example: 49.999 becomes "50.00".
     */
    @NonNull
    private String getProductPrice(ProductResponse response, float price) {


        return "" + String.format("%.2f", price);
    }

    /**
     * Example: a Discount of 15 gives "15% " followed by the localized "off" string.
     */
    @NonNull
    private String getDiscountString(ProductResponse response) {
        return response.Product.Discount + "% " + getResources().getString(R.string.off);
    }

    /**
     * Adds the configured path to image URLs that lack it and adds "http:" when "http:" is absent.
     * Example: path P and image a.jpg give "http:" + P + "a.jpg". The MultipleImage objects of the
     * response are changed in place.
     */
    private ArrayList<MultipleImage> createBannerList(Property property, ProductResponse response) {
        String imagepath = property.getImagepath();

        ArrayList<MultipleImage> views = new ArrayList<>();
        if (response.Product.MultipleImages.size() > 0) {


            for (MultipleImage multipleImage : response.Product.MultipleImages) {

                String largeImage = multipleImage.LargeImage;

                if (!multipleImage.LargeImage.contains(imagepath)) {
                    largeImage = imagepath + largeImage;
                }
                if (!largeImage.contains("http:")) {
                    multipleImage.setLargeImage("http:" + largeImage);

                } else {
                    multipleImage.setLargeImage(largeImage);
                }
                Logs.v("image", largeImage);

                views.add(multipleImage);

            }
        }
        return views;
    }

    /**
     * A simple alert whose OK button only dismisses it.
     */
    private void showAlertDialog(String title, String message) {

        new DialogUtil()
                .showAlertOkCallback(title, message, getContext(),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
    }

    /**
     * Rebuilds the tabs on return only when the tab presentation is active and there is data for
     * it.
     */
    @Override
    public void onResume() {

        super.onResume();

        if(customVariantValuesHashMap != null && customVariantValuesHashMap.size() > 0 && isVariantsInViePager) {
            updateTabLayoutForVariants();
        }

    }

    /**
     * Records whether the last variant in the list meets the product's minimum order quantity.
     */
    private void variantPasswdMinOrderQty(Product product, List<Product.VariantProducts> tempQtyList) {
        // A failing item sets the flag to false, but a later passing item sets it back. Example:
        // with a minimum of 5, quantities 2 then 7 leave it true. An empty or null list leaves it
        // unchanged.
        if (tempQtyList != null && tempQtyList.size() > 0) {
            for (Product.VariantProducts productItem : tempQtyList) {
                if (productItem.tempQty < product.minimumOrderQuantity) {
                    isMinOrderQtyPasssedForTempQtylist = false;
                    continue;
                }
                isMinOrderQtyPasssedForTempQtylist = true;
            }

        }

    }
}
