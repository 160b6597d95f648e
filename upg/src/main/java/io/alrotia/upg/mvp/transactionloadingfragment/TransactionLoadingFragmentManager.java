/*
 * Requests a composed ISO QR for a sale or voucher and routes the outcome to a
 * TransactionLoadingFragmentView. On success it writes the returned QR string and transaction id
 * into the caller's request object and hands that same object to showStaticQrFragment. A server
 * message or a network failure produces a toast followed by callBack, so the view can leave the
 * loading state.
 */
package io.alrotia.upg.mvp.transactionloadingfragment;

import io.alrotia.upg.R;
import io.alrotia.upg.data.network.ApiClient;
import io.alrotia.upg.data.network.ApiInterface;
import io.alrotia.upg.data.network.model.ComposeISOQRResponse;
import io.alrotia.upg.data.network.model.request.QrGeneratorRequest;
import io.alrotia.upg.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionLoadingFragmentManager {

    private TransactionLoadingFragmentView view;

    public void setView(TransactionLoadingFragmentView view) {
        this.view = view;
    }

    public void voucherOrSale(final QrGeneratorRequest salesQrModel) {
        ApiInterface apiInterface = ApiClient.getPayLinkInterface();
        Call<ComposeISOQRResponse> call = apiInterface.ComposeISOQR(salesQrModel);
        call.enqueue(new Callback<ComposeISOQRResponse>() {
            @Override
            public void onResponse(Call<ComposeISOQRResponse> call, Response<ComposeISOQRResponse> response) {
                if (view == null) return;

                ComposeISOQRResponse composeISOQRResponse = response.body();
                // Success needs a body with a non-null, non-empty QR string; an empty string
                // counts as failure.
                if (composeISOQRResponse != null && composeISOQRResponse.getISOQR() != null && !composeISOQRResponse.getISOQR().isEmpty()) {
                    // Mutates the request passed in, so the presenter's stored model also carries
                    // the QR and id afterwards.
                    salesQrModel.setISOQR(composeISOQRResponse.getISOQR());
                    salesQrModel.setTxnId(composeISOQRResponse.getTxnId());

                    view.showStaticQrFragment(salesQrModel);
                } else {

                    // A null body shows nothing and does not call callBack.
                    if (composeISOQRResponse != null) {

                        ToastUtil.showShortToast(view.getContext(), composeISOQRResponse.getMessage());
                        view.callBack();
                    }
                }

            }

            @Override
            public void onFailure(Call<ComposeISOQRResponse> call, Throwable t) {
                if (view == null) return;
                t.printStackTrace();
                ToastUtil.showShortToast(view.getContext(), R.string.error_server);
                view.callBack();
            }
        });

    }

}
