/*
 * Runs a card payment from data held in the TradeInfo singleton. It builds a Posmodel from the
 * card fields and the session's merchant and terminal ids, adds a secure hash, and posts it
 * through Execute. On success it chains a FilterTransactions lookup by the returned system trace
 * number and shows the first matching transaction on the view. Progress is shown and dismissed
 * around each request, and every callback returns early if the presenter has already cleared the
 * view.
 */
package io.alrotia.upg.mvp.cashpos;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;

import io.alrotia.upg.R;
import io.alrotia.upg.data.network.ApiClient;
import io.alrotia.upg.data.network.ApiInterface;
import io.alrotia.upg.data.network.model.ExecuteResponse;
import io.alrotia.upg.data.network.model.request.CashPosRequest;
import io.alrotia.upg.data.network.model.request.Posmodel;
import io.alrotia.upg.data.network.model.request.ReportRequest;
import io.alrotia.upg.data.network.model.response.DateTransactions;
import io.alrotia.upg.data.network.model.response.ReportResponse;
import io.alrotia.upg.mvp.cashout.TradeInfo;
import io.alrotia.upg.util.DateTimeUtil;
import io.alrotia.upg.util.HashCreatorOLDWay;
import io.alrotia.upg.util.SessionManager;
import io.alrotia.upg.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CashPosManger {
    CashPosView view;

    public void setView(CashPosView view) {
        this.view = view;
    }

    ApiInterface apiInterface = ApiClient.getPayLinkInterface();

    /**
     * Asks for the first page (start 0, length 10) of transactions that match the trace id on the
     * primary merchant's terminal.
     */
    public void loadReportFromServerUsingExternal(String tahweeltransactionId) {
        // Requires an attached view; when called from sendMoneyToMerchant's success path, this
        // shows progress again after it was just dismissed.
        view.showProgress();
        ReportRequest reportRequest = new ReportRequest();
        reportRequest.setTrxnid(tahweeltransactionId);
        reportRequest.setDisplayStart("0");
        reportRequest.setDisplayLength("10");
        reportRequest.setTerminalId(SessionManager.getInstance().getEmpData().getPrimaryMerchant().getTerminalId());
        Call<ReportResponse> call = apiInterface.FilterTransactions(reportRequest);
        call.enqueue(new Callback<ReportResponse>() {
            @Override
            public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
                if (view == null) {
                    return;
                }
                view.dismissProgress();


                ReportResponse reportResponse = response.body();
                // With a null body nothing is shown; a failed response, or a success with no
                // transactions, shows the server message instead.
                if (reportResponse != null)
                    if (reportResponse.isSuccess() && reportResponse.getTransactions().size() > 0) {

                        // Only the first date transaction of the first returned group reaches the
                        // receipt screen.
                        DateTransactions dateTransactions = reportResponse.getTransactions().get(0)
                                .getDateTransactions().get(0);
                        view.showReceiptWithTransactionFragment(dateTransactions);
                    } else {
                        ToastUtil.showShortToast(view.getContext(), reportResponse.getMessage());

                    }
            }

            @Override
            public void onFailure(Call<ReportResponse> call, Throwable t) {
                if (view == null) {
                    return;
                }
                view.dismissProgress();
                Log.e("ERRO", t.toString());
                ToastUtil.showShortToast(view.getContext(), R.string.error_server);

            }

        });
    }


    public void sendMoneyToMerchant() {
        view.showProgress();
        final CashPosRequest cashPosRequest = new CashPosRequest();
        Posmodel posmodel = new Posmodel();
        // Concatenating with "" turns the amount into its string form.
        posmodel.setAmountTrxn(TradeInfo.getInstance().getAmount() + "");
        posmodel.setPan(TradeInfo.getInstance().getId());
        posmodel.setDateexpiration(TradeInfo.getInstance().getExpirDataCardInfo());
        posmodel.setTrack2data(TradeInfo.getInstance().getMagneticCardData2());
        posmodel.setIccardsystemrelateddata(TradeInfo.getInstance().getIcCardData());
        posmodel.setDateTimeLocalTrxn(DateTimeUtil.getDateTimeLocalTrxn());
        posmodel.setCurrencycodetrxn(SessionManager.getInstance().getEmpData().CurrencyCode);
        // Appends the character 1 to the string form of the input type, so an input type of 5
        // gives "51".
        posmodel.setpOSEntryMode(TradeInfo.getInstance().getPosInputType() + "1");
        // The card acceptor terminal comes from the DigQr terminal, while the card acceptor id
        // comes from the primary merchant; the same pair is set again as MerchantId and TerminalId
        // below.
        posmodel.setCardacceptorterminalid(SessionManager.getInstance().getEmpData().getDigQrTerminal().getTerminalId());
        posmodel.setCardacceptoridcode(SessionManager.getInstance().getEmpData().getPrimaryMerchant().getMerchantId());

        // Fixed values sent with every request, followed by setDefaultValues and only then by the
        // ids and the hash.
        posmodel.setMessageTypeID("0200");
        posmodel.setProcessingCode("000000");
        posmodel.setHostid(105);
        posmodel.setIsfrompos(true);
        posmodel.setMerchantReference("53211");
        posmodel.setSystemTraceNr("5223232");
        posmodel.setDefaultValues();


        posmodel.setMerchantId((SessionManager.getInstance().getEmpData().getPrimaryMerchant().getMerchantId()));
        posmodel.setTerminalId(SessionManager.getInstance().getEmpData().getDigQrTerminal().getTerminalId());

        // The hash is computed after every other field is set, so a field changed after this line
        // would not be covered by it.
        posmodel.setSecureHash(HashCreatorOLDWay.createHashData(posmodel));
        cashPosRequest.setPosmodel(posmodel);


        apiInterface.Execute(cashPosRequest).enqueue(new Callback<ExecuteResponse>() {
            @Override
            public void onResponse(Call<ExecuteResponse> call, Response<ExecuteResponse> response) {
                if (view == null) return;
                view.dismissProgress();
                if (response.body() != null && response.body().isSuccess()) {
                    // The returned system trace number is used as the transaction id for the
                    // report lookup that produces the receipt.
                    loadReportFromServerUsingExternal(response.body().getSystemtracenr());
                } else if (response.body() != null)
                    ToastUtil.showShortToast(view.getContext(), response.body().getMessage());

            }

            @Override
            public void onFailure(Call<ExecuteResponse> call, Throwable t) {
                // The failure is logged before the view check, so it is recorded even when the
                // view has been detached.
                LogUtils.e(t);
                if (view == null) return;
                view.dismissProgress();
                ToastUtil.showShortToast(view.getContext(), R.string.error_server);

            }
        });

    }
}
