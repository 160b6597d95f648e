/*
 * Screen callbacks for the manual payment flow, driven by the manager's replies.
 */
package io.alrotia.upg.mvp.manualpaymentfragment;

import io.alrotia.upg.base.BaseView;
import io.alrotia.upg.data.network.model.response.DateTransactions;

public interface ManualPaymentFragmentView extends BaseView {
    void show3dpWebView(String threeDSAuthUrl);

    /**
     * Receives the system reference after a payment that needed no 3-D Secure challenge.
     */
    void loadReportFromServerUsingExternal(String transactionId);

    void showReceiptWithTransactionFragment(DateTransactions dateTransactions);

    void showAnimatedVideoTransactionFragment(DateTransactions dateTransactions);

}
