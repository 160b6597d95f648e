/*
 * A presenter for the payment-link list that gives its view to a manager on attach and clears it
 * on detach. Each public method forwards to the manager with the same arguments, and results come
 * back through the view's callbacks.
 */
package io.alrotia.upg.mvp.paylinklist;

import io.alrotia.upg.base.BasePresenter;

public class PayLinkListPresenter extends BasePresenter<PayLinkListView> {

    PayLinkListManger manager = new PayLinkListManger();

    @Override
    public void attachView(PayLinkListView view) {
        super.attachView(view);
        manager.setView(view);
    }

    public void searchWithClear() {
        manager.searchWithClear();
    }

    @Override
    public void detachView() {
        // Cleared before the base detach so late callbacks skip the view.
        manager.setView(null);
        super.detachView();
    }

    public void searchPayLink(boolean IncludeAll, String selectedTerminal, int selectedStatus, String MerchantRef, String dateFrom, String dateTo, int pageNumber, boolean payOnDelivery) {
        manager.searchPayLink(IncludeAll, selectedTerminal, selectedStatus, MerchantRef, dateFrom, dateTo, pageNumber, payOnDelivery);
    }

    public void detailsPayLink(int orderid) {
        manager.detailsPayLink(orderid);
    }

    public void loadReportService(String transactionId) {
        manager.loadReportService(transactionId);
    }
}
