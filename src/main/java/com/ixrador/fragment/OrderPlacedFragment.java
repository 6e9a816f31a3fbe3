/*
 * Shows the confirmation screen after an order is placed. init decodes the cart, shipping address
 * and order-creation result from JSON fragment arguments and sets up the shared header. When all
 * three decode, it shows the order id and asks OrderPlacedPresenter for the full order.
 * loadOrderDetails then fills in the name, phone, total, date, shipping text, payment mode and
 * item count from the first order returned. The header back arrow and the continue-shopping button
 * both restart MainActivity and finish the current activity instead of popping the fragment.
 */
package com.ixrador.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtetro.helper.DateUtil;
import com.galtetro.models.Address;
import com.galtetro.models.Carts;
import com.galtetro.models.OrderCreationResponse;
import com.galtetro.models.OrderResponse;
import com.galtetro.models.PaymentOptionsChannel;
import com.galtetro.models.Property;
import com.ixrador.R;
import com.ixrador.ShradhaApplication;
import com.ixrador.activity.MainActivity;
import com.ixrador.presenter.impl.OrderPlacedPresenterImpl;
import com.ixrador.presenter.interfaces.OrderPlacedPresenter;
import com.ixrador.util.Helper;
import com.ixrador.util.Type;
import com.ixrador.views.OrderPlacedView;

import java.util.ArrayList;
import java.util.List;

public class OrderPlacedFragment extends BaseFragment implements OrderPlacedView {

    @BindView(R.id.continueShop)
    Button btnContinueShop;

    @BindView(R.id.order_id)
    TextView txtOrderId;

    @BindView(R.id.name)
    TextView txtName;

    @BindView(R.id.phone_no)
    TextView txtPhoneNo;

    @BindView(R.id.ordered_on)
    TextView txtOrderOn;

    @BindView(R.id.items)
    TextView txtItems;

    @BindView(R.id.grand_total)
    TextView txtGrandTotal;

    @BindView(R.id.payment_mode)
    TextView txtPaymentMode;

    @BindView(R.id.shippingMethod)
    TextView txtShippingMethod;

    private ProgressDialog progressDialog;

    private OrderPlacedPresenter orderPlacedPresenter;

    /**
     * These three are decoded in getDataFromBundle. If any of them stays null, setValues makes no
     * details request.
     */
    Carts carts;
    Address shippingAddresses;
    OrderCreationResponse orderCreationResponse;
    private View mainView;
    private ImageView menuView;
    private TextView headerTitleView;
    private ImageView backView;
    private ImageView searchView;
    private RelativeLayout cartlayout;
    String rupeeSymbol;

    /**
     * Payment channels parsed from the config JSON in init. loadOrderDetails uses this list to
     * turn a payment type into its GatewayTitle.
     */
    private ArrayList<PaymentOptionsChannel> mPaymentOptionsList = new ArrayList<>();
    /**
     * Read from the ShradhaApplication singleton when the fragment object is constructed, before
     * init runs.
     */
    Property configProperties = ShradhaApplication.getInstance().getConfigProperties();

    @Override
    protected int getLayoutId() {
        return R.layout.order_placed_layout;
    }

