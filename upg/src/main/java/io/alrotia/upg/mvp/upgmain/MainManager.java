/*
 * Runs the main screen's three network calls and delivers the results to an attached MainView or,
 * for the notification count, over the default EventBus. filterTransaction looks up one
 * transaction by id and hands its first dated entry to the view. buildTransactionChart sends a
 * date range and filters and passes the whole report to the view. getNotificationCount posts a
 * successful count as an event and otherwise asks again. The presenter sets the view through
 * setView and may clear it to null, which the code checks before touching it.
 */
package io.alrotia.upg.mvp.upgmain;

import android.util.Log;

import io.alrotia.upg.data.network.ApiClient;
import io.alrotia.upg.data.network.ApiInterface;
import io.alrotia.upg.data.network.model.request.QrGeneratorRequest;
import io.alrotia.upg.data.network.model.request.ReportRequest;
import io.alrotia.upg.data.network.model.response.DateTransactions;
import io.alrotia.upg.data.network.model.response.NotificationCountResponse;
import io.alrotia.upg.data.network.model.response.ReportResponse;
import io.alrotia.upg.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainManager {
    /**
     * Null while detached, and every use of it in this class is guarded by a null check first.
     */
    private MainView view;

    public MainManager() {
    }

    public void setView(MainView view) {
        this.view = view;
    }

    /**
     * Progress is shown only if a view is attached. The request carries the fixed window
     * DisplayStart "0", DisplayLength "10", but at most one entry of the reply is ever used.
     */
    public void filterTransaction(String Id) {
        if (view != null) view.showProgress();


        ReportRequest reportRequest = new ReportRequest();
        reportRequest.setTrxnid(Id);
        reportRequest.setDisplayStart("0");
        reportRequest.setDisplayLength("10");

        ApiInterface apiInterface = ApiClient.getPayLinkInterface();
        Call<ReportResponse> call = apiInterface.FilterTransactions(reportRequest);
        call.enqueue(new Callback<ReportResponse>() {
            @Override
            public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
                if (view == null) return;
                view.dismissProgress();
                ReportResponse reportResponse = response.body();
                if (reportResponse != null) {

                    // Takes the first transaction and its first date entry. For example, with
                    // transactions A and B the view gets A.getDateTransactions().get(0) and B is
                    // ignored. A success with an empty list falls to the else branch and shows the
                    // server message.
                    if (reportResponse.isSuccess() && reportResponse.getTransactions().size() > 0) {
                        DateTransactions dateTransactions = reportResponse.getTransactions().get(0).getDateTransactions().get(0);

                        view.showTransactionWithReceiptFragment(dateTransactions);

                    } else
                        ToastUtil.showShortToast(view.getContext(), reportResponse.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ReportResponse> call, Throwable t) {
                Log.e("ERRO", t.toString());
                if (view == null) return;
                view.dismissProgress();
            }
        });
    }

    /**
     * Needs no view: the result is posted on the default EventBus, so any subscriber for
     * NotificationCountResponse receives it. The request carries setSeen(false).
     */
    public void getNotificationCount() {
        QrGeneratorRequest notificationCountRequest = new QrGeneratorRequest();
        notificationCountRequest.setSeen(false);

        ApiInterface apiInterface = ApiClient.getPayLinkInterface();
        Call<NotificationCountResponse> call = apiInterface.GetNotificationCount(notificationCountRequest);
        call.enqueue(new Callback<NotificationCountResponse>() {
            @Override
            public void onResponse(Call<NotificationCountResponse> call, Response<NotificationCountResponse> response) {

                NotificationCountResponse notificationCountResponse = response.body();
                // An empty or unsuccessful reply sends the same request again straight away, so
                // calls repeat until one returns a successful body.
                if (notificationCountResponse != null && notificationCountResponse.isSuccess()) {
                    EventBus.getDefault().post(notificationCountResponse);
                } else getNotificationCount();

            }

            @Override
            public void onFailure(Call<NotificationCountResponse> call, Throwable t) {
                // A transport failure is retried the same way, and the error is logged after the
                // new request is queued.
                getNotificationCount();
                Log.e("ERRO", t.toString());
            }
        });
    }

    /**
     * The five filter arguments go into the request unchecked. No progress indicator is shown or
     * dismissed for this call, and the view receives the whole ReportResponse rather than a single
     * entry.
     */
    public void buildTransactionChart(String channel, String fromTime, String toTime, String terminalId, String customerMobileNumber) {
        ReportRequest reportRequest = new ReportRequest();
        reportRequest.setDateFrom(fromTime);
        reportRequest.setDateTo(toTime);
        reportRequest.setFilterTerminalId(terminalId);
        reportRequest.setChannel(channel);
        reportRequest.setConsumerMobile
                (customerMobileNumber);

        ApiInterface apiInterface = ApiClient.getPayLinkInterface();
        Call<ReportResponse> call = apiInterface.BuildTransactionChart(reportRequest);
        call.enqueue(new Callback<ReportResponse>() {
            @Override
            public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
                if (view == null) return;
                ReportResponse reportResponse = response.body();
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
                // Transport failures are only logged, and the view gets no message.
                Log.e("ERROR", t.toString());
            }
        });
    }
}
