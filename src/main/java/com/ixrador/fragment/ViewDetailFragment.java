/*
 * Shows one past order passed in as JSON and lets the user put its items back into the local cart.
 * init sets the activity header, then getDataFromBundle parses an OrderResponse with Gson and
 * setOrderDetails fills the views from only the first entry of Orders. After filling,
 * setMinimumOrderQty sends one asynchronous product request per order line and collects the
 * returned products in miniumorderqtyList, which the reorder handler reads later. The reorder
 * click turns each line into a Cart and copies minimum quantity and inventory from any matching
 * product. It then merges each Cart into the database through InsertUpdateCartItems and opens the
 * CartFragment.
 */
package com.ixrador.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galtetro.APICalls.FrontEndApiHelper;
import com.galtetro.APICalls.RestClient;
import com.galtetro.APICalls.STPSession;
import com.galtetro.helper.Constants;
import com.galtetro.helper.DateUtil;
import com.galtetro.helper.Logger;
import com.galtetro.models.Cart;
import com.galtetro.models.OrderLineId;
import com.galtetro.models.OrderResponse;
import com.galtetro.models.Product;
import com.galtetro.models.ProductResponse;
import com.galtetro.util.DatabaseManager;
import com.ixrador.R;
import com.ixrador.activity.MainActivity;
import com.ixrador.adapter.OrderViewDetailAdapter;
import com.ixrador.util.DialogUtil;
import com.ixrador.util.Helper;
import com.ixrador.util.NetworkUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewDetailFragment extends BaseFragment {

    @BindView(R.id.detailOrderId)
    TextView detailOrderId;
    @BindView(R.id.detailOrderDate)
    TextView orderDate;
    @BindView(R.id.cartDetailRecyclerViewId)
    RecyclerView cartDetailRecyclerView;
    @BindView(R.id.nameId)
    TextView shipName;
    @BindView(R.id.address)
    TextView shipAddress;
    @BindView(R.id.tax)
    TextView txtTax;
    @BindView(R.id.shippingCharge)
    TextView txtShippingCharge;
    @BindView(R.id.couponCode)
    TextView txtCouponCode;
    @BindView(R.id.discountValue)
    TextView txtdisValue;
    @BindView(R.id.grandTotal)
    TextView txtGrandTotal;
    @BindView(R.id.reOrderId)
    Button btnReorder;

    OrderViewDetailAdapter orderViewDetailAdapter;
    OrderResponse orderResponse;
    Helper helper;

    /**
     * Starts empty and is replaced by the first order's line list in setOrderDetails. If no order
     * was shown, a reorder click loops zero times and still opens the cart.
     */
    private ArrayList<OrderLineId> orderLineIdList = new ArrayList<>();
    /**
     * Filled from Retrofit callbacks, so its contents depend on which product responses have
     * already arrived when the reorder button is clicked.
     */
    private ArrayList<Product> miniumorderqtyList = new ArrayList<>();

    public static ViewDetailFragment newInstance() {
        return new ViewDetailFragment();
    }

    @Override
    protected void init(View view) {
        // The header belongs to the activity layout, not this fragment's view, so it is looked up
        // through getActivity().
        View headerlayout = getActivity().findViewById(R.id.header_layout);
        ((TextView) headerlayout.findViewById(R.id.header_title)).setText(getResources().getString(R.string.header_name));
        headerlayout.findViewById(R.id.cartbuttonlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cartOnClick(view, false);
            }
        });
        getDataFromBundle();
        helper = new Helper();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.variant_detail_layout;
    }


    /**
     * Without arguments nothing is filled. A missing key leaves orderResponse null, and
     * setOrderDetails then returns without touching the views.
     */
    private void getDataFromBundle() {
        if (getArguments() != null) {
            String json = getArguments().getString("Order Response Model");
            if (json != null) {
                orderResponse = new Gson().fromJson(json, OrderResponse.class);
            }
            setOrderDetails();
        }
    }

    private void setOrderDetails() {
        // Only Orders.get(0) is displayed. An empty or null Orders list leaves every view at its
        // layout default and starts no product lookups.
        if (orderResponse != null && orderResponse.Orders != null && orderResponse.Orders.size() > 0) {
            detailOrderId.setText("OrderId:" + String.valueOf(orderResponse.Orders.get(0).OrderId));
            orderDate.setText("Date:" + DateUtil.getFormattedDate(orderResponse.Orders.get(0).OrderDate));
            // This assigns the response's own list, so the adapter, the discount sum and the
            // reorder handler all read the same instance.
            orderLineIdList = orderResponse.Orders.get(0).OrderLineId;
            if (orderLineIdList != null && orderLineIdList.size() > 0) {
                LinearLayoutManager mLayoutManager = null;
                mLayoutManager = new LinearLayoutManager(getContext());
                cartDetailRecyclerView.setLayoutManager(mLayoutManager);
                orderViewDetailAdapter = new OrderViewDetailAdapter(getContext(), orderLineIdList);
                // Turns off nested scrolling so the list does not take part in nested scrolling
                // and moves with its enclosing layout.
                cartDetailRecyclerView.setNestedScrollingEnabled(false);
                cartDetailRecyclerView.setAdapter(orderViewDetailAdapter);
            }

            shipName.setText(orderResponse.Orders.get(0).ShipFirstname);
            // The result looks like "address1 city state", then a line break, then "country zip".
            // Any null field is printed as the text "null" by string concatenation.
            shipAddress.setText(orderResponse.Orders.get(0).ShipAddress1 + " " + orderResponse.Orders.get(0).ShipCity + " " + orderResponse.Orders.get(0).ShipState + "\n" + orderResponse.Orders.get(0).ShipCountry + " " + orderResponse.Orders.get(0).ShipZip);
            try {
                String priceLabel = getContext().getResources().getString(R.string.label_price);
                // %.2f rounds to two decimals using the default locale, so 12.5 becomes "12.50".
                txtTax.setText(priceLabel + " " + String.format("%.2f", orderResponse.Orders.get(0).TAXTotal));
                float totalDiscount = 0;
                // Sums TotalPromotionDiscount over all lines, so lines of 5.0 and 2.5 give "7.50".
                // If the line list is null, this loop throws inside the try, and the discount and
                // grand total stay unset.
                for (OrderLineId orderLineId : orderLineIdList) {
                    totalDiscount += orderLineId.TotalPromotionDiscount;
                }

                if (totalDiscount != 0) {
                    txtdisValue.setText(priceLabel + " " + String.format("%.2f", totalDiscount));
                } else {
                    // A zero total is shown as "0.00" through DecimalFormat.
                    DecimalFormat currency = new DecimalFormat("0.00");
                    String strTotal = currency.format(0);
                    txtdisValue.setText(priceLabel + " " + strTotal);
                }
                txtGrandTotal.setText(priceLabel + " " + String.format("%.2f", orderResponse.Orders.get(0).AmountPayable));

            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null list skips the lookups; an empty list enters but loops zero times.
            if (orderLineIdList != null) {
                setMinimumOrderQty();
            }
        }

    }

    /**
     * Each line gets its own request to the "Products" endpoint with its ProductId and the
     * session's store id. A result is kept only when MessageCode is 200 and Product is non-null.
     * The requests are asynchronous, so the list keeps filling after this method returns.
     */
    private void setMinimumOrderQty() {
        // Clearing first stops a repeated call from piling up duplicate products.
        miniumorderqtyList.clear();
        showProgress();
        for (int i = 0; i < orderLineIdList.size(); i++) {
            FrontEndApiHelper apiHelper = new FrontEndApiHelper.Builder()
                    .endPoint("Products")
                    .build();

            if (NetworkUtil.isOnline()) {
                RestClient.get().loadProduct(apiHelper.getFinalUrl(), orderLineIdList.get(i).ProductId, STPSession.getInstance().getStoreId(), "", "object").enqueue(new Callback<ProductResponse>() {
                    @Override
                    public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                        try {
                            if (response != null && response.body() != null && response.body().MessageCode == 200) {
                                if (response.body().Product != null) {
                                    miniumorderqtyList.add(response.body().Product);
                                }
                            }
                        } catch (Exception e) {
                            hideProgress();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ProductResponse> call, Throwable t) {
                        try {
                            hideProgress();
                        } catch (Exception e) {
                            Logger.logWarn(e.getMessage());
                        }
                    }
                });
            } else {
                // Going offline stops the loop at the current line and shows the no-network
                // dialog, so no later lines are requested.
                hideProgress();
                NetworkUtil.ShowNoNetworkDialogFragment(getActivity());
                break;
            }
        }
        hideProgress();
    }

    @OnClick(R.id.reOrderId)
    public void clickOnReOrder() {
        try {
            // Every Cart gets status "A", is marked synced and carries the shared reference key
            // from Constants.
            for (int i = 0; i < orderLineIdList.size(); i++) {
                Cart cart = new Cart();
                // The ProductId is parsed from its string form. A value that is not a valid int
                // throws, which skips the remaining lines and the navigation to the cart.
                cart.setProductId(Integer.parseInt(String.valueOf(orderLineIdList.get(i).ProductId)));
                cart.setDescription(orderLineIdList.get(i).ProductTitle);
                cart.setWebPrice(orderLineIdList.get(i).ProductPrice);
                cart.setMRP(String.valueOf(orderLineIdList.get(i).MRP));
                cart.setQuantity(orderLineIdList.get(i).Quantity);
                cart.setVariantProductId(orderLineIdList.get(i).VariantProductId);
                cart.setStatus("A");
                cart.setImageUrl(orderLineIdList.get(i).ImageUrl);
                cart.setCartSync(true);
                cart.setCartReferenceKey(Constants.referenceKey);

                // Products are matched on ProductId == ID, and the first match wins. Unmatched
                // lines keep Cart's defaults for minimum quantity and inventory.
                if (miniumorderqtyList != null && miniumorderqtyList.size() > 0) {
                    for (int j = 0; j < miniumorderqtyList.size(); j++) {
                        if (orderLineIdList.get(i).ProductId == miniumorderqtyList.get(j).ID) {
                            cart.setMinimumOrderQuantity(miniumorderqtyList.get(j).minimumOrderQuantity);
                            cart.setInventory(miniumorderqtyList.get(j).Inventory);
                            break;
                        }
                    }
                }
                // The Quantity argument is not read inside; the merge uses the quantity already
                // set on the cart.
                InsertUpdateCartItems(cart, orderLineIdList.get(i).Quantity);
            }

            // Runs only after every line has been processed without an exception escaping the
            // loop.
            helper.replaceFragment(CartFragment.newInstance(), (MainActivity) getActivity(),
                    "CART");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * getCartItem looks for an existing row that corresponds to this cart. If one is found, the
     * row keeps its id and the quantities add up, so 2 already in the cart plus 3 reordered gives
     * 5, written by updateCartData. Otherwise the cart is inserted as a new row. Exceptions are
     * caught here, so one failing item does not stop the caller's loop.
     */
    private void InsertUpdateCartItems(Cart cart, int Quantity) {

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
     * Shows an alert whose OK button only dismisses it.
     */
    private void showAlertDialog(String title, String message) {
        new DialogUtil().showAlertOkCallback(title, message, getContext(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, final int i) {
                        dialogInterface.dismiss();
                    }
                });
    }

    /**
     * Each call builds a new non-cancelable spinner and overwrites progressDialog, so hideProgress
     * can reach only the most recent one.
     */
    public void showProgress() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog exists or it is already gone, so repeated calls are harmless.
     */
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    private Call<ProductResponse> mProductCall;
    private ProgressDialog progressDialog;
}
