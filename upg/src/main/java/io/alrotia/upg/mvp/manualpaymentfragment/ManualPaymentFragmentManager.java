/*
 * Runs a manual card payment, then fetches the transaction record to show the result. payByCard
 * builds a PayByCardRequest from the entered card data and the session's merchant id and
 * environment, then enqueues it. A successful reply either opens a 3-D Secure page or hands the
 * system reference back to the view, which is expected to call loadReportFromServerUsingExternal.
 * That second call looks up the transaction by id and terminal and picks the screen by card type.
 * Both callbacks share the view field, which is null once the presenter detaches.
 */
package io.alrotia.upg.mvp.manualpaymentfragment;

import android.util.Log;

import io.alrotia.upg.R;
import io.alrotia.upg.data.network.ApiClient;
import io.alrotia.upg.data.network.ApiInterface;
import io.alrotia.upg.data.network.model.request.PayByCardRequest;
import io.alrotia.upg.data.network.model.request.ReportRequest;
import io.alrotia.upg.data.network.model.response.DateTransactions;
import io.alrotia.upg.data.network.model.response.PayByCardResponse;
import io.alrotia.upg.data.network.model.response.ReportResponse;
import io.alrotia.upg.util.NumberUtil;
import io.alrotia.upg.util.SessionManager;
import io.alrotia.upg.util.ToastUtil;

import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManualPaymentFragmentManager {

    private ManualPaymentFragmentView view;

    public void setView(ManualPaymentFragmentView view) {
        this.view = view;
    }

    void payByCard(String invoiceNo, boolean isICNotify, String CardHolderName, String currencyCode, String payAmount, String terminalId,
                   String ccv, String expiryDate, String cardNumber, String NotificationMethod, String value, String cyberSourceFingerPrintReference) {
        // Like every call on view outside the callbacks, this needs setView to have supplied a
        // view; only the callbacks guard against null.
        view.showProgress();
        PayByCardRequest paymentRequest = new PayByCardRequest();
        // The amount must be a whole-number string: "0500" is sent as "500", while "12.50" makes
        // parseInt throw before any request is built.
        int amount = Integer.parseInt(payAmount);
        paymentRequest.setAmountTrxn(amount + "");
        // Requires logged-in session data with a primary merchant, because getEmpData is read
        // without a null check.
        paymentRequest.cardAcceptorIDcode = SessionManager.getInstance().getEmpData().getPrimaryMerchant().getMerchantId();
        paymentRequest.cardAcceptorTerminalID = terminalId;
        paymentRequest.currencyCodeTrxn = currencyCode;
        paymentRequest.cvv2 = ccv;
        paymentRequest.setTerminalId(terminalId);
        paymentRequest.dateExpiration = expiryDate;
        paymentRequest.iSFromPOS = true;
        paymentRequest.pAN = cardNumber;
        paymentRequest.CardHolderName = CardHolderName;
        paymentRequest.systemTraceNr = NumberUtil.generateRandomNumber();
        paymentRequest.returnURL = SessionManager.getInstance().getAppEnvironment();
        // A fresh reference from 0 to 999999998 is drawn for each attempt.
        paymentRequest.MerchantReference = new Random().nextInt(999999999) + "";
        paymentRequest.CyberSourceFingerPrintReference = cyberSourceFingerPrintReference;
        paymentRequest.IsICNotify = isICNotify;
        paymentRequest.setInvoiceNo(invoiceNo);
        // "0" sends the notification by e-mail, anything else by SMS
        if (NotificationMethod.equals("0")) {
            paymentRequest.email = value;
        } else {
            paymentRequest.mobileNo = value;
        }
        ApiInterface apiInterface = ApiClient.getPayLinkInterface();
        apiInterface.payByCard(paymentRequest).enqueue(new Callback<PayByCardResponse>() {
            @Override
            public void onResponse(Call<PayByCardResponse> call, Response<PayByCardResponse> response) {
                if (view == null) return;
                view.dismissProgress();
                PayByCardResponse payByCardResponse = response.body();
                // A null body only dismisses the progress and shows no message.
                if (payByCardResponse != null) {
                    if (payByCardResponse.success) {
                        if (response.body() != null) {
                            // When the reply asks for a 3-D Secure challenge, the user completes
                            // it in a web view at threeDSUrl.
                            if (response.body().challengeRequired) {
                                view.show3dpWebView(response.body().threeDSUrl);
                            } else {
                                // With no challenge the view gets the system reference as text, so
                                // 123456 becomes "123456".
                                view.loadReportFromServerUsingExternal(payByCardResponse.systemReference + "");
                            }
                        }
                    } else {
                        ToastUtil.showShortToast(view.getContext(), payByCardResponse.message);
                    }
                }
            }

            @Override
            public void onFailure(Call<PayByCardResponse> call, Throwable t) {
                if (view == null) return;
                t.printStackTrace();
                view.dismissProgress();
                // A transport failure prints the stack trace and shows the generic server error.
                ToastUtil.showShortToast(view.getContext(), R.string.error_server);
            }
        });
    }

    public void loadReportFromServerUsingExternal(String tahweeltransactionId , String selectedTerminal) {
        view.showProgress();
        ReportRequest reportRequest = new ReportRequest();
        // Requests the first page, starting at index 0 and holding up to ten matching records.
        reportRequest.setTrxnid(tahweeltransactionId);
        reportRequest.setDisplayStart("0");
        reportRequest.setDisplayLength("10");
        reportRequest.setTerminalId(selectedTerminal);
        ApiInterface Service = ApiClient.getPayLinkInterface();
        Call<ReportResponse> call = Service.FilterTransactions(reportRequest);
        call.enqueue(new Callback<ReportResponse>() {
            @Override
            public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
                if (view == null) return;
                view.dismissProgress();
                ReportResponse reportResponse = response.body();
                if (reportResponse != null) {
                    // A successful reply with an empty transaction list falls into the else branch
                    // and shows the server message.
                    if (reportResponse.isSuccess() && reportResponse.getTransactions().size() > 0) {
                        // Only the first record of the first date group is used.
                        final DateTransactions transactionReport = reportResponse.getTransactions().get(0).getDateTransactions().get(0);
                        // A card type of exactly "VISA" gets the animated screen; null or any
                        // other value, including "visa", gets the plain receipt.
                        if (transactionReport.getCardType() != null && transactionReport.getCardType().equals("VISA")) {
                            view.showAnimatedVideoTransactionFragment(transactionReport);
                        } else {
                            view.showReceiptWithTransactionFragment(transactionReport);
                        }
                    } else {
                        ToastUtil.showShortToast(view.getContext(), reportResponse.getMessage());
                    }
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
