/*
 * A presenter that holds the transaction the PIN dialog acts on and forwards PIN checks to a
 * manager, passing the view to it on attach and clearing it on detach.
 */
package io.alrotia.upg.mvp.passworddialog;

import io.alrotia.upg.base.BasePresenter;
import io.alrotia.upg.data.network.model.response.DateTransactions;

public class PasswordDialogPresenter extends BasePresenter<PasswordDialogView> {
    private PasswordDialogManager passwordDialogManager = new PasswordDialogManager();
    /**
     * Stays null unless setDateTransaction is called, which turns the check into password-only.
     */
    private DateTransactions dateTransaction;

    @Override
    public void attachView(PasswordDialogView view) {
        super.attachView(view);
        passwordDialogManager.setView(view);
    }

    public void setDateTransaction(DateTransactions dateTransaction) {
        this.dateTransaction = dateTransaction;
    }

    public void checkOnlinePin(String latitude, String longitude, String password) {
        passwordDialogManager.CheckOnlinePin(latitude, longitude, password, dateTransaction);
    }

    @Override
    public void detachView() {
        // The manager's view is cleared first so callbacks still pending find no view and return.
        passwordDialogManager.setView(null);
        super.detachView();
    }


}
