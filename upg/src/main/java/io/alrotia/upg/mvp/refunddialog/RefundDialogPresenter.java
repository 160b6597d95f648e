/*
 * Presenter for the refund dialog that wires its view into a RefundDialogManager and forwards
 * refund calls to it.
 */
package io.alrotia.upg.mvp.refunddialog;

import io.alrotia.upg.base.BasePresenter;
import io.alrotia.upg.data.network.model.response.DateTransactions;

public class RefundDialogPresenter extends BasePresenter<RefundDialogView> {
    private RefundDialogManager refundDialogManager = new RefundDialogManager();


    @Override
    public void attachView(RefundDialogView view) {
        super.attachView(view);
        refundDialogManager.setView(view);

    }

    @Override
    public void detachView() {
        // Clearing the manager's view first makes late network callbacks return early instead of
        // using a detached view.
        refundDialogManager.setView(null);
        super.detachView();

    }

    public void refund(double amountValue, String reason, DateTransactions dateTransactions) {
        refundDialogManager.refund( amountValue, reason, dateTransactions);

    }
}
