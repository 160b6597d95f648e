/*
 * Operations the PIN dialog screen provides, which the manager calls from its network callbacks
 * after a PIN check or a void.
 */
package io.alrotia.upg.mvp.passworddialog;

import io.alrotia.upg.base.BaseView;
import io.alrotia.upg.data.network.model.BaseResponse;
import io.alrotia.upg.data.network.model.response.DateTransactions;

public interface PasswordDialogView extends BaseView {
    void closeDialog( );

    void showRefundDialog(DateTransactions dateTransaction);

    void showRefundTahweelDialog(DateTransactions dateTransaction);

    /**
     * Receives the server response of a successful void, just before the dialog closes.
     */
    void completeVoidAuthTransaction(BaseResponse body);

    void passwordSuccessfully();
}
