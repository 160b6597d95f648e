/*
 * Loads the merchant's notification list page by page and acts on single notifications: it marks
 * them seen, opens their transaction receipt, or parses their QR data. Each method builds a
 * request, enqueues it through ApiClient.getPayLinkInterface and reports back through the shared
 * view field, which the presenter sets on attach and clears on detach. The callbacks check that
 * field for null, but the code before enqueueing does not, so a view must be attached whenever a
 * method is called. The login's session merchant data supplies the primary-merchant flag and acts
 * as a guard.
 */
package io.alrotia.upg.mvp.notificationfragment;

import android.util.Log;

import io.alrotia.upg.R;
import io.alrotia.upg.data.network.ApiClient;
import io.alrotia.upg.data.network.ApiInterface;
import io.alrotia.upg.data.network.model.BaseResponse;
import io.alrotia.upg.data.network.model.LoginUpgMerchant;
import io.alrotia.upg.data.network.model.request.ParseISOQRequest;
import io.alrotia.upg.data.network.model.request.QrGeneratorRequest;
import io.alrotia.upg.data.network.model.request.ReportRequest;
import io.alrotia.upg.data.network.model.response.DateTransactions;
import io.alrotia.upg.data.network.model.response.NotiEntity;
import io.alrotia.upg.data.network.model.response.NotificationResponse;
import io.alrotia.upg.data.network.model.response.ParseISOQResponse;
import io.alrotia.upg.data.network.model.response.ReportResponse;
import io.alrotia.upg.util.SessionManager;
import io.alrotia.upg.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationFragmentManager {
    private NotificationFragmentView view;

    public void setView(NotificationFragmentView view) {
        this.view = view;
    }

    /**
     * display is sent as the page number; this first load shows a progress message and reports an
     * empty page through the server message.
     */
    public void loadNotifications(int display) {
        QrGeneratorRequest notificationRequest = new QrGeneratorRequest();
        LoginUpgMerchant loginMerchant = SessionManager.getInstance().getEmpData();
        notificationRequest.setCurrentPage(display);
        // Requires login to have stored merchant data, because getEmpData is read without a null
        // check.
        notificationRequest.setPrimaryMerchant(loginMerchant.isPrimaryMerchant());
        view.showProgress(R.string.retrieving_notification);
        final ApiInterface apiInterface = ApiClient.getPayLinkInterface();
        Call<NotificationResponse> call = apiInterface.GetNotificationList(notificationRequest);
        call.enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                if (view == null) {
                    return;
                }
                view.dismissProgress();
                final NotificationResponse notificationResponse = response.body();
                if (notificationResponse != null) {
                    // A null or empty list falls back to the message; with no message either, the
                    // user sees only the progress close.
                    if (notificationResponse.getTransactionses() != null && notificationResponse.getTransactionses().size() != 0) {
                        view.showNotifications(notificationResponse.getTransactionses());
                    } else if (notificationResponse.getMessage() != null && !notificationResponse.getMessage().isEmpty()) {
                        ToastUtil.showShortToast(view.getContext(), notificationResponse.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                if (view == null) {
                    return;
                }
                view.dismissProgress();
                Log.e("ERROR", t.toString());
                ToastUtil.showShortToast(view.getContext(), R.string.error_server);
            }
        });
    }

    /**
     * Fetches a further page to append; unlike loadNotifications it shows no progress and stays
     * silent when the page is empty.
     */
    public void loadMoreNotifications(int display) {
        QrGeneratorRequest notificationRequest = new QrGeneratorRequest();
        notificationRequest.setPrimaryMerchant(SessionManager.getInstance().getEmpData().isPrimaryMerchant());
        notificationRequest.setCurrentPage(display);
        final ApiInterface apiInterface = ApiClient.getPayLinkInterface();
        Call<NotificationResponse> call = apiInterface.GetNotificationList(notificationRequest);
        call.enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                if (view == null) {
                    return;
                }
                final NotificationResponse notificationResponse = response.body();
                if (notificationResponse != null) {
                    if (notificationResponse.getTransactionses() != null && notificationResponse.getTransactionses().size() != 0) {
                        view.showMoreNotifications(notificationResponse.getTransactionses());
                    }
                }
            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                if (view == null) {
                    return;
                }
                view.dismissProgress();
                Log.e("ERROR", t.toString());
                ToastUtil.showShortToast(view.getContext(), R.string.error_server);
            }
        });
    }

    /**
     * Progress is shown before validation, so both the lookup and the early rejection end with
     * dismissProgress.
     */
    public void loadReportService(String tahweelTransactionId) {
        view.showProgress(R.string.retrieving_transaction_report);
        // A missing or empty id, or missing session merchant data, skips the network call and
        // shows transaction-not-found.
        if (tahweelTransactionId != null && !tahweelTransactionId.isEmpty() && SessionManager.getInstance().getEmpData() != null) {
            ReportRequest reportRequest = new ReportRequest();
            reportRequest.setTrxnid(tahweelTransactionId);
            reportRequest.setDisplayStart("0");
            // Requests the first page of up to ten records matching the id; no terminal filter is
            // set here.
            reportRequest.setDisplayLength("10");
            ApiInterface Service = ApiClient.getPayLinkInterface();
            Call<ReportResponse> call = Service.FilterTransactions(reportRequest);
            call.enqueue(new Callback<ReportResponse>() {
                @Override
                public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
                    if (view == null) {
                        return;
                    }
                    view.dismissProgress();
                    final ReportResponse reportResponse = response.body();
                    if (reportResponse != null) {
                        if (reportResponse.isSuccess() && reportResponse.getTransactions().size() > 0) {
                            final DateTransactions transactionReport = reportResponse.getTransactions().get(0).getDateTransactions().get(0);
                            // This always shows the plain receipt, whatever the card type, using
                            // only the first record of the first date group.
                            view.showReceiptWithTransactionFragment(transactionReport);
                        } else if (reportResponse.getMessage() != null && !reportResponse.getMessage().isEmpty()) {
                            ToastUtil.showShortToast(view.getContext(), reportResponse.getMessage());
                        }

                    }
                }

                @Override
                public void onFailure(Call<ReportResponse> call, Throwable t) {
                    if (view == null) {
                        return;
                    }
                    view.dismissProgress();
                    Log.e("ERROR", t.toString());
                    ToastUtil.showShortToast(view.getContext(), R.string.error_server);
                }
            });
        } else {
            view.dismissProgress();
            ToastUtil.showShortToast(view.getContext(), R.string.transaction_not_Found);
        }
    }

    /**
     * Marks one notification as seen optimistically: the entity changes and the view updates
     * before the server answers.
     */
    public void seenAction(final NotiEntity notiEntity) {
        final QrGeneratorRequest notificationRequest = new QrGeneratorRequest();
        // The numeric id is sent as text, so 42 becomes "42".
        notificationRequest.setNotificationId(notiEntity.getId() + "");
        // mark as seen locally before the server call returns
        notiEntity.setSeen(true);
        view.notifyAdapterDataChanged();
        // This runs on every seenAction, even for an entity already seen, so the view's count
        // drops each time.
        view.decreaseNotificationCount();

        final ApiInterface apiInterface = ApiClient.getPayLinkInterface();
        Call<BaseResponse> call = apiInterface.ChangeNotificationSeen(notificationRequest);
        call.enqueue(new Callback<BaseResponse>() {
            // The reply is ignored and a failure is only logged, so the local seen flag is never
            // rolled back.
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> r) {

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Log.e("ERRO", t.toString());
            }
        });
    }

    /**
     * Asks the server to parse the QR data stored for the notification with this id.
     */
    public void loadQRData(Long id) {
        final ParseISOQRequest parseISOQRequest = new ParseISOQRequest();
        parseISOQRequest.setNotificationId(id);
        view.showProgress();
        ApiClient.getPayLinkInterface().ParseISOQR(parseISOQRequest).enqueue(new Callback<ParseISOQResponse>() {
            @Override
            public void onResponse(Call<ParseISOQResponse> call, Response<ParseISOQResponse> response) {
                if (view == null) {
                    return;
                }
                view.dismissProgress();
                ParseISOQResponse parseResponse = response.body();
                // A null body returns after closing the progress and shows no message.
                if (parseResponse == null) {
                    return;
                }
                if (parseResponse.isSuccess()){
                    // On success the whole parse response goes to the view for the M2M step.
                    view.completeM2M(parseResponse);
                } else {
                    ToastUtil.showShortToast(view.getContext(), parseResponse.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ParseISOQResponse> call, Throwable t) {
                if (view == null) {
                    return;
                }
                view.dismissProgress();
                // A failure shows the generic server error.
                ToastUtil.showShortToast(view.getContext(), R.string.error_server);
            }
        });
    }
}
