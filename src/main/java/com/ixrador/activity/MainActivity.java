/*
 * Hosts the app's fragments in the container view, starting with the home screen, and wires the
 * shared header's menu, search and back buttons. Each popup menu item's position in MENU_ITEMS
 * selects a fragment, except Sign Out, which sends a sign-out request through the sign-in
 * presenter. When the presenter reports success, onSuccessLogout clears stored preferences, the
 * cart table and the session, then opens the sign-in screen and finishes this activity.
 * showMessage closes the progress dialog and shows a toast.
 */
package com.ixrador.activity;

import android.app.ProgressDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.galtetro.APICalls.STPSession;
import com.galtetro.models.UserInfo;
import com.galtetro.util.DatabaseManager;
import com.ixrador.R;
import com.ixrador.fragment.AboutUsFragment;
import com.ixrador.fragment.ContactUsFragment;
import com.ixrador.fragment.FaqFragment;
import com.ixrador.fragment.HomeFragment;
import com.ixrador.fragment.OrderHistoryFragment;
import com.ixrador.fragment.ProductListFragment;
import com.ixrador.fragment.ProfileFragment;
import com.ixrador.helpers.STPMessages;
import com.ixrador.presenter.impl.SignInPresenterImpl;
import com.ixrador.presenter.interfaces.SignInPresenter;
import com.ixrador.util.Helper;
import com.ixrador.util.SharedPreferenceUtil;
import com.ixrador.util.Type;
import com.ixrador.views.SignInView;

public class MainActivity extends BaseActivity implements SignInView {
    /**
     * Each item's popup id and order are its index in this array, and the switch in showMenu
     * matches on those indexes. Inserting an item therefore shifts every case after it.
     */
    private static final String[] MENU_ITEMS = {"Profile", "Order History", "Contact Us", "About Us", "FAQ", "Sign Out"};

    private Helper helper;
    private SignInPresenter signInPresenter;
    private ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout;
    }

    @Override
    protected void init() {
        helper = new Helper();
        // Only the sign-out path uses this presenter; the other SignInView callbacks are left
        // empty here.
        signInPresenter = new SignInPresenterImpl(this);
        View headerView = findViewById(R.id.header_layout);
        headerView.findViewById(R.id.header_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMenu(view);
            }
        });
        headerView.findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                helper.replaceFragment(ProductListFragment.newInstance(), MainActivity.this, "Search");
            }
        });
        headerView.findViewById(R.id.backViewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Home is added without addToBackStack, so it is never popped off.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, HomeFragment.newInstance(), "Home")
                .commit();
    }

    // The screens that no other screen opens
    private void showMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(this, anchor);
        for (int i = 0; i < MENU_ITEMS.length; i++) {
            popupMenu.getMenu().add(0, i, i, MENU_ITEMS[i]);
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Case numbers are indexes into MENU_ITEMS; for example, id 1 opens
                // OrderHistoryFragment under the tag "Order History".
                switch (item.getItemId()) {
                    case 0:
                        helper.replaceFragment(ProfileFragment.newInstance(), MainActivity.this, MENU_ITEMS[0]);
                        break;
                    case 1:
                        helper.replaceFragment(new OrderHistoryFragment(), MainActivity.this, MENU_ITEMS[1]);
                        break;
                    case 2:
                        helper.replaceFragment(ContactUsFragment.newInstance(), MainActivity.this, MENU_ITEMS[2]);
                        break;
                    case 3:
                        helper.replaceFragment(AboutUsFragment.newInstance(), MainActivity.this, MENU_ITEMS[3]);
                        break;
                    case 4:
                        helper.replaceFragment(FaqFragment.newInstance(), MainActivity.this, MENU_ITEMS[4]);
                        break;
                    case 5:
                        showProgress();
                        // The token for sign out comes from shared preferences under
                        // "AccessToken", not from STPSession.
                        signInPresenter.signOut(MainActivity.this, SharedPreferenceUtil.getStringSharedPreference(MainActivity.this, "AccessToken"));
                        break;
                }
                // Returning true marks every click as handled, including ids with no matching
                // case.
                return true;
            }
        });
        popupMenu.show();
    }

    // Back leaves the current screen for the one before it
    @Override
    public void onBackPressed() {
        // Pops one fragment when the back stack has any; otherwise the default back handling runs.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showProgress() {
        // A new dialog is made on each call and only the latest is kept for hideProgress() to
        // close.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Empty, so this callback from the presenter has no effect on this screen.
     */
    @Override
    public void navigateToHome() {
    }

    /**
     * Empty as well; profile data reaching this screen is ignored.
     */
    @Override
    public void loadProfile(UserInfo commonUser) {
    }

    @Override
    public void onSuccessLogout(String message) {
        // Clearing runs in order: preferences, then cart rows, then the session. clearSession also
        // calls CustomerStorage.removeAll().
        hideProgress();
        SharedPreferenceUtil.clearAll(this);
        DatabaseManager.getInstance().deleteAllCartData();
        STPSession.getInstance().clearSession();
        helper.navigateToActivity(this, Type.SIGNIN);
        // Finishing removes this activity, so back from the sign-in screen does not return here.
        finish();
    }

    @Override
    public void showMessage(boolean dialogFlag, String message, Type type) {
        // dialogFlag and type are ignored. The message becomes a toast and nothing stored is
        // cleared.
        hideProgress();
        new STPMessages().showToast(message, this);
    }
}
