/*
 * Sends a cash-out request built from an amount and the session's currency code through Retrofit's
 * asynchronous enqueue, then reports progress, success or the server's message to the CashOutView.
 * The presenter sets and clears the view, so the callbacks check it for null because they may run
 * after the view is detached.
 */
package io.alrotia.upg.mvp.cashout;

import io.alrotia.upg.R;
import io.alrotia.upg.data.network.ApiClient;
import io.alrotia.upg.data.network.ApiInterface;
import io.alrotia.upg.data.network.model.request.CashOutRequest;
import io.alrotia.upg.data.network.model.response.CashOutResponse;
import io.alrotia.upg.util.SessionManager;
import io.alrotia.upg.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CashOutManger {
    CashOutView view;

    public void setView(CashOutView view) {
        this.view = view;
    }

    /**
     * The API client is obtained once, when the manager is constructed.
     */
    ApiInterface apiInterface = ApiClient.getPayLinkInterface();

    public void sendMoneyToMerchant(String amount) {

        CashOutRequest cashOutRequest = new CashOutRequest();
        // An empty amount leaves the amount unset on the request; amount itself must not be null.
        if (!amount.isEmpty())
            cashOutRequest.setAmountValue(amount);
        cashOutRequest.setAmountCurrency(SessionManager.getInstance().getEmpData().CurrencyCode);
        // A view must already be attached, because showProgress is called directly.
        view.showProgress();
        apiInterface.GenerateQuickCode(cashOutRequest).enqueue(new Callback<CashOutResponse>() {
            @Override
            public void onResponse(Call<CashOutResponse> call, Response<CashOutResponse> response) {
                // The view was detached while the call was in flight, so the result is dropped.
                if (view == null) return;
                view.dismissProgress();
                // Retrofit leaves body() null on a non-2xx reply, in which case only the progress
                // is dismissed and no message is shown.
                if (response.body() != null && response.body().isSuccess()) {
                    view.completeCashOut(response.body());
                } else if (response.body() != null)
                    ToastUtil.showShortToast(view.getContext(), response.body().getMessage());

            }

            @Override
            public void onFailure(Call<CashOutResponse> call, Throwable t) {
                if (view != null) {
                    view.dismissProgress();
                    ToastUtil.showShortToast(view.getContext(), R.string.error_server);
                }
            }
        });

    }

}
