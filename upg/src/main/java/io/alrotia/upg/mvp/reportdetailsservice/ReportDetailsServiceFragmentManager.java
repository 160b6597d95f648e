/*
 * Fetches report data for a service report screen through the PayLink interface. It requests a
 * chart summary for a date range and filters, a first page of filtered transactions, and further
 * pages that load-more appends. Each reply goes to the attached view, and every callback returns
 * early once the presenter has cleared it. Only the chart request shows and dismisses a progress
 * indicator.
 */
package io.alrotia.upg.mvp.reportdetailsservice;

import android.util.Log;

import io.alrotia.upg.R;
import io.alrotia.upg.data.network.ApiClient;
import io.alrotia.upg.data.network.model.request.ReportRequest;
import io.alrotia.upg.data.network.model.response.ReportResponse;
import io.alrotia.upg.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportDetailsServiceFragmentManager {
    private ReportDetailsServiceFragmentView view;

    public void setView(ReportDetailsServiceFragmentView view) {
        this.view = view;

    }

    /**
     * Sets the paging offset on the caller's request object, so that object carries the new offset
     * after the call.
     */
    public void filterTransaction(ReportRequest reportRequest, int displaynumber) {
        reportRequest.setDisplayStart(displaynumber + "");

        Call<ReportResponse> call = ApiClient.getPayLinkInterface().FilterTransactions(reportRequest);

        call.enqueue(new Callback<ReportResponse>() {
            @Override
            public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {

                if (view == null) return;
                ReportResponse filterResponse = response.body();
                if (filterResponse != null) {
                    // A successful reply with an empty transaction list is treated like a failure,
                    // and the server message is toasted.
                    if (filterResponse.isSuccess() && filterResponse.getTransactions().size() > 0) {
                        view.showTransactionEntities(filterResponse.getTransactions(), filterResponse.getTotalCountAllTransaction());

                    } else {
                        ToastUtil.showShortToast(view.getContext(), filterResponse.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ReportResponse> call, Throwable t) {
                // A failed call shows nothing to the user.
                if (view == null) return;

            }
        });
    }

    /**
     * The view must be attached, since progress is shown before the request is built.
     * resultTypeString fills the channel field.
     */
    public void buildTransactionChart(String startDate, String endDate, String resultTypeString, String terminalId, String mobileNumber) {
        view.showProgress(R.string.retrieving_reports);

        ReportRequest reportRequest = new ReportRequest();
        reportRequest.setDateFrom(startDate);
        reportRequest.setDateTo(endDate);
        reportRequest.setChannel(resultTypeString);
        reportRequest.setFilterTerminalId(terminalId);
        reportRequest.setConsumerMobile(mobileNumber);

        Call<ReportResponse> call = ApiClient.getPayLinkInterface().BuildTransactionChart(reportRequest);

        call.enqueue(new Callback<ReportResponse>() {
            @Override
            public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
                if (view == null) return;

                // Progress is dismissed before the body is checked, so a null body ends the
                // indicator without further output.
                view.dismissProgress();
                ReportResponse reportResponse = response.body();
                if (reportResponse != null) {
                    if (reportResponse.isSuccess()) {
                        view.showReportsService(reportResponse);

                    } else {
                        ToastUtil.showShortToast(view.getContext(), reportResponse.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ReportResponse> call, Throwable t) {
                if (view == null) return;
                view.dismissProgress();

                // Failures are only logged; no toast is shown here.
                Log.e("ERROR", t.toString());
            }
        });
    }

    /**
     * The offset comes from the presenter, which turns 0 into 20. The page is passed to the view
     * whatever the success flag says, and no message is shown for an unsuccessful reply.
     */
    public void loadMoreFilterTransaction(ReportRequest reportRequest, int displaynumber) {
        reportRequest.setDisplayStart(displaynumber + "");

        Call<ReportResponse> call = ApiClient.getPayLinkInterface().FilterTransactions(reportRequest);

        call.enqueue(new Callback<ReportResponse>() {
            @Override
            public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {

                if (view == null) return;
                ReportResponse filterResponse = response.body();
                if (filterResponse != null) {
                    view.showMoreTransactions(filterResponse.getTransactions());

                }
            }

            @Override
            public void onFailure(Call<ReportResponse> call, Throwable t) {
                if (view == null) return;

                Log.e("ERROR", t.toString());
            }
        });
    }
}
