/*
 * Callbacks the payment-link list screen provides: showing a search page, an order's payments, or
 * one transaction's receipt, and running a cleared search.
 */
package io.alrotia.upg.mvp.paylinklist;

import io.alrotia.upg.base.BaseView;
import io.alrotia.upg.data.network.model.response.DateTransactions;
import io.alrotia.upg.data.network.model.response.OrderPaymentsList;
import io.alrotia.upg.data.network.model.response.SearchOrdersResponse;

import java.util.List;

public interface PayLinkListView extends BaseView {
    /**
     * The argument can be null when the search response has no body.
     */
    void payLinkTransactionList(SearchOrdersResponse searchOrdersResponse);

    void payLinkPaymentList(List<OrderPaymentsList> orderPaymentsList);

    void showReceiptWithTransactionFragment(DateTransactions dateTransaction);

    void searchWithClear();
}
