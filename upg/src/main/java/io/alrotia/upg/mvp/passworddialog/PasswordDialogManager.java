/*
 * Checks the user's online PIN with the server and, depending on the transaction attached, reports
 * plain success, opens a refund dialog, or voids a card authorization directly. CheckOnlinePin
 * sends the session user name and the hardened password, and its success callback may chain into
 * sendVoidAuth. Both methods share the view reference, which the presenter sets and clears; each
 * callback returns early when it is null, so responses arriving after detach do nothing. After a
 * successful void, an empty BaseResponse is posted on the default EventBus.
 */
package io.alrotia.upg.mvp.passworddialog;

import io.alrotia.upg.R;
import io.alrotia.upg.data.network.ApiClient;
import io.alrotia.upg.data.network.ApiInterface;
import io.alrotia.upg.data.network.model.BaseResponse;
import io.alrotia.upg.data.network.model.request.QrGeneratorRequest;
import io.alrotia.upg.data.network.model.request.VoidAuthTransactionRequest;
import io.alrotia.upg.data.network.model.response.DateTransactions;
import io.alrotia.upg.util.SessionManager;
import io.alrotia.upg.util.ToastUtil;
import io.alrotia.upg.util.TripleDES;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasswordDialogManager {


    /**
     * Null until setView is called and again after the presenter detaches; the callbacks read it
     * when the response arrives, not when the request is sent.
     */
    private PasswordDialogView view;

    public void setView(PasswordDialogView view) {
        this.view = view;
    }

    /**
     * Builds the void request from the transaction id and its RRN as network reference. On success
     * it passes the response to the view, closes the dialog and posts the event; on failure it
     * only hides progress.
     */
    public void sendVoidAuth(DateTransactions dateTransaction) {
        VoidAuthTransactionRequest voidAuthTransactionRequest = new VoidAuthTransactionRequest();
        voidAuthTransactionRequest.setTransactionId(dateTransaction.getTransactionId());
        voidAuthTransactionRequest.setNetworkReference(dateTransaction.getRRN());
        view.showProgress();
        ApiClient.getPayLinkInterface().VoidAuthTransaction(voidAuthTransactionRequest).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (view == null) return;
                view.dismissProgress();
                // A missing body hides progress but shows no message.
                if (response.body() == null) return;
                if (response.body().isSuccess()) {
                    view.completeVoidAuthTransaction(response.body());
                    view.closeDialog();

                    // Subscribers to BaseResponse on the default bus are notified that a void went
                    // through.
                    EventBus.getDefault().post(new BaseResponse());
                } else
                    ToastUtil.showShortToast(view.getContext(), response.body().getMessage());
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (view == null) return;
                view.dismissProgress();
            }

        });


    }

    /**
     * A null dateTransaction means a plain password check: a valid PIN just calls
     * passwordSuccessfully and nothing else runs.
     */
    public void CheckOnlinePin(String latitude, String longitude, String password, DateTransactions dateTransaction) {

        QrGeneratorRequest onlinePinRequest = new QrGeneratorRequest();
        onlinePinRequest.setUserName(SessionManager.getInstance().getUserFull());
        // The password is sent in its hardened form, not as typed.
        onlinePinRequest.setPassword(TripleDES.harden(password));
        onlinePinRequest.setLatitude(latitude);
        onlinePinRequest.setLongitude(longitude);


        ApiInterface apiInterface = ApiClient.getPayLinkInterface();
        Call<BaseResponse> call = apiInterface.CheckOnlinePin(onlinePinRequest);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (view == null) return;
                BaseResponse body = response.body();
                if (body != null) {

                    if (body.isValidOnlinePin()) {
                        if (null == dateTransaction) {
                            view.passwordSuccessfully();
                            return;
                        }
                        if (dateTransaction.getTransactionChannel().equals("Card")) {
                            // A card transaction whose refund button value is 5 is voided instead
                            // of refunded. The return skips closeDialog because sendVoidAuth
                            // closes the dialog itself on success.
                            if (dateTransaction.getRefundButton() == 5) {
                                sendVoidAuth(dateTransaction);
                                return;
                            }
                            view.showRefundDialog(dateTransaction);
                        } else {
                            view.showRefundTahweelDialog(dateTransaction);
                        }
                        // Reached after either refund dialog is shown, so the PIN dialog gives way
                        // to it.
                        view.closeDialog();
                    } else {
                        // An invalid PIN leaves the dialog open and shows the server's message, so
                        // the user can try again.
                        view.dismissProgress();


                        ToastUtil.showShortToast(view.getContext(), body.getMessage());

                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (view == null)
                    return;
                // Network errors show the generic server error, unlike a missing body, which shows
                // nothing.
                t.printStackTrace();
                view.dismissProgress();
                ToastUtil.showShortToast(view.getContext(), R.string.error_server);
            }
        });

    }

}
