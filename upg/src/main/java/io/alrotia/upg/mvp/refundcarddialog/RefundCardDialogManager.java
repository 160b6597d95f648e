/*
 * Builds a refund or capture request for a card transaction, sends it through the PayLink Retrofit
 * interface and reports the outcome to a view that the presenter sets and clears. The refund flag
 * chooses the progress text and the endpoint. A successful reply may also post a bare BaseResponse
 * on the default EventBus before it reaches the view's completeRequest.
 */
package io.alrotia.upg.mvp.refundcarddialog;

import android.util.Log;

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

public class RefundCardDialogManager {
    private RefundCardDialogView view;

    public void setView(RefundCardDialogView view) {
        this.view = view;

    }

    /**
     * The view must already be attached, since progress is shown on it before any check. With
     * refund true the request goes to RefundTransaction. With false it goes to Capture and also
     * carries the authorising transaction id, the cardholder name and a minor-unit amount string.
     */
    public void refund(String latitude, String longitude, double amount, String cvv2, String expireDate, String pan,
                       String refundReason, DateTransactions dateTransactions, boolean refund, String CardHolderName) {
        if (refund) {
            view.showProgress(R.string.progress_refunding);
        } else {
            view.showProgress(R.string.progress_captureing);
        }
        RefundRequest refundRequest = new RefundRequest();

        refundRequest.setLatitude(latitude);
        refundRequest.setLongitude(longitude);

        refundRequest.setTxnId(dateTransactions.getTransactionId());
        refundRequest.setHasToken(dateTransactions.isHasToken());
        // The CVV2 is sent only when the transaction record says it is forced for refunds;
        // otherwise the cvv2 argument is ignored.
        if (dateTransactions.isISForceSendCVCForRefund()) {

            refundRequest.setCVV2(cvv2);
        }
        refundRequest.setDateExpiration(expireDate);
        if (!refund) {
            refundRequest.setAuthTransactionId(dateTransactions.getTransactionId());
            refundRequest.setCardHolderName(CardHolderName);
            // The amount in whole minor units, so 12.5 becomes "1250".
            refundRequest.setAmountTrxn(Math.round(amount * 100) + "");
        }
        refundRequest.setPAN(pan);
        // An exception thrown by setAmount is printed and the request is still sent.
        try {
            refundRequest.setAmount(amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        refundRequest.setRefundReason(refundReason);

        ApiInterface apiInterface = ApiClient.getPayLinkInterface();
        Call<RefundResponse> call = null;
        if (refund) {
            call = apiInterface.RefundTransaction(refundRequest);
        } else {
            call = apiInterface.Capture(refundRequest);
        }
        call.enqueue(new Callback<RefundResponse>() {
            @Override
            public void onResponse(Call<RefundResponse> call, Response<RefundResponse> response) {

                // Replies that arrive after detachView has cleared the view are dropped here.
                if (view == null) return;
                view.dismissProgress();
                RefundResponse refundResponse = response.body();
                // A null body, as Retrofit gives for a non-2xx reply, only dismisses the progress
                // indicator.
                if (refundResponse != null) {
                    if (refundResponse.isSuccess()) {
                        if (refund) {
                            ToastUtil.showShortToast(view.getContext(), R.string.refund_successed);
                            // A successful refund posts the event only when the reply says the
                            // transaction can no longer be refunded; a successful capture always
                            // posts it.
                            if (!refundResponse.isEnableRefund()) {
                                EventBus.getDefault().post(new BaseResponse());
                            }
                        } else {
                            ToastUtil.showShortToast(view.getContext(), R.string.capture_successed);
                            EventBus.getDefault().post(new BaseResponse());
                        }
                        view.completeRequest(response.body());

                    } else {
                        ToastUtil.showShortToast(view.getContext(), refundResponse.getMessage());
                    }
                }

            }


            @Override
            public void onFailure(Call<RefundResponse> call, Throwable t) {
                if (view == null) return;
                view.dismissProgress();

                Log.e("ERRO", t.toString());
                ToastUtil.showShortToast(view.getContext(), R.string.error_server);

            }


        });
    }


}
