/*
 * Presenter for the card refund dialog that passes its view to a RefundCardDialogManager and
 * forwards refund calls to it unchanged.
 */
package io.alrotia.upg.mvp.refundcarddialog;

import io.alrotia.upg.base.BasePresenter;
import io.alrotia.upg.data.network.model.response.DateTransactions;

public class RefundCardDialogPresenter extends BasePresenter<RefundCardDialogView> {
    private RefundCardDialogManager refundCardDialogManager = new RefundCardDialogManager();


    @Override
    public void attachView(RefundCardDialogView view) {
        super.attachView(view);
        refundCardDialogManager.setView(view);

    }

    @Override
    public void detachView() {
        // The manager's view is cleared before the base detach, so pending network callbacks find
        // null and return without touching the view.
        refundCardDialogManager.setView(null);
        super.detachView();

    }

    public void refund(String latitude, String longitude, double amount, String cvv2, String expireDate, String pan,
                       String refundReason, DateTransactions dateTransactions, boolean refund, String CardHolderName) {
        refundCardDialogManager.refund(latitude, longitude, amount, cvv2, expireDate, pan, refundReason,
                dateTransactions, refund, CardHolderName);

    }
}
