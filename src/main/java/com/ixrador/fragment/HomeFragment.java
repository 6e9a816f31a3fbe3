/*
 * Shows the home screen: a banner pager sized from the screen width, a two-column grid of grouped
 * categories, and the choice of the session's store. init sets up the header that the activity
 * shares, shows a blocking progress dialog and asks HomePresenter for categories and stores. The
 * presenter answers through the HomeView callbacks getCategories, getStores and showMessage, and
 * each of them dismisses the dialog. Banner data is not fetched here; it is read synchronously
 * from the ShradhaApplication singleton. Tapping a category replaces this fragment with
 * SubCategoryFragment, which is given the chosen Category1.
 */
package com.ixrador.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.galtetro.APICalls.STPSession;
import com.galtetro.filter.CategoryFilter;
import com.galtetro.helper.ConversionHelper;
import com.galtetro.models.Banner;
import com.galtetro.models.BannerResponse;
import com.galtetro.models.Category;
import com.galtetro.models.Category1;
import com.galtetro.models.CategoryResponse;
import com.galtetro.models.Property;
import com.galtetro.models.Store;
import com.ixrador.R;
import com.ixrador.ShradhaApplication;
import com.ixrador.activity.MainActivity;
import com.ixrador.adapter.BannerImageAdapter;
import com.ixrador.adapter.NavigationAdapter;
import com.ixrador.presenter.impl.HomePresenterImpl;
import com.ixrador.presenter.interfaces.HomePresenter;
import com.ixrador.util.Helper;
import com.ixrador.util.SharedPreferenceUtil;
import com.ixrador.util.Type;
import com.ixrador.views.HomeView;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements NavigationAdapter.ItemListener, HomeView {

    @BindView(R.id.homeRecyclerView)
    RecyclerView recyclerView;

    private HomePresenter presenter;
    private ProgressDialog progressDialog;
    MainActivity mainActivity;
    Helper helper;
    private ArrayList<Category> navigationList = new ArrayList<>();
    @BindView(R.id.pager)
    ViewPager mPager;
    /**
     * Every list passed to getStores is appended here, and the matching loop scans all of it.
     */
    private ArrayList<Store> mStoreList = new ArrayList<>();

    /**
     * Holds the grouped categories behind the NavigationAdapter. getCategories empties and refills
     * this same list object.
     */
    private ArrayList<Category1> categoryList = new ArrayList<>();
    View mainView;
    /**
     * Location code read from shared preferences under "AttributeId" and compared with each
     * Store.LocationCode.
     */
    String attributeName;

    @Override
    protected int getLayoutId() {
        return R.layout.home_layout;
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * The header views come from the activity's header_layout, not from this fragment's layout, so
     * this method sets their visibility, title and cart listener itself.
     */
    @Override
    protected void init(View view) {
        helper = new Helper();
        mainActivity = (MainActivity) getContext();

        mainView = getActivity().findViewById(R.id.header_layout);

        ImageView backView = (ImageView) mainView.findViewById(R.id.backViewId);

        ImageView menuView = (ImageView) mainView.findViewById(R.id.header_menu);

        View cartLayout = mainView.findViewById(R.id.cartbuttonlayout);
        ImageView searchView = (ImageView)mainView.findViewById(R.id.search);
        cartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cartOnClick(v,false);
            }
        });

        TextView itemCountText = (TextView) mainView.findViewById(R.id.cart_item);
        // Refreshes the cart item count shown in the header badge.
        new Helper().updateCartCount(itemCountText);

        // The home screen shows the menu and search icons and hides the back arrow. Other
        // fragments change these same header views.
        helper.updateVisibilityVisible(mainView,menuView,searchView);
        helper.updateVisibilityGone(backView);

        TextView headerTitle = (TextView)mainView.findViewById(R.id.header_title);
        headerTitle.setText(getResources().getString(R.string.header_name));

        // The dialog is shown before both requests start. Whichever presenter callback arrives
        // first dismisses it.
        showProgress();
        presenter = new HomePresenterImpl(this);

        // Banner URLs are built from the config and banner data that the application singleton
        // already holds in memory.
        ArrayList<Banner> bannerArrayList = createBannerList(ShradhaApplication.getInstance().getConfigProperties(),
                ShradhaApplication.getInstance().getBannerResponse());

        presenter.loadCategories(getContext());

        presenter.loadStores(getContext());

        float width = ConversionHelper.getScreenWidth();
        ConversionHelper.getScreenHeight();

        // Banner height follows the screen width at a fixed aspect ratio
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)(width/2.77f));
        // Example: on a screen 1080 pixels wide, 1080 / 2.77 ≈ 389.9, which the int cast truncates
        // to a pager 389 pixels tall.
        mPager.setLayoutParams(layoutParams);
        BannerImageAdapter bannerImageAdapter = new BannerImageAdapter(getContext(), bannerArrayList,null);
        mPager.setAdapter(bannerImageAdapter);
    }

    // Prefixes banner URLs that are relative with the configured image path
    private ArrayList<Banner> createBannerList(Property config, BannerResponse bannerResponse){
        String contentImagePath = config.getContentimagepath();
        ArrayList<Banner> newArrayList = new ArrayList<>();

        for (Banner bannerInfo : bannerResponse.Banners){
            String url = bannerInfo.getContentUrl();
            // The check tests containment, not a prefix, so a URL that holds the path anywhere is
            // kept as it is. Otherwise, with path "img/" and URL "b1.jpg", the result is
            // "img/b1.jpg".
            if (!bannerInfo.getContentUrl().contains(contentImagePath)){
                url = contentImagePath + url;
            }

            // The Banner objects are changed in place. The returned list holds the same instances
            // as bannerResponse.Banners, now with the rewritten URLs.
            bannerInfo.setContentUrl(url);
            newArrayList.add(bannerInfo);
        }
        return newArrayList;
    }

    @Override
    public void navigateToProperClass() {
    }

    /**
     * Builds a new non-cancelable spinner dialog on each call. Only the latest one is kept in
     * progressDialog for hideProgress to dismiss.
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

    /**
     * Does nothing when no dialog exists or it has already been dismissed, so every callback can
     * call it.
     */
    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Any message from the presenter first dismisses the dialog and is then shown as a short
     * toast.
     */
    @Override
    public void showMessage(boolean isSuccess, String message, Type type) {
        hideProgress();
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getCategories(CategoryResponse response) {
        hideProgress();
        categoryList.clear();
        // With a null or empty response the list is only cleared, and no adapter or layout manager
        // is set.
        if (response != null && response.Navigations != null && response.Navigations.size() > 0) {
            // CategoryFilter groups the flat Navigations into Category1 entries. This fragment is
            // passed as the listener so that taps reach onItemClick.
            categoryList.addAll(CategoryFilter.groupCategoriesLocal(response.Navigations));
            NavigationAdapter adapter = new NavigationAdapter(getContext(), categoryList, this);
            recyclerView.setAdapter(adapter);
           // Two columns, scrolling vertically, not reversed.
           GridLayoutManager manager = new GridLayoutManager(getContext(),2,GridLayoutManager.VERTICAL,false);
            recyclerView.setLayoutManager(manager);

        }
    }

    @Override
    public void onItemClick(Category1 navigation) {

        Bundle bundle = new Bundle();
        // The chosen Category1 goes in as a Serializable under "Product List". The same string is
        // used as the fragment transaction tag.
        bundle.putSerializable("Product List",navigation);
        Fragment fragment = SubCategoryFragment.newInstance();
        fragment.setArguments(bundle);
        helper.replaceFragment(fragment, (MainActivity) getActivity(), "Product List");

    }


    @Override
    public void getStores(ArrayList<Store> storeLists)
    {

            hideProgress();
            if (storeLists != null && storeLists.size() > 0) {



                mStoreList.addAll(storeLists);
                // The preference is read once per callback and applied to every store received so
                // far.
                attributeName = SharedPreferenceUtil.getStringSharedPreference(getContext(), "AttributeId");

                for (Store storeList : mStoreList) {
                    // Every store whose LocationCode equals the stored value sets the session
                    // store id, so when several match, the last one wins.
                    if (storeList.LocationCode.equals(attributeName)) {
                        STPSession.getInstance().setStoreId(String.valueOf(storeList.ID));


                    }
                }

            }

    }

}
