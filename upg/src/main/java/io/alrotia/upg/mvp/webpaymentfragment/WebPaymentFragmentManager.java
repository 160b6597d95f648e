/*
 * Makes a card payment and then looks up transactions so the web payment screen can show the
 * result. executeTransaction fills a PayByCardRequest from the form fields, the session's primary
 * merchant id and the three-D values carried by a Process3dTransactionResponse, then calls
 * payByCard. An accepted payment hands the returned system reference to
 * view.loadReportFromServerUsingExternal. filterTransaction and filterTransactionTahweel fetch a
 * transaction by id and choose the receipt or the animated screen for it. The presenter sets the
 * view and clears it on detach, and every callback returns early when it is null.
 */
package io.alrotia.upg.mvp.webpaymentfragment;

import android.util.Log;

import io.alrotia.upg.R;
import io.alrotia.upg.data.network.ApiClient;
import io.alrotia.upg.data.network.ApiInterface;
import io.alrotia.upg.data.network.model.request.PayByCardRequest;
import io.alrotia.upg.data.network.model.request.ReportRequest;
import io.alrotia.upg.data.network.model.response.DateTransactions;
import io.alrotia.upg.data.network.model.response.PayByCardResponse;
import io.alrotia.upg.data.network.model.response.Process3dTransactionResponse;
import io.alrotia.upg.data.network.model.response.ReportResponse;
import io.alrotia.upg.util.NumberUtil;
import io.alrotia.upg.util.SessionManager;
import io.alrotia.upg.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebPaymentFragmentManager {

    /**
     * Attached and cleared by the presenter; null means there is no screen to update.
     */
    private WebPaymentFragmentView view;

    public WebPaymentFragmentManager() {
    }

    public void setView(WebPaymentFragmentView view) {
        this.view = view;
    }

    /**
     * Preconditions: the session must hold employee data with a primary merchant, cardData must be
     * non-null and the view must be attached. Each of these is dereferenced without a check before
     * the request is sent.
     */
    public void executeTransaction(String latitude, String longitude, String CardHolderName, Process3dTransactionResponse cardData, String amount,
                                   String terminalId, String currencyCode,String cvv,String date,String cardNumber ) {
        // The merchant id comes from the logged-in session, not from the caller, and is sent as
        // the card acceptor id.
        String merchantId = SessionManager.getInstance().getEmpData().getPrimaryMerchant().getMerchantId();

        PayByCardRequest paymentRequest = new PayByCardRequest();
        // NumberUtil.formatPaymentAmountToServer turns the amount string into an int, and + ""
        // turns that int back into its decimal digits for the request.
        int paidAmount = NumberUtil.formatPaymentAmountToServer(amount);
        paymentRequest.setAmountTrxn(paidAmount + "");
        paymentRequest.cardAcceptorIDcode = merchantId; //Merchant Id
        paymentRequest.cardAcceptorTerminalID = terminalId;// Terminal ID
        // The same terminal id fills both cardAcceptorTerminalID and the terminalId setter, so the
        // two fields always match.
        paymentRequest.setTerminalId(terminalId);// Terminal ID
        paymentRequest.currencyCodeTrxn = currencyCode; // currency Code
        paymentRequest.cvv2 = cvv; // Cvv
        paymentRequest.dateExpiration = date; // Card Expiration date
        paymentRequest.CardHolderName = CardHolderName;
        paymentRequest.pAN = cardNumber; //Card Number
        paymentRequest.systemTraceNr = NumberUtil.generateRandomNumber(); // System trace No (Random)
        // These six verification fields are taken from cardData one for one, so the payment
        // carries the outcome of the earlier three-D step.
        paymentRequest.verToken = cardData.verToken;
        paymentRequest.threeDSECI = cardData.threeDSECI;
        paymentRequest.threeDSenrolled = cardData.threeDSenrolled;
        paymentRequest.threeDSstatus = cardData.threeDSstatus;
        paymentRequest.threeDSXID = cardData.threeDSXID;
        paymentRequest.verType = cardData.verType;
        paymentRequest.setLatitude(latitude);
        paymentRequest.setLongitude(longitude);
        view.showProgress();

        ApiInterface apiInterface = ApiClient.getPayLinkInterface();
        apiInterface.payByCard(paymentRequest).enqueue(new Callback<PayByCardResponse>() {
            @Override
            public void onResponse(Call<PayByCardResponse> call, Response<PayByCardResponse> response) {
                if (view == null) return;
                view.dismissProgress();
                PayByCardResponse paymentResponse = response.body();
                if (paymentResponse != null) {
                    // A non-null mWActionCode takes priority: actionCode is then not inspected at
                    // all, and only mWMessage is shown.
                    if (paymentResponse.mWActionCode != null) // Web api Error
                        ToastUtil.showShortToast(view.getContext(), paymentResponse.mWMessage);
                    else {
                        // Only an actionCode equal to "00" leads to the report lookup. Null, empty
                        // or any other code, "05" for example, shows the response message and
                        // calls view.callBack().
                        if (paymentResponse.actionCode != null && !paymentResponse.actionCode.isEmpty() && paymentResponse.actionCode.equals("00")) {

                            // systemReference + "" produces the string id the view method expects.
                            view.loadReportFromServerUsingExternal(paymentResponse.systemReference + "");

                        } else {
                            ToastUtil.showShortToast(view.getContext(), paymentResponse.message);
                            view.callBack();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PayByCardResponse> call, Throwable t) {
                if (view == null) return;
                view.dismissProgress();
                // Transport failures show the generic server error string, and unlike a non-"00"
                // code this path does not call callBack().
                ToastUtil.showShortToast(view.getContext(), R.string.error_server);
                t.printStackTrace();
            }
        });
    }

    /**
     * Sends the id as the Tahweel transaction id instead of trxnid, with the same fixed
     * DisplayStart "0" and DisplayLength "10" window. It does not call showProgress itself.
     */
    public void filterTransactionTahweel(String Id) {
        ReportRequest reportRequest = new ReportRequest();
        reportRequest.setTahweeltransactionId(Id);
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
                    // Uses the first date entry of the first transaction. A success with an empty
                    // list shows the server message instead.
                    if (reportResponse.isSuccess() && reportResponse.getTransactions().size() > 0) {
                        DateTransactions dateTransactions = reportResponse.getTransactions().get(0).getDateTransactions().get(0);

                        // A non-null card type selects the animated video screen and a null one
                        // selects the receipt, matching the view's Cards and Cash notes. For
                        // example, an entry with any card type set goes to
                        // showAnimatedVideoTransactionFragment.
                        if (dateTransactions.getCardType() != null) {
                            view.showAnimatedVideoTransactionFragment(dateTransactions);
                        } else {
                            view.showReceiptTransactionFragment(dateTransactions);
                        }
                    } else
                        ToastUtil.showShortToast(view.getContext(), reportResponse.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ReportResponse> call, Throwable t) {
                if (view == null) return;
                view.dismissProgress();
                Log.e("ERRO", t.toString());
                // Both lookups here report transport failures to the user with the generic server
                // error, whereas MainManager only logs them.
                ToastUtil.showShortToast(view.getContext(), R.string.error_server);
            }
        });
    }


    /**
     * Looks up by trxnid and, unlike filterTransactionTahweel, always shows the receipt screen
     * whatever the card type.
     */
    public void filterTransaction(String Id) {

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

                    if (reportResponse.isSuccess() && reportResponse.getTransactions().size() > 0) {
                        DateTransactions dateTransactions = reportResponse.getTransactions().get(0).getDateTransactions().get(0);

                        view.showReceiptTransactionFragment(dateTransactions);

                    } else
                        ToastUtil.showShortToast(view.getContext(), reportResponse.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ReportResponse> call, Throwable t) {
                if (view == null) return;
                view.dismissProgress();
                Log.e("ERRO", t.toString());
                ToastUtil.showShortToast(view.getContext(), R.string.error_server);

            }
        });
    }
}
