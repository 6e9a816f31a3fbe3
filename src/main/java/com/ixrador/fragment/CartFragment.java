/*
 * Shows the shopping cart screen: it rebuilds the server cart from the cart kept in the local
 * database, then shows the items, subtotal, tax, voucher discount and order total. init sets up
 * the header and list, and validateUserToken either has the presenter refresh the token or goes
 * straight to renderData. renderData has the presenter clear the server cart, onSuccessCartRemove
 * re-adds the local items, and onSuccessAddCartResponse reconciles the reply with the database in
 * getCartModel. Fields such as cart, type, cartListWithValidQty, addressCarts and
 * isApplyVoucherCalled carry state from a request to its presenter callback, so each callback
 * relies on the method that started the request having set them. Proceeding to pay runs the same
 * chain with the flag set and ends by opening the address screen with the cart as JSON.
 */
package com.ixrador.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galtetro.APICalls.STPSession;
import com.galtetro.helper.Constants;
import com.galtetro.models.Cart;
import com.galtetro.models.CartItemOp;
import com.galtetro.models.CartModel;
import com.galtetro.models.CartModelParams;
import com.galtetro.models.Carts;
import com.galtetro.models.FailedCartItems;
import com.galtetro.models.ValidateTokenResponse;
import com.galtetro.util.DatabaseManager;
import com.ixrador.R;
import com.ixrador.activity.MainActivity;
import com.ixrador.adapter.CartAdapter;
import com.ixrador.helpers.STPMessages;
import com.ixrador.presenter.impl.CartPresenterImpl;
import com.ixrador.presenter.interfaces.CartPresenter;
import com.ixrador.util.DialogUtil;
import com.ixrador.util.Logs;
import com.ixrador.util.SharedPreferenceUtil;
import com.ixrador.util.Type;
import com.ixrador.views.CartView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CartFragment extends BaseFragment implements CartView, CartAdapter.ItemListener {

    /**
     * Passed as the proceed-to-pay flag by updateCartProduct; it stays false here, so quantity
     * changes take the cart path, not the address path.
     */
    private boolean isFromPlaceOrder = false;
    @BindView(R.id.priceDetailsLinearLayout)
    LinearLayout priceDetailLinearLayout;
    @BindView(R.id.downArrowId)
    ImageView imgDownArrow;

    private TextView cartItemText;
    @BindView(R.id.edtPromocode)
    EditText edtPromoCode;
    @BindView(R.id.gstId)
    TextView txtGST;
    @BindView(R.id.btnApply)
    TextView btnApplyVoucher;
    @BindView(R.id.totalAmountId)
    TextView txtTotalAmount;
    @BindView(R.id.subTotalId)
    TextView txtSubTotal;
    @BindView(R.id.cartProcedtopay)
    Button cartProceedToPay;
    @BindView(R.id.cartContinueShopping)
    Button cartContinueShopping;
    @BindView(R.id.cartRecyclerViewId)
    RecyclerView cartRecyclerView;
    @BindView(R.id.promo_layout)
    LinearLayout promoLayout;
    @BindView(R.id.linearview)
    LinearLayout promoLinearlayout;
    @BindView(R.id.voucherDiscount)
    LinearLayout voucherDiscountLayout;
    @BindView(R.id.voucherId)
    TextView voucherId;
    /**
     * appliedVoucher holds the code stored under key_applied_voucher; it is read at init and read
     * again before a voucher is re-applied after a cart refresh.
     */
    private String accessToken,userName,storeId,appliedVoucher;
    private CartAdapter cartAdapter;
    private CartPresenter cartPresenter;
    private List<Cart> allCarts;
    /**
     * Rebuilt on each getCartModel call with the local items the server reply no longer contains.
     */
    private List<FailedCartItems> removedCarts;
    /**
     * Last server Carts seen from a cart or voucher reply; processResponseForProceedToPay
     * serializes it for the address screen.
     */
    private Carts addressCarts;
    /**
     * cart and type remember the item and direction of the last quantity change so that
     * onSuccessCartUpdate can adjust the local quantity.
     */
    private Cart cart;
    private ProgressDialog progressDialog;
    String rupeeSymbol;
    /**
     * True while a voucher is active; the next processResponseForCart then keeps the progress
     * dialog open and re-applies the stored voucher.
     */
    private boolean isApplyVoucherCalled = false;
    private Type type;
    /**
     * Local items that renderData re-adds to the server and that getCartModel compares with the
     * server reply.
     */
    private List<Cart> cartListWithValidQty;

    @Override
    protected void init(View view) {
        // The header belongs to the activity layout, not this fragment's view, so it is looked up
        // through getActivity.
        View cartHeader = getActivity().findViewById(R.id.header_layout);
        TextView titleView = (TextView) cartHeader.findViewById(R.id.header_title);
        ImageView searchImage = (ImageView) cartHeader.findViewById(R.id.search);
        cartItemText = (TextView) cartHeader.findViewById(R.id.cart_item);
        ImageView backImage = (ImageView) cartHeader.findViewById(R.id.backViewId);
        ImageView menuImage = (ImageView) cartHeader.findViewById(R.id.header_menu);
        helper.updateVisibilityGone(searchImage, backImage);
        helper.updateVisibilityVisible(menuImage);
        titleView.setText(getContext().getResources().getString(R.string.cart));
        cartHeader.findViewById(R.id.cartbuttonlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cartOnClick(view, true);
            }
        });
        promoLinearlayout.setVisibility(View.VISIBLE);
        priceDetailLinearLayout.setVisibility(View.VISIBLE);
        cartPresenter = new CartPresenterImpl(this);
        // An empty adapter is attached so the list has an adapter before any data arrives.
        setAdapter(new ArrayList<Cart>());
        LinearLayoutManager cartLayoutManager = new LinearLayoutManager(getContext());
        cartRecyclerView.setLayoutManager(cartLayoutManager);
        cartRecyclerView.setNestedScrollingEnabled(false);
        rupeeSymbol = getContext().getResources().getString(R.string.label_price);
        initEvents();
        // Restores a stored voucher and sets isApplyVoucherCalled, so the first cart response
        // re-applies it.
        appliedVoucher();
    }

    private void initEvents() {
        showProgress(getContext().getResources().getString(R.string.validating_session));
        setAdapter(new ArrayList<Cart>());
        validateUserToken(getActivity(), false);
    }

    private void validateUserToken(Context context, boolean isProceedToPay) {
        accessToken = SharedPreferenceUtil.getStringSharedPreference(context, "AccessToken");
        userName = SharedPreferenceUtil.getStringSharedPreference(context, "USER_NAME");
        Long access_update = SharedPreferenceUtil.getLongSharedPreference(context, "ACCESSTOKEN_LASTUPDATED");
        storeId = STPSession.getInstance().getStoreId();
        // Age of the token in seconds, e.g. an update made 1,200,000 ms ago gives 1200; only above
        // Constants.DEFAULT_SESSION_TIME_OUT is the token refreshed, and loadTokenResponse then
        // continues the flow.
        long seconds = (System.currentTimeMillis() - access_update) / 1000;
        if (seconds > Constants.DEFAULT_SESSION_TIME_OUT) {
            //Validate user token
            cartPresenter.updateAccessToken(context, isProceedToPay);
        } else {
            // Same continuation as loadTokenResponse, so both paths end in the address step or in
            // renderData.
            if (isProceedToPay)
                processResponseForProceedToPay();
            else
                renderData(isProceedToPay);
        }
    }

    public static Fragment newInstance() {
        return new CartFragment();
    }

    @Override
    public void showProgress(String operation) {
        // Each call creates a new dialog and overwrites the reference, and hideProgress dismisses
        // only the latest one, so each show must be hidden before the next show; the operation
        // text is not used.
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
    public void showMessage(boolean isReLogin, String message, Type type) {
        // TOKEN_EXPIRED sends the user to sign in, CART_REMOVE_ERROR wipes the local cart and
        // shows the empty-cart screen, VOUCHER_INVALID clears the code field, and any other type
        // only hides progress.
        switch (type) {
            case TOKEN_EXPIRED:
                forceLogin();
                break;
            case CART_REMOVE_ERROR:
                DatabaseManager.getInstance().deleteAllCartData();
                showEmptyView();
                hideProgress();
                helper.updateCartCount(cartItemText);
                break;
            case VOUCHER_INVALID:
                hideProgress();
                edtPromoCode.setText("");
                new STPMessages().showToast(message, getContext());
                break;
            default:
                hideProgress();
        }
    }

    //Success > Network Response > Validate token
    @Override
    public void loadTokenResponse(ValidateTokenResponse tokenResponse, boolean isProceedToPay) {
        // Resumes whichever step validateUserToken deferred while the token was being refreshed.
        if (isProceedToPay)
            processResponseForProceedToPay();
        else
            renderData(isProceedToPay);
    }

    @Override
    public void onSuccessCartRemove(CartModel cartModel, boolean isProceedToPay) {
        // The server cart is now empty, so the items with valid quantity that renderData loaded
        // are added again, and the flag is passed along so that onSuccessAddCartResponse picks the
        // cart path or the address path.
        cartPresenter.addCartItems(getContext(), cartListWithValidQty, isProceedToPay);
    }

    @Override
    public void updateCartProduct(Cart cart, Type type) {
        // The item is sent with status U together with the change direction kept in the fields;
        // the local quantity changes only in onSuccessCartUpdate.
        if (helper.appSessionAvailable(getActivity())) {
            this.cart = cart;
            this.type = type;
            showProgress("Please wait...");
            helper.updateCartCount(cartItemText);
            List<Cart> cartList = new ArrayList<>();
            cart.Status = "U";

            cartList.add(cart);
            cartPresenter.addCartItems(getContext(), cartList, isFromPlaceOrder);
        }
    }

    @Override
    public void onCartItemRemove(Cart cart) {
        if (helper.appSessionAvailable(getActivity())) {
            showProgress("Please Wait..");
            CartItemOp cartItemOp = new CartItemOp();
            cartItemOp.accessToken = STPSession.getInstance().getAccessToken();
            cartItemOp.cartReferenceKey = cart.CartReferenceKey;
            cartItemOp.operation = "Remove";
            cartItemOp.productId = cart.ProductId;
            cartItemOp.quantity = cart.Quantity;
            Log.e("referekey", cartItemOp.cartReferenceKey);
            // A successful removal arrives in onSuccessSingleCartRemove with the same cart.
            cartPresenter.removeCartItem(getContext(), cart);
        }
    }

    @Override
    public void onSuccessSingleCartRemove(CartModel cartModel, Cart cart) {
        // The local row is deleted and cartListWithValidQty reloaded before getCartModel; with the
        // old list the removed item would not be found in the reply, would be listed in
        // removedCarts and deleted again.
        DatabaseManager.getInstance().deleteCartItem(cart);
        cartListWithValidQty = DatabaseManager.getInstance().getItemsWithValidQuantity();
        processResponseForCart(getCartModel(cartModel));
        new STPMessages().showToast("Product removed successfully", getContext());
    }

    private void InsertUpdateCartItems(Cart cartItem) {
        // A matching local row keeps its id and reference key, so the row is updated in place;
        // otherwise a new row is inserted. In proceedToPay this replaces the
        // Constants.referenceKey set just before with the stored key.
        Cart cart = DatabaseManager.getInstance().getCartItem(cartItem);
        if (cart != null) {
            cartItem.setId(cart.getId());
            cartItem.setCartReferenceKey(cart.getCartReferenceKey());
            DatabaseManager.getInstance().updateCartData(cartItem);
        } else {
            DatabaseManager.getInstance().addCartItem(cartItem);
        }
    }

    @Override
    public void onSuccessCartUpdate(CartModel cartModel) {
        if (cartModel != null && cartModel.messageCode.equals("1004")) {//1004 means success
            // The list is rebuilt from the server items, then the remembered item moves by one:
            // PLUS turns quantity 3 into 4, and any other type turns it into 2.
            addAllCarts(cartModel.Carts.CartItems);
            if (type == Type.PLUS)
                cart.setQuantity(cart.getQuantity() + 1);
            else
                cart.setQuantity(cart.getQuantity() - 1);
            DatabaseManager.getInstance().updateCartItem(cart, false);
            // The subtotal comes from ProductCost; tax and total are not refreshed here.
            updateTotal(cartModel.Carts.ProductCost);
            cartAdapter.notifyDataSetChanged();
        } else {
            Logs.v("update cart failed", "");
        }
    }

    //Success > Network response > add item to cartList
    @Override
    public void onSuccessAddCartResponse(CartModel cartModel, boolean isProceedToPay) {
        // Reconciled with the local database first, so both paths use the database rows.
        cartModel = getCartModel(cartModel);
        if (!isProceedToPay)
            processResponseForCart(cartModel);
        else {
            hideProgress();
            addressCarts = cartModel.Carts;
            processResponseForProceedToPay();
        }
    }

    private void processResponseForProceedToPay() {
        hideProgress();
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        // The cart is passed to the address screen as a Gson JSON string under the CART key.
        String cart = gson.toJson(addressCarts);
        bundle.putString("CART", cart);
        Fragment addressFragment = AddressFragment.newInstance();
        addressFragment.setArguments(bundle);
        helper.replaceFragment(addressFragment, (MainActivity) getActivity(), "ADDRESS_TAG");
    }

    private void processResponseForCart(CartModel cartModel) {
        // While a voucher is being re-applied the dialog stays up; onVoucherApplied hides it.
        if (!isApplyVoucherCalled)
            hideProgress();
        // A reply with no items clears the list and replaces this screen with the empty-cart
        // fragment.
        if (cartModel.Carts != null && cartModel.Carts.CartItems != null && cartModel.Carts.CartItems.size() > 0) {
            updateTotal(cartModel.Carts.ProductCost);
            txtGST.setText(rupeeSymbol + " " + String.format("%.2f", cartModel.Carts.TaxAmount));

            // The discount row is only made visible here; onVoucherRemoved is what hides it.
            if (cartModel.Carts != null && cartModel.Carts.PromotionDiscount != 0) {
                voucherDiscountLayout.setVisibility(View.VISIBLE);
                voucherId.setText(rupeeSymbol + " " + String.format("%.2f", cartModel.Carts.PromotionDiscount));
            }

            txtTotalAmount.setText(rupeeSymbol + " " + String.format("%.2f", cartModel.Carts.OrderTotal));
            Log.e("***", "" + cartModel.Carts.TaxAmount + cartModel.Carts.OrderTotal);
            helper.updateCartCount(cartItemText);
            addressCarts = cartModel.Carts;
            // The voucher is re-applied so the discount is computed on the new cart. The flag is
            // cleared, but onVoucherApplied sets it again, so each cart reply with an active
            // voucher re-applies it once.
            if (isApplyVoucherCalled) {
                appliedVoucher = SharedPreferenceUtil.getStringSharedPreference(getContext(), "key_applied_voucher");
                cartPresenter.applyVoucher(getContext(), appliedVoucher);
                isApplyVoucherCalled = false;
            }

            setAdapter(cartModel.Carts.CartItems);
        } else {
            hideProgress();
            cartAdapter.clear();
            showEmptyView();
            helper.updateCartCount(cartItemText);
        }
    }

    //Success after login with previous existing credentials
    @Override
    public void onSuccessLogin(String response) {
        // Every local row is marked synced and active with Constants.referenceKey, then renderData
        // rebuilds the server cart from them.
        List<Cart> cartList = DatabaseManager.getInstance().getAllCarts();
        if (cartList != null && cartList.size() > 0) {
            //Update Cart sync & Cart refrence key in Local DB
            HashMap<String, Object> cartSyncItems = new HashMap<String, Object>();
            cartSyncItems.put(Constants.CartSync, true);
            cartSyncItems.put(Constants.CartReferenceKey, Constants.referenceKey);
            cartSyncItems.put(Constants.Status,"A");//Status Active
            DatabaseManager.getInstance().updateSyncCartItems(cartList, cartSyncItems);
        }
        renderData(false);
    }

    private void showProductNotAvailableMessage(List<FailedCartItems> removedCarts) {
        // The alert appears only when the helper builds a non-empty message; its button just
        // closes it.
        String displayMessage = helper.getNotAvailableDisplayMessage(removedCarts);
        if (!TextUtils.isEmpty(displayMessage)) {
            DialogUtil dialog = new DialogUtil();
            dialog.showAlertOkCallback("", displayMessage, getContext(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
    }

    private CartModel getCartModel(CartModel cartModel) {
        // Items are matched on product id and variant id. Example: local A (qty 2) and B, reply
        // only A (qty 1): A is saved with quantity 1, server reference key, web price and variant
        // info, while B is marked notAvailable, added to removedCarts and deleted locally.
        removedCarts = new ArrayList<>();
        if (cartModel.Carts == null || cartModel.Carts.CartItems == null)
            return cartModel;
        for (Cart availableCart : cartListWithValidQty) {
            Cart cart = hasInArrayList(availableCart, cartModel.Carts.CartItems);
            if (cart == null) {
                availableCart.notAvailable = true;
                removedCarts.add(new FailedCartItems(availableCart.getProductId(), availableCart.getVariantProductId(), availableCart.getVariantValue(), availableCart.getDescription(), availableCart.getVariantValue()));
                DatabaseManager.getInstance().deleteCartItem(availableCart);
            } else {
                Logs.e("***", "AddCartItems - Cart Item Details - RefKey: " + cart.CartReferenceKey + ", VariantID:" + cart.getVariantProductId());
                availableCart.CartReferenceKey = cart.CartReferenceKey;
                availableCart.setQuantity(cart.getQuantity());
                availableCart.setWebPrice(cart.getWebPrice());
                availableCart.setVariantsInfo(cart.VariantsInfo);
                DatabaseManager.getInstance().updateCartData(availableCart);

                helper.updateCartCount(cartItemText);
            }
        }
        // The second pass copies non-empty variant info from the server onto every local row,
        // including rows outside cartListWithValidQty.
        List<Cart> allCartItems = DatabaseManager.getInstance().getAllCarts();
        for (Cart cartItem : allCartItems) {
            for (Cart cartModelItem : cartModel.Carts.CartItems) {
                if (cartModelItem.getProductId() == cartItem.getProductId() && cartModelItem.getVariantProductId() == cartItem.getVariantProductId()) {
                    if (cartModelItem.getVariantsInfo() != null && cartModelItem.getVariantsInfo().size() > 0) {
                        cartItem.setVariantsInfo(cartModelItem.getVariantsInfo());
                    }
                }
            }
        }

        // The reply's items are replaced by all local rows, so the screen and the address step
        // show database rows, not raw server items.
        cartModel.Carts.CartItems = allCartItems;
        return cartModel;
    }

    private Cart hasInArrayList(Cart cartItem, List<Cart> cartItemList) {
        // Returns the first server item with the same product and variant id, or null when there
        // is none.
        for (Cart cart : cartItemList) {
            if (cart.getProductId() == cartItem.getProductId() && cart.getVariantProductId() == cartItem.getVariantProductId())
                return cart;
        }
        return null;
    }

    public void updateTotal(float totalPrice) {
        // Two decimals, e.g. 1234.5 is shown as the label_price text, a space and 1234.50.
        txtSubTotal.setText(rupeeSymbol + " " + String.format("%.2f", totalPrice));
    }

    private void hideEmptyView() {
    }

    private void showEmptyView() {
        Fragment emptyCartFragment = EmptyCartFragment.newInstance();
        helper.replaceFragment(emptyCartFragment, (MainActivity) getActivity(), "EMPTYCART");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cart_layout;
    }

    @Override
    public void onItemClick(Cart cart) {

    }

    public void addAllCarts(List<Cart> cartItems) {
        this.allCarts = cartItems;
        // A new adapter is created each time rather than the old one being updated.
        setAdapter(cartItems);
    }

    private void renderData(boolean isProceedToPay) {
        String accessToken = SharedPreferenceUtil.getStringSharedPreference(getContext(), "AccessToken");
        // Without a stored token the user must sign in again; the token's age is not checked here.
        if (accessToken == null) {
            forceLogin();
            return;
        }
        allCarts = DatabaseManager.getInstance().getAllCarts();
        cartListWithValidQty = DatabaseManager.getInstance().getItemsWithValidQuantity();

        // With no local items the progress dialog is hidden, MainActivity is started again and
        // this activity is finished.
        if(allCarts.size() <= 0){
            hideProgress();
            getActivity().startActivity(new Intent(getActivity(),MainActivity.class));
            getActivity().finish();
        }else{
            hideEmptyView();
            // The chain continues in onSuccessCartRemove with the same flag.
            cartPresenter.removeAllCartsItem(isProceedToPay);
        }
    }

    private void setAdapter(List<Cart> cartItemArrayList) {
        // The field always points at the newest adapter, which receives this fragment's item
        // callbacks; clear and notifyDataSetChanged act on it.
        cartAdapter = new CartAdapter(getContext(), cartItemArrayList, this);
        cartRecyclerView.setAdapter(cartAdapter);
    }

    // No password is kept on the device, so an expired or missing session is signed in again by the user
    private void forceLogin() {
        hideProgress();
        helper.navigateToActivity(getContext(), Type.SIGNIN);
    }

    @OnClick(R.id.cartProcedtopay)
    public void proceedToPay() {
        // Clears the stored shipping address so the address step does not reuse an earlier
        // selection.
        SharedPreferenceUtil.clearSharedPreferenceByKey(getContext(), "key_shipping_address_selected");
        showProgress(getContext().getResources().getString(R.string.validating_session));
        List<Cart> allCarts = DatabaseManager.getInstance().getAllCarts();
        int changedItemCount = 0;

        // Count items whose temporary quantity differs from the stored quantity
        for (Cart data : allCarts) {
            // Rows with a temporary quantity of 0 are skipped; others count when it differs, e.g.
            // quantity 2 and temporary 3 counts, 2 and 2 does not.
            if (data.getTmpQuantity() == 0) {

            } else if (data.getQuantity() != data.getTmpQuantity()) {
                changedItemCount = changedItemCount + 1;
            }
        }

        // With changes, the temporary quantity is saved as the quantity and renderData(true)
        // rebuilds the server cart, which skips the token-age check; with none, validateUserToken
        // decides whether a refresh is needed first.
        if (changedItemCount != 0) {
            accessToken = SharedPreferenceUtil.getStringSharedPreference(getContext(), "AccessToken");
            storeId = STPSession.getInstance().getStoreId();
            CartModelParams cartModel = new CartModelParams();
            cartModel.access_token = accessToken;
            cartModel.storeId = storeId;
            List<Cart> updatedItems = new ArrayList<>();
            for (Cart data : allCarts) {
                if (data.getTmpQuantity() == 0) {

                } else if (data.getQuantity() != data.getTmpQuantity()) {
                    data.setCartSync(true);
                    data.setStatus("A");
                    data.setCartReferenceKey(Constants.referenceKey);
                    data.setQuantity(data.getTmpQuantity());
                    InsertUpdateCartItems(data);
                    updatedItems.add(data);
                }
            }
            if (updatedItems.size() != 0) {
                cartModel.cartList = updatedItems;
                helper.updateCartCount(cartItemText);
                renderData(true);
            }
        } else
            validateUserToken(getContext(), true);
    }

    @OnClick(R.id.cartContinueShopping)
    public void continueShopping() {
        hideProgress();
        Fragment homeFragment = HomeFragment.newInstance();
        helper.replaceFragment(homeFragment, (MainActivity) getActivity(), "HOME");
    }

    @OnClick(R.id.downArrowId)
    public void clickOnDownArrow() {
        // Only VISIBLE and GONE toggle; an INVISIBLE layout is left unchanged.
        if (promoLayout.getVisibility() == View.VISIBLE) {
            promoLayout.setVisibility(View.GONE);
            imgDownArrow.setBackgroundResource(R.drawable.arrow_down);
        } else if (promoLayout.getVisibility() == View.GONE) {
            promoLayout.setVisibility(View.VISIBLE);
            imgDownArrow.setBackgroundResource(R.drawable.arrow_up);
        }
    }

    @OnClick(R.id.btnApply)
    public void applyVoucher() {
        if (helper.appSessionAvailable(getActivity())) {
            // The button text, in any case, chooses the action: APPLY sends the code, REMOVE
            // removes it. An empty or blank code, or any other button text, shows the empty-code
            // toast. The untrimmed text is what is sent.
            if (edtPromoCode.getText().toString().trim().length() > 0 && btnApplyVoucher.getText().toString().equalsIgnoreCase("APPLY")) {
                showProgress("Please wait");
                cartPresenter.applyVoucher(getContext(), edtPromoCode.getText().toString());
            } else if (edtPromoCode.getText().toString().trim().length() > 0 && btnApplyVoucher.getText().toString().equalsIgnoreCase("REMOVE")) {
                showProgress("Please wait");
                cartPresenter.removeVoucher(getContext(), edtPromoCode.getText().toString());
            } else
                new STPMessages().showToast("Coupon code is empty", getContext());
        }

    }

    @Override
    public void onVoucherApplied(CartModel cartModel) {
        hideProgress();
        // A reply with zero discount only hides progress, and the button stays APPLY.
        if (cartModel.Carts != null && cartModel.Carts.PromotionDiscount != 0) {
            voucherDiscountLayout.setVisibility(View.VISIBLE);
            voucherId.setText(rupeeSymbol + " " + String.format("%.2f", cartModel.Carts.PromotionDiscount));
            txtSubTotal.setText(rupeeSymbol + " " + String.format("%.2f", cartModel.Carts.ProductCost));
            txtGST.setText(rupeeSymbol + " " + String.format("%.2f", cartModel.Carts.TaxAmount));
            txtTotalAmount.setText(rupeeSymbol + " " + String.format("%.2f", cartModel.Carts.OrderTotal));

            // The stored code lets init and processResponseForCart re-apply the voucher, and the
            // button switches to REMOVE with the field locked.
            SharedPreferenceUtil.putStringSharedPreference(getContext(), "key_applied_voucher", cartModel.Carts.VoucherCode);
            btnApplyVoucher.setText("REMOVE");
            edtPromoCode.setEnabled(false);
            addressCarts = cartModel.Carts;
            isApplyVoucherCalled = true;
        }
    }

    @Override
    public void onVoucherRemoved(CartModel cartModel) {
        hideProgress();
        // The discount row stays visible only if the reply still shows a discount; totals are
        // refreshed whenever Carts is present.
        if (cartModel.Carts != null && cartModel.Carts.PromotionDiscount != 0) {
            voucherDiscountLayout.setVisibility(View.VISIBLE);
            voucherId.setText(rupeeSymbol + " " + String.format("%.2f", cartModel.Carts.PromotionDiscount));
        } else
            voucherDiscountLayout.setVisibility(View.GONE);

        if (cartModel.Carts != null) {
            txtSubTotal.setText(rupeeSymbol + " " + String.format("%.2f", cartModel.Carts.ProductCost));
            txtGST.setText(rupeeSymbol + " " + String.format("%.2f", cartModel.Carts.TaxAmount));
            txtTotalAmount.setText(rupeeSymbol + " " + String.format("%.2f", cartModel.Carts.OrderTotal));
        }

        // Clearing the stored code and the flag stops later cart replies from re-applying the
        // voucher.
        SharedPreferenceUtil.putStringSharedPreference(getContext(), "key_applied_voucher", null);
        btnApplyVoucher.setText("APPLY");
        edtPromoCode.setEnabled(true);
        edtPromoCode.setText("");
        if (cartModel.Carts != null)
            addressCarts = cartModel.Carts;
        isApplyVoucherCalled = false;
    }

    private void appliedVoucher() {
        appliedVoucher = SharedPreferenceUtil.getStringSharedPreference(getContext(), "key_applied_voucher");
        // A stored code is shown locked in the field, and the flag makes the first cart response
        // re-apply it.
        if (appliedVoucher != null) {
            isApplyVoucherCalled = true;
            edtPromoCode.setText(appliedVoucher);
            edtPromoCode.setEnabled(false);
        }
    }

}
