/*
 * Sends a create-order request for a payment link and hands the result to the dialog view.
 * initiateOrder copies the form values into the request, normalizes the number of payments, and on
 * success passes the same request object and the response to showCompletedDialog; failures end in
 * a toast.
 */
package io.alrotia.upg.mvp.paylinkdialog;

import io.alrotia.upg.R;
import io.alrotia.upg.data.network.ApiClient;
import io.alrotia.upg.data.network.ApiInterface;
import io.alrotia.upg.data.network.model.request.InitiateOrderRequest;
import io.alrotia.upg.data.network.model.response.InitiateOrderResponse;
import io.alrotia.upg.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayLinkDialogManager {

    /**
     * Set and cleared by the presenter; each callback checks it before use.
     */
    private PayLinkDialogView view;

    public void setView(PayLinkDialogView view) {
        this.view = view;
    }

    /**
     * The two boolean flags are not sent; they are passed back unchanged to showCompletedDialog
     * for the view to use.
     */
    void initiateOrder(final boolean fromShareIcon,
                       final boolean fromScanQrCode,
                       final String selectedTerminal,
                       final String selectedCurrancy,
                       final String currencyName,
                       final String dateExpire,
                       final String payerName,
                       final String notificationMethod,
                       final String notification,
                       final String referenceNumber,
                       final String amount,
                       final double amountDouble,
                       final String numberOfPayment,
                       final String Image,
                       String message) {
        // With no view attached, no progress is shown and no request is sent.
        if (null == view) return;
        view.showProgress();
        // Final so the callback can hand this exact request to the view along with the response.
        final InitiateOrderRequest initiateOrderRequest = new InitiateOrderRequest();
        initiateOrderRequest.setTerminalId(selectedTerminal);
        initiateOrderRequest.setCurrency(selectedCurrancy);
        try {
            // Empty input or "0" becomes "1"; a non-numeric value such as "abc" throws, and the
            // catch also sends "1"; a null value throws as well and ends the same way. "3" is sent
            // as typed.
            if (numberOfPayment.isEmpty() || Integer.parseInt(numberOfPayment) == 0) {
                initiateOrderRequest.setMaxNumberOfPayment("1");
            } else {
                initiateOrderRequest.setMaxNumberOfPayment(numberOfPayment);
            }
        } catch (Exception e) {
            initiateOrderRequest.setMaxNumberOfPayment("1");
        }
        initiateOrderRequest.setCurrencyName(currencyName);
        initiateOrderRequest.setExpiryDateTime(dateExpire);
        initiateOrderRequest.setPayerName(payerName);
        initiateOrderRequest.setNotificationMethod(notificationMethod);
        initiateOrderRequest.setNotificationValue(notification);
        initiateOrderRequest.setMerchantReference(referenceNumber);
        // The double is turned into a string by concatenation, so 12.5 gives "12.5" and 10 gives
        // "10.0", while amount is sent as the caller formatted it.
        initiateOrderRequest.setAmountTrxn("" + amountDouble);
        initiateOrderRequest.setAmount(amount);
        initiateOrderRequest.setMessage(message);

        ApiInterface apiInterface = ApiClient.getPayLinkInterface();


        apiInterface.payByLink(initiateOrderRequest).enqueue(new Callback<InitiateOrderResponse>() {
            @Override
            public void onResponse(
                    Call<InitiateOrderResponse> call,
                    Response<InitiateOrderResponse> response
            ) {
                if (null == view) return;
                view.dismissProgress();
                InitiateOrderResponse body = response.body();
                // A response without a body hides progress and shows nothing.
                if (null == body) {
                    return;
                }
                if (body.isSuccess()) {
                    view.showCompletedDialog(fromShareIcon, fromScanQrCode, initiateOrderRequest, body);


                } else {
                    ToastUtil.showShortToast(view.getContext(), body.getMessage());
                }
            }

            @Override
            public void onFailure(Call<InitiateOrderResponse> call, Throwable t) {
                if (null == view) return;
                view.dismissProgress();
                ToastUtil.showShortToast(view.getContext(), R.string.error_server);
            }
        });
    }
}
