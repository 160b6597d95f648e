/*
 * Screen contract for the card payment flow: a hook called when the action code is not "00", a
 * report loader keyed by transaction id, and two ways to show the result.
 */
package io.alrotia.upg.mvp.webpaymentfragment;

import io.alrotia.upg.base.BaseView;
import io.alrotia.upg.data.network.model.response.DateTransactions;

public interface WebPaymentFragmentView extends BaseView {


    void callBack();


    void loadReportFromServerUsingExternal(String transactionId);

    void showReceiptTransactionFragment(DateTransactions dateTransactions);//Cash

    void showAnimatedVideoTransactionFragment(DateTransactions dateTransactions);//Cards
}
