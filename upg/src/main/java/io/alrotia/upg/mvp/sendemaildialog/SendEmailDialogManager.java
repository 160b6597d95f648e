/*
 * Builds a receipt request from the caller's fields, sends it asynchronously through the shared
 * API interface, and turns the answer into a toast or dialog on the attached view. The view field
 * is the only shared state: setView attaches or clears it, each method checks it before showing
 * progress, and each callback checks it again because the answer arrives later. Each send shows
 * progress once. When a view is present at answer time, both onResponse and onFailure dismiss it
 * before anything else is shown.
 */
package io.alrotia.upg.mvp.sendemaildialog;

import android.util.Log;

import io.alrotia.upg.R;
import io.alrotia.upg.data.network.ApiClient;
import io.alrotia.upg.data.network.ApiInterface;
import io.alrotia.upg.data.network.model.BaseResponse;
import io.alrotia.upg.data.network.model.request.QrGeneratorRequest;
import io.alrotia.upg.data.network.model.response.GenerateReceiptLinkResponse;
import io.alrotia.upg.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends receipts by email or SMS and fetches receipt links, reporting each outcome to the current
 * view.
 */
public class SendEmailDialogManager {

    /**
     * Callbacks read this field when the answer arrives, not when the call was made, so a view set
     * between request and answer receives the outcome.
     */
    private SendEmailDialogView view;

    /**
     * Passing null detaches; calls then do nothing, and answers to earlier calls are dropped
     * without touching any view.
     */
    public void setView(SendEmailDialogView view) {
        this.view = view;
    }

    public void sendReceiptToEmail(String email, String transactionId, String transactionChannel) {
        // The view is cleared on detach, so calls and callbacks return early when there is none.
        if (view == null) return;
        // Progress is shown before the request is built, so the spinner covers the whole round
        // trip until a callback dismisses it.
        view.showProgress();
        QrGeneratorRequest receiptRequest = new QrGeneratorRequest();
        receiptRequest.setTransactionChannel(transactionChannel);
        receiptRequest.setEmailTo(email);
        receiptRequest.setTransactionId(transactionId);

        ApiInterface apiInterface = ApiClient.getPayLinkInterface();
        Call<BaseResponse> call = apiInterface.SendReceiptToEmail(receiptRequest);
        // enqueue returns at once; the outcome is delivered later and only through this callback.
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Retrofit also routes error HTTP statuses here, and their body is null, so they
                // fall to the generic error toast below.
                if (view == null) return;
                // Progress is dismissed before the outcome is checked, so the spinner ends on
                // every answered call.
                view.dismissProgress();
                BaseResponse baseResponse = response.body();
                // A null body counts as failure and shows the generic server error.
                if (baseResponse != null && baseResponse.isSuccess()) {
                    ToastUtil.showShortToast(view.getContext(), R.string.email_sent_successfully);
                } else {
                    ToastUtil.showShortToast(view.getContext(), R.string.error_server);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (view == null) return;
                // Reached only when no HTTP answer was obtained, such as a network error or an
                // unreadable body; the user sees the same toast as a rejected request.
                t.printStackTrace();
                Log.e("ERRO", t.toString());
                view.dismissProgress();
                ToastUtil.showShortToast(view.getContext(), R.string.error_server);
            }
        });
    }

    /**
     * Follows the same steps as email, but the request carries only the mobile number and
     * transaction id, with no channel.
     */
    void sendReceiptToMobile(String mobileNumber, String transactionId) {
        if (view == null) return;
        view.showProgress();
        QrGeneratorRequest receiptRequest = new QrGeneratorRequest();
        receiptRequest.setMobileNumber(mobileNumber);
        receiptRequest.setTransactionId(transactionId);
        ApiInterface apiInterface = ApiClient.getPayLinkInterface();
        // A separate endpoint from email, but the answer is handled the same way, with the same
        // BaseResponse checks and toasts.
        Call<BaseResponse> call = apiInterface.SendReceiptToMobileNumber(receiptRequest);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (view == null) return;

                view.dismissProgress();
                BaseResponse baseResponse = response.body();
                if (baseResponse != null && baseResponse.isSuccess()) {
                    // The mobile path reuses the email success message.
                    ToastUtil.showShortToast(view.getContext(), R.string.email_sent_successfully);
                } else {
                    ToastUtil.showShortToast(view.getContext(), R.string.error_server);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (view == null) return;
                t.printStackTrace();
                Log.e("ERRO", t.toString());
                view.dismissProgress();
                ToastUtil.showShortToast(view.getContext(), R.string.error_server);
            }
        });
    }

    /**
     * Requests a shareable receipt link for one transaction.
     */
    void getReceiptLink(String transactionId) {
        if (view == null) return;
        view.showProgress();
        QrGeneratorRequest receiptRequest = new QrGeneratorRequest();
        receiptRequest.setTransactionId(transactionId);
        ApiInterface apiInterface = ApiClient.getPayLinkInterface();
        Call<GenerateReceiptLinkResponse> call = apiInterface.GetReceiptLink(receiptRequest);
        call.enqueue(new Callback<GenerateReceiptLinkResponse>() {
            @Override
            public void onResponse(Call<GenerateReceiptLinkResponse> call, Response<GenerateReceiptLinkResponse> response) {
                // Progress is dismissed first so it ends even when the body is null and nothing
                // else follows.
                if (view == null) return;
                view.dismissProgress();
                GenerateReceiptLinkResponse generateReceiptLinkResponse = response.body();
                // A null body dismisses progress and shows nothing further.
                if (generateReceiptLinkResponse != null) {
                    if (generateReceiptLinkResponse.isSuccess()) {
                        // Success shows a dialog instead of a toast, and the link is passed
                        // exactly as returned, with no check for null or empty.
                        view.showCompletedDialog(generateReceiptLinkResponse.getReceiptLink());
                    } else {
                        // A body that reports failure gets the generic error string here, not the
                        // server's own message.
                        ToastUtil.showShortToast(view.getContext(), R.string.error_server);
                    }
                }
            }

            @Override
            public void onFailure(Call<GenerateReceiptLinkResponse> call, Throwable t) {
                if (view == null) return;
                t.printStackTrace();
                Log.e("ERRO", t.toString());
                // Dismissed before the toast, matching the order used in onResponse.
                view.dismissProgress();
                ToastUtil.showShortToast(view.getContext(), R.string.error_server);
            }
        });
    }
}