    @Override
    protected void init(View view) {

        // Decoded first because setValues, called later in init, needs all three models.
        getDataFromBundle();

        helper = new Helper();
        orderPlacedPresenter = new OrderPlacedPresenterImpl(this);

        mainView = getActivity().findViewById(R.id.header_layout);
        menuView = (ImageView) mainView.findViewById(R.id.header_menu);
        headerTitleView = (TextView) mainView.findViewById(R.id.header_title);
        backView = (ImageView)mainView.findViewById(R.id.backViewId);
        searchView = (ImageView)mainView.findViewById(R.id.search);
        cartlayout = (RelativeLayout)mainView.findViewById(R.id.cartbuttonlayout);


        headerTitleView.setText(getResources().getString(R.string.order_confiirm));
        // The back arrow is first made invisible and then made visible two lines later, so it ends
        // up shown, next to the title. Search and menu are gone.
        helper.updateVisibilityInvisible(cartlayout,backView);
        helper.updateVisibilityGone(searchView,menuView);
        helper.updateVisibilityVisible(headerTitleView,mainView,backView);

        // Currency prefix that loadOrderDetails puts before the grand total.
        rupeeSymbol = getContext().getResources().getString(R.string.label_price);

        backView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                // Unlike continueShopping, the back arrow does not check for an app session before
                // restarting.
                clearBackStack();
            }
        });
        setValues();

        // loadOrderDetails reads mPaymentOptionsList, so the payment-mode label depends on this
        // parse having run before that callback.
        if (configProperties.PaymentOptionsChannel != null){
            mPaymentOptionsList = new Gson().fromJson(configProperties.PaymentOptionsChannel,
                    new TypeToken<List<PaymentOptionsChannel>>() {
                    }.getType());
        }
    }

    private void setValues() {
        if (carts != null && shippingAddresses != null && orderCreationResponse != null) {
            // Concatenating with an empty string turns OrderID into text. The rest of the fields
            // wait for the presenter.
            txtOrderId.setText("" + orderCreationResponse.OrderID);
            showProgress();
            orderPlacedPresenter.loadOrderDetails(getContext(), orderCreationResponse.OrderID);
        }
    }

    private void getDataFromBundle() {
        if (getArguments() != null) {
            // Each key holds a JSON string. A missing key gives a null string, for which Gson
            // returns null.
            carts = new Gson().fromJson(getArguments().getString("Cart Model"), Carts.class);
            shippingAddresses = new Gson().fromJson(getArguments().getString("Shipping Address"), Address.class);
            // The "PAYMENTMODE" key carries the OrderCreationResponse.
            orderCreationResponse = new Gson().fromJson(getArguments().getString("PAYMENTMODE"), OrderCreationResponse.class);
        }
    }

    public static Fragment newInstance() {
        return new OrderPlacedFragment();
    }

    @Override
    public void showMessage(boolean isSuccess, String message, Type type) {
        hideProgress();
    }

    @OnClick(R.id.continueShop)
    public void continueShopping() {
        // Without an app session the button does nothing.
        if (helper.appSessionAvailable(getActivity())){
            clearBackStack();
        }
    }


    /**
     * Starts a fresh MainActivity and finishes the current activity, so this confirmation screen
     * cannot be reached with Back.
     */
    private void clearBackStack() {
        getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
        getActivity().finish();
    }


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
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void loadOrderDetails(final String responseString, final OrderResponse orderResponse) {
        hideProgress();
        if (orderResponse != null && orderResponse.Orders != null &&
                orderResponse.Orders.size() > 0) {
            txtName.setText(orderResponse.Orders.get(0).BillFirstname);
            txtPhoneNo.setText(orderResponse.Orders.get(0).BillMobile);
            // The amount is parsed as a float and formatted to two decimals with the default
            // locale. Example: an AmountPayable of 1234.5 shows as the symbol followed by
            // "1234.50".
            txtGrandTotal.setText(rupeeSymbol + " " + String.format("%.2f", Float.valueOf(orderResponse.Orders.get(0).AmountPayable)));
            txtOrderOn.setText(DateUtil.getFormattedDate(orderResponse.Orders.get(0).OrderDate));
            // The shipping-method label shows the address's GiftMessage when it is present.
            if (shippingAddresses != null && shippingAddresses.GiftMessage != null) {
                txtShippingMethod.setText(shippingAddresses.GiftMessage);
            }
            if (orderResponse.Orders.get(0).PaymentDetails != null &&
                    orderResponse.Orders.get(0).PaymentDetails.size() > 0) {

                    // The match ignores case and the loop does not stop early, so the last
                    // matching channel sets the label. With no match, the label is left unchanged.
                    for (PaymentOptionsChannel paymentOptionsChannel : mPaymentOptionsList){
                        if (paymentOptionsChannel.PaymentType.equalsIgnoreCase(orderResponse.Orders.get(0).PaymentDetails.get(0).PaymentType)){
                            txtPaymentMode.setText(paymentOptionsChannel.GatewayTitle);
                        }
                    }

            }

            if (orderResponse.Orders.get(0).OrderLineId != null &&
                    orderResponse.Orders.get(0).OrderLineId.size() > 0) {
                // The item count shown is the number of entries in OrderLineId.
                txtItems.setText("" + orderResponse.Orders.get(0).OrderLineId.size());
            }
        }
    }
}
