/*
 * Sends a refund for a listed transaction through the PayLink interface and reports the result to
 * a view that the presenter sets and clears. Unlike the card dialog manager, the request carries
 * only the transaction id, amount and reason.
 */
package io.alrotia.upg.mvp.refunddialog;

import io.alrotia.upg.R;
import io.alrotia.upg.data.network.ApiClient;
import io.alrotia.upg.data.network.ApiInterface;
import io.alrotia.upg.data.network.model.BaseResponse;
import io.alrotia.upg.data.network.model.RefundResponse;
import io.alrotia.upg.data.network.model.request.RefundRequest;
import io.alrotia.upg.data.network.model.response.DateTransactions;
import io.alrotia.upg.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefundDialogManager {
    private RefundDialogView view;

    public void setView(RefundDialogView view) {
        this.view = view;

    }

    /**
     * The view must be attached before this is called, since progress is shown on it immediately.
     */
    public void refund(double amountValue, String reason, DateTransactions dateTransactions) {
        view.showProgress(R.string.progress_refunding);
        RefundRequest refundRequest = new RefundRequest();
        refundRequest.setTxnId(dateTransactions.getTransactionId());


        // An exception from setAmount is printed and the request is still sent.
        try {
            refundRequest.setAmount(amountValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        refundRequest.setRefundReason(reason);

        ApiInterface apiInterface = ApiClient.getPayLinkInterface();
        Call<RefundResponse> call = apiInterface.RefundTransaction(refundRequest);
        call.enqueue(new Callback<RefundResponse>() {
            @Override
            public void onResponse(Call<RefundResponse> call, Response<RefundResponse> response) {

                // Replies that arrive after detachView has cleared the view are dropped.
                if (view == null) return;
                view.dismissProgress();
                RefundResponse refundResponse = response.body();
                if (refundResponse != null) {
                    if (refundResponse.isSuccess()) {
                        ToastUtil.showShortToast(view.getContext(), R.string.refund_successed);
                        // The BaseResponse event is posted on the default EventBus only when the
                        // reply says the transaction cannot be refunded again.
                        if (!refundResponse.isEnableRefund()) {
                            EventBus.getDefault().post(new BaseResponse());
                        }
                        // The dialog is closed only on success; when a refund is rejected, the
                        // server message is toasted and the dialog stays open.
                        view.cancel();

                    } else {
                        ToastUtil.showShortToast(view.getContext(), refundResponse.getMessage());
                    }
                }

            }


            @Override
            public void onFailure(Call<RefundResponse> call, Throwable t) {
                if (view == null) return;
                view.dismissProgress();
                t.printStackTrace();
                ToastUtil.showShortToast(view.getContext(), R.string.error_server);


            }


        });
    }


}
