/*
 * A presenter for the payment-link dialog that hands its view to a manager on attach and forwards
 * each order request to it. The manager does the network work and reports back through the same
 * view, so the presenter's job is to keep the manager's reference in step with the view's
 * lifecycle.
 */
package io.alrotia.upg.mvp.paylinkdialog;

import io.alrotia.upg.base.BasePresenter;

public class PayLinkDialogPresenter extends BasePresenter<PayLinkDialogView> {
    /**
     * Created with the presenter and reused for every request; it has no view until attachView
     * runs.
     */
    PayLinkDialogManager manager = new PayLinkDialogManager();

    @Override
    public void attachView(PayLinkDialogView view) {
        super.attachView(view);
        manager.setView(view);
    }

    /**
     * Passes all fifteen arguments on in the same order. Because many are strings of the same
     * type, a swapped argument would compile and go unnoticed.
     */
    public void initiateOrder(boolean fromShareIcon,
                              boolean fromScanQrCode,
                              String selectedTerminal,
                              String selectedCurrancy,
                              String currencyName,
                              String dateExpire,
                              String payerName,
                              String notificationMethod,
                              String notification,
                              String referenceNumber,
                              String amount,
                              double amountDouble,
                              String numberOfPayment,
                              String Image, String message) {

        manager.initiateOrder(fromShareIcon, fromScanQrCode, selectedTerminal, selectedCurrancy, currencyName, dateExpire, payerName, notificationMethod, notification, referenceNumber, amount, amountDouble, numberOfPayment, Image, message);
    }


    @Override
    public void detachView() {
        // Clearing the manager's view first makes pending callbacks return without touching the
        // closed dialog.
        manager.setView(null);
        super.detachView();
    }
}
