/*
 * Sends a report request for a date range, channel, terminal and consumer mobile number, and
 * passes the result to a DashBoardView. The presenter sets or clears the view through setView, and
 * the callback checks it when the response arrives, so a response that lands after detach is
 * dropped. A successful response goes to showData; an unsuccessful one shows its message as a
 * short toast.
 */
package io.alrotia.upg.mvp.reportservice;

import android.util.Log;

import io.alrotia.upg.data.network.ApiClient;
import io.alrotia.upg.data.network.model.request.ReportRequest;
import io.alrotia.upg.data.network.model.response.ReportResponse;
import io.alrotia.upg.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashBoardManager {
    /**
     * Set and cleared by the presenter, so it may be null by the time a response arrives.
     */
    private DashBoardView view;

    public void setView(DashBoardView view) {
        this.view = view;
    }

    public void buildTransactionChart(final String resultTypeString,
                               final String startDate, final String endDate,
                               String resultTerminal, String mobileNumber) {
        ReportRequest reportRequest = new ReportRequest();
        reportRequest.setDateFrom(startDate);
        reportRequest.setDateTo(endDate);
        reportRequest.setChannel(resultTypeString);
        reportRequest.setFilterTerminalId(resultTerminal);
        reportRequest.setConsumerMobile(mobileNumber);
        Call<ReportResponse> call = ApiClient.getPayLinkInterface().BuildTransactionChart(reportRequest);
        // Asynchronous: this method returns before any response comes back.
        call.enqueue(new Callback<ReportResponse>() {
            @Override
            public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
                if (view == null) return;
                ReportResponse reportResponse = response.body();
                // A null body, as Retrofit gives for a non-2xx status, changes nothing on screen.
                if (reportResponse != null) {
                    if (reportResponse.isSuccess()) {
                        view.showData(reportResponse);
                    } else {
                        ToastUtil.showShortToast(view.getContext(), reportResponse.getMessage());
                    }
                }


            }

            @Override
            public void onFailure(Call<ReportResponse> call, Throwable t) {
                // Failures are only logged; the view is not told.
                Log.e("ERROR", t.toString());
            }
        });

    }

}
