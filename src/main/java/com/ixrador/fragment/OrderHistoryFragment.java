/*
 * Lists the user's past orders, filters them with a status spinner and opens the detail screen for
 * a tapped order. init asks OrderHistoryPresenter for the history while a progress dialog is
 * shown. loadOrderHistory keeps the full response in orderInfo and shows it, or shows a no-orders
 * message when it is empty. spinnerItemSelected rebuilds ordersList from orderInfo on each
 * selection, turning each order's status into a label through the application's status map.
 * onItemClick requests one order's details, and loadOrderDetails passes them as JSON to
 * ViewDetailFragment.
 */
package com.ixrador.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemSelected;

import com.google.gson.Gson;
import com.galtetro.models.OrderResponse;
import com.galtetro.models.Orders;
import com.ixrador.R;
import com.ixrador.ShradhaApplication;
import com.ixrador.activity.MainActivity;
import com.ixrador.adapter.OrderHistoryAdapter;
import com.ixrador.presenter.impl.OrderHistoryPresenterImpl;
import com.ixrador.presenter.interfaces.OrderHistoryPresenter;
import com.ixrador.util.Helper;
import com.ixrador.util.Logs;
import com.ixrador.util.Type;
import com.ixrador.views.OrderHistoryView;

import java.util.ArrayList;

public class OrderHistoryFragment extends BaseFragment implements OrderHistoryView,OrderHistoryAdapter.ItemListener {

    @BindView(R.id.orderHistoryRecyclerView)
    RecyclerView orderRecyclerView;

    @BindView(R.id.noOrderTextId)
    TextView noOrderText;

    private ProgressDialog progressDialog;

    private Helper helper;
    private OrderHistoryPresenter orderHistoryPresenter;
    private OrderHistoryAdapter adapter;
    /**
     * Unfiltered response from the last loadOrderHistory. The spinner filter always starts from
     * this, so one filter does not narrow the next.
     */
    private OrderResponse orderInfo;

    /**
     * Orders that match the current spinner selection. The list is cleared and rebuilt on each
     * selection.
     */
    private ArrayList<Orders> ordersList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.order_history_layout;
    }

    @Override
    protected void init(View view) {
        orderHistoryPresenter = new OrderHistoryPresenterImpl(this);
        helper = new Helper();

        // The title view belongs to the activity's shared header_layout, not to this fragment's
        // layout.
        TextView headerTitle = (TextView)getActivity().findViewById(R.id.header_layout).findViewById(R.id.header_title);
        headerTitle.setText(getResources().getString(R.string.header_name));

        // The dialog stays up until loadOrderHistory or showMessage dismisses it.
        showProgress();
        orderHistoryPresenter.loadOrderHistory(getContext());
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
    public void loadOrderHistory(final OrderResponse orders) {
        hideProgress();
        orderInfo = orders;
        // An empty list swaps the RecyclerView for the no-orders text. spinnerItemSelected makes
        // the list visible again when a filter has matches.
        if (orders.Orders.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            orderRecyclerView.setLayoutManager(layoutManager);
            adapter = new OrderHistoryAdapter(getContext(), orders.Orders, this);
            orderRecyclerView.setAdapter(adapter);
        }else {
            orderRecyclerView.setVisibility(View.GONE);
            noOrderText.setVisibility(View.VISIBLE);
            noOrderText.setText("No orders to display");
        }
    }

    @Override
    public void showMessage(boolean isSuccess, String message, Type type) {
        hideProgress();
        Logs.v(helper.getSimpleName(OrderHistoryFragment.class), message);
        // Only an exact case-insensitive match of this text switches to the empty view. Other
        // messages are only logged.
        if (message.equalsIgnoreCase("No Record Found")) {
            orderRecyclerView.setVisibility(View.GONE);
            noOrderText.setVisibility(View.VISIBLE);
            noOrderText.setText("No orders to display");
        }
    }

    @Override
    public void loadOrderDetails(final String responseString, final OrderResponse orderResponse) {
        hideProgress();
        // Navigation happens only when the response holds at least one order. Otherwise the dialog
        // is just dismissed.
        if (orderResponse != null && orderResponse.Orders != null && orderResponse.Orders.size() > 0){
            Fragment fragment = ViewDetailFragment.newInstance();
            Bundle args = new Bundle();
            // The whole response is passed as a JSON string under the "Order Response Model" key.
            args.putString("Order Response Model",new Gson().toJson(orderResponse));
            fragment.setArguments(args);
            helper.replaceFragment(fragment, (MainActivity) getActivity(), "DETAIL_TAG");
        }

    }

    @Override
    public void onItemClick(Orders orders) {
        // Without an app session the tap is ignored and no dialog is shown.
        if (!helper.appSessionAvailable(getActivity())){
            return;
        }
        // The dialog stays up until loadOrderDetails or showMessage dismisses it.
        showProgress();
             orderHistoryPresenter.loadOrderDetails(getContext(), orders.OrderId);

    }

    @OnItemSelected(R.id.spinner1)
    public void spinnerItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Until loadOrderHistory has stored a non-empty orderInfo whose first order has a Status,
        // a selection does nothing.
        if (orderInfo !=null && orderInfo.Orders !=null && !orderInfo.Orders.isEmpty() && (orderInfo.Orders.get(0).Status !=null)){

            ordersList.clear();

            for (Orders ordersInfo : orderInfo.Orders) {
                // Each order's status label is compared with the selected spinner item. The
                // else-if adds every order when "View All" is selected, and each order is added at
                // most once.
                if (adapterView.getItemAtPosition(i).equals(getStatus(ordersInfo))){
                    Log.e("***",orderInfo.Orders.get(0).Status);
                    ordersList.add(ordersInfo);

                }
                else if (adapterView.getItemAtPosition(i).equals("View All")){
                    ordersList.add(ordersInfo);
                }

            }

            if (ordersList !=null && ordersList.size()>0){

                if (noOrderText.getVisibility() == View.VISIBLE){
                    noOrderText.setVisibility(View.GONE);
                }

                if (orderRecyclerView.getVisibility() == View.GONE){
                    orderRecyclerView.setVisibility(View.VISIBLE);
                }

                // A new adapter over ordersList replaces the previous one on every selection that
                // has matches.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                orderRecyclerView.setLayoutManager(layoutManager);
                adapter = new OrderHistoryAdapter(getContext(), ordersList, this);
                orderRecyclerView.setAdapter(adapter);
            }
            else {
                orderRecyclerView.setVisibility(View.GONE);
                noOrderText.setVisibility(View.VISIBLE);
                noOrderText.setText("No orders to display");
            }

        }
    }

    /**
     * Looks up the display label for the order's Status in the map held by ShradhaApplication.
     * spinnerItemSelected compares that label with the spinner item.
     */
    private String getStatus(Orders order) {
        return ShradhaApplication.getInstance().getOrderStatus().get(order.Status);
    }
}
