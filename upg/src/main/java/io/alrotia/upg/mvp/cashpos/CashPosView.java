/*
 * View contract that adds a callback showing a receipt for the looked-up transaction after a card
 * payment.
 */
package io.alrotia.upg.mvp.cashpos;

import io.alrotia.upg.base.BaseView;
import io.alrotia.upg.data.network.model.response.DateTransactions;

public interface CashPosView extends BaseView {

    void showReceiptWithTransactionFragment(DateTransactions dateTransactions);
}
