/*
 * Runs the payment-link list screen's network work: searching orders page by page, fetching the
 * payments of one order, and loading a transaction report to show a receipt. detailsPayLink hands
 * off to loadReportService when an order has exactly one payment, so one tap can open a receipt
 * directly. All callbacks share the view reference set by the presenter and return early once it
 * is null.
 */
package io.alrotia.upg.mvp.paylinklist;

import android.util.Log;

import io.alrotia.upg.R;
import io.alrotia.upg.data.network.ApiClient;
import io.alrotia.upg.data.network.ApiInterface;
import io.alrotia.upg.data.network.model.request.ReportRequest;
import io.alrotia.upg.data.network.model.request.SearchOrderRequest;
import io.alrotia.upg.data.network.model.request.SearchOrdersRequest;
import io.alrotia.upg.data.network.model.response.DateTransactions;
import io.alrotia.upg.data.network.model.response.ReportResponse;
import io.alrotia.upg.data.network.model.response.SearchOrderPaymentsResponse;
import io.alrotia.upg.data.network.model.response.SearchOrdersResponse;
import io.alrotia.upg.util.SessionManager;
import io.alrotia.upg.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayLinkListManger {


    /**
     * Set by the presenter on attach and set to null on detach.
     */
    private PayLinkListView view;

    public void setView(PayLinkListView view) {
        this.view = view;
    }

    /**
     * selectedStatus maps to the sent status: 0 sends no filter, 1 to 3 send one less ("0" to
     * "2"), 4 first gives "3" and is then replaced by "5". If payOnDelivery is true it overrides
     * all of these with "3". Pages hold 10 orders.
     */
    public void searchPayLink(boolean IncludeAll, String selectedTerminal, int selectedStatus, String MerchantRef, String dateFrom, String dateTo, int pageNumber, boolean payOnDelivery) {

        if (view == null) return;
        view.showProgress(R.string.upg_general_retrieving_data);

        SearchOrdersRequest searchOrdersRequest = new SearchOrdersRequest();
        searchOrdersRequest.setMerchantReference(MerchantRef);
        // The suffixes make the range run from 0000 on dateFrom to 2359 on dateTo, so callers pass
        // the dates without a time part.
        searchOrdersRequest.setInsertionDateTimeFrom(dateFrom + "0000");
        searchOrdersRequest.setInsertionDateTimeTo(dateTo + "2359");
        searchOrdersRequest.setPageSize(10);
        searchOrdersRequest.setIncludeAll(IncludeAll);
        searchOrdersRequest.setCurrentPage(pageNumber);


        if (selectedStatus != 0) {
            searchOrdersRequest.setPaymentStatus("" + (selectedStatus - 1));
        }
        if (selectedStatus == 4) {
            searchOrdersRequest.setPaymentStatus("5");
        }
        if (payOnDelivery) {
            searchOrdersRequest.setPaymentStatus("3");
        }
        searchOrdersRequest.setTerminalId(selectedTerminal);


        ApiInterface apiInterface = ApiClient.getPayLinkInterface();

        Call<SearchOrdersResponse> call = apiInterface.SearchOrders(searchOrdersRequest);

        call.enqueue(new Callback<SearchOrdersResponse>() {
            @Override
            public void onResponse(Call<SearchOrdersResponse> call, Response<SearchOrdersResponse> response) {
                if (view == null) return;
                view.dismissProgress();
                // The body is passed even when null, so the view must handle a null response.
                view.payLinkTransactionList(response.body());

            }

            @Override
            public void onFailure(Call<SearchOrdersResponse> call, Throwable t) {
                if (view == null) return;
                view.dismissProgress();

            }
        });

    }

    /**
     * Zero payments show a no-match error, exactly one goes straight to its receipt through
     * loadReportService using its network reference number, and more than one are listed for the
     * user to pick.
     */
    public void detailsPayLink(int OrderId) {

        SearchOrderRequest searchOrdersRequest = new SearchOrderRequest();
        searchOrdersRequest.setOrderId(OrderId);

        view.showProgress(R.string.upg_general_retrieving_data);
        ApiClient.getPayLinkInterface().SearchOrderPayments(searchOrdersRequest).enqueue(new Callback<SearchOrderPaymentsResponse>() {
            @Override
            public void onResponse(Call<SearchOrderPaymentsResponse> call, Response<SearchOrderPaymentsResponse> response) {
                if (view == null) return;
                view.dismissProgress();
                SearchOrderPaymentsResponse body = response.body();
                if (body != null && body.isSuccess()) {
                    if (body.getOrderPaymentsList() == null || body.getOrderPaymentsList().size() == 0) {
                        view.showError(R.string.no_data_matching_search);
                        return;
                    } else if (body.getOrderPaymentsList().size() == 1)
                        loadReportService(body.getOrderPaymentsList().get(0).getNetworkreferencenumber());
                    else
                    view.payLinkPaymentList(body.getOrderPaymentsList());
                } else if (body != null) {
                    // An unsuccessful reply shows the server's message; a missing body shows
                    // nothing.
                    ToastUtil.showShortToast(view.getContext(), body.getMessage());
                }
            }

            @Override
            public void onFailure(Call<SearchOrderPaymentsResponse> call, Throwable t) {
                if (view == null) return;
                view.dismissProgress();
                Log.d("ContentValues", "onFailure: ");
            }
        });

    }

    /**
     * Fails early with a not-found toast when the id is null or empty or the session has no
     * employee data, hiding progress so a caller such as detailsPayLink does not leave it on
     * screen.
     */
    public void loadReportService(final String tahweelTransactionId) {
        if (tahweelTransactionId == null || tahweelTransactionId.isEmpty() || SessionManager.getInstance().getEmpData() == null) {
            if (view == null) return;
            ToastUtil.showShortToast(view.getContext(), R.string.transaction_not_Found);
            view.dismissProgress();
            return;
        }


        ReportRequest reportRequest = new ReportRequest();
        reportRequest.setTahweeltransactionId(tahweelTransactionId);
        // Asks for one record starting at the first, since only a single matching transaction is
        // needed for the receipt.
        reportRequest.setDisplayStart("0");
        reportRequest.setDisplayLength("1");
        ApiInterface apiInterface = ApiClient.getPayLinkInterface();
        Call<ReportResponse> call = apiInterface.FilterTransactions(reportRequest);
        call.enqueue(new Callback<ReportResponse>() {
            @Override
            public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
                if (view == null) return;
                view.dismissProgress();
                ReportResponse body = response.body();
                if (null == body) {
                    return;
                }
                if (body.isSuccess() && body.getTransactions().size() > 0) {
                    // Uses the first date transaction of the first returned group.
                    DateTransactions dateTransactions = body.getTransactions().get(0).getDateTransactions().get(0);
                    view.showReceiptWithTransactionFragment(dateTransactions);
                } else {
                    ToastUtil.showShortToast(view.getContext(), body.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ReportResponse> call, Throwable t) {
                if (view == null) return;
                view.dismissProgress();
                Log.e("ERROR", t.toString());
            }
        });
    }

    /**
     * Passes straight to the view, letting the presenter trigger the view's own clear-and-search.
     */
    public void searchWithClear() {
        view.searchWithClear();

    }
}
