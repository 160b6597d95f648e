/*
 * Loads filtered transactions for a stored ReportRequest and picks the next screen from how many
 * come back, and forwards a stored QR request to the manager for QR composition. Callers must set
 * the report request or the sales model before calling loadReports or voucherOrSale, because each
 * call reads the stored field. Report loading runs here directly, while QR work goes through the
 * manager, whose view follows this presenter's attach and detach.
 */
package io.alrotia.upg.mvp.transactionloadingfragment;

import android.util.Log;

import io.alrotia.upg.R;
import io.alrotia.upg.base.BasePresenter;
import io.alrotia.upg.data.network.ApiClient;
import io.alrotia.upg.data.network.model.request.QrGeneratorRequest;
import io.alrotia.upg.data.network.model.request.ReportRequest;
import io.alrotia.upg.data.network.model.response.DateTransactions;
import io.alrotia.upg.data.network.model.response.ReportResponse;
import io.alrotia.upg.data.network.model.response.TransactionsEntitie;
import io.alrotia.upg.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionLoadingFragmentPresenter extends BasePresenter<TransactionLoadingFragmentView> {

    private TransactionLoadingFragmentManager manager = new TransactionLoadingFragmentManager();
    /**
     * Kept so the details fragment can receive the same filter that produced the results.
     */
    private ReportRequest reportRequest;
    private QrGeneratorRequest salesQrModel;

    public void setReportRequest(ReportRequest reportRequest) {
        this.reportRequest = reportRequest;
    }

    @Override
    public void attachView(TransactionLoadingFragmentView view) {
        super.attachView(view);
        manager.setView(view);
    }

    @Override
    public void detachView() {
        manager.setView(null);
        super.detachView();
    }

    public ReportRequest getReportRequest() {
        return reportRequest;
    }

    public void loadReports() {
        Call<ReportResponse> call = ApiClient.getPayLinkInterface().FilterTransactions(reportRequest);
        call.enqueue(new Callback<ReportResponse>() {
            @Override
            public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
                // view is the BasePresenter field; it is null after detach, so late responses are
                // dropped.
                if (view == null) return;
                ReportResponse reportResponse = response.body();
                if (reportResponse != null) {
                    if (reportResponse.isSuccess()) {
                        // Counts date-level entries across all groups: groups holding 2 and 1 give
                        // 3, so the details list opens; exactly 1 opens its receipt; 0 with
                        // success changes nothing.
                        if (getTotalTransactions(reportResponse) > 1) {
                            view.showReportDetailsFragment(reportResponse, reportRequest);

                        } else if (getTotalTransactions(reportResponse) == 1) {
                            // With a total of 1, this reads the first date entry of the first
                            // group.
                            DateTransactions dateTransactions = reportResponse.getTransactions().get(0).getDateTransactions().get(0);
                            view.showReceiptWithTransactionFragment(dateTransactions);

                        }
                    } else {
                        // A rejected request switches to the reports fragment and calls
                        // removeStack before showing any message as a toast.
                        view.showReportsFragment();
                        view.removeStack();
                        if (response.body() != null && response.body().getMessage() != null) {
                            ToastUtil.showShortToast(view.getContext(), response.body().getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ReportResponse> call, Throwable t) {
                // Logged before the view check, so failures are recorded even after detach.
                Log.e("ERRO", t.toString());
                if (view == null) return;
                ToastUtil.showShortToast(view.getContext(), R.string.error_server);
                view.callBack();
            }
        });
    }

    /**
     * Sums the getDateTransactions sizes over every entry; an empty list gives 0.
     */
    private int getTotalTransactions(ReportResponse reportResponse) {
        int size = 0;
        for (TransactionsEntitie transactionsEntitie : reportResponse.getTransactions()) {
            size += transactionsEntitie.getDateTransactions().size();
        }
        return size;
    }

    public void voucherOrSale() {
        manager.voucherOrSale(salesQrModel);
    }

    public void setSalesQrModel(QrGeneratorRequest salesQrModel) {
        this.salesQrModel = salesQrModel;
    }

    public QrGeneratorRequest getSalesQrModel() {
        return salesQrModel;
    }
}
