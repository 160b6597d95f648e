/*
 * Presenter for the service report screen that attaches its view to a manager and forwards chart,
 * filter and paging calls to it.
 */
package io.alrotia.upg.mvp.reportdetailsservice;

import io.alrotia.upg.base.BasePresenter;
import io.alrotia.upg.data.network.model.request.ReportRequest;

public class ReportDetailsServiceFragmentPresenter extends BasePresenter<ReportDetailsServiceFragmentView> {
    ReportDetailsServiceFragmentManager manager = new ReportDetailsServiceFragmentManager();


    @Override
    public void attachView(ReportDetailsServiceFragmentView view) {
        super.attachView(view);
        manager.setView(view);

    }

    @Override
    public void detachView() {
        // Clearing the manager's view before the base detach makes callbacks still in flight
        // return early.
        manager.setView(null);

        super.detachView();

    }

    public void filterTransaction(ReportRequest reportRequest, int displayNumber) {
        manager.filterTransaction(reportRequest, displayNumber);

    }

    public void buildTransactionChart(String startDate, String endDate, String resultTypeString, String terminalId, String mobileNumber) {
        manager.buildTransactionChart(startDate, endDate, resultTypeString, terminalId, mobileNumber);

    }

    public void loadMoreFilterTransaction(ReportRequest reportRequest, int displaynumber) {
        // An offset of 0 becomes 20, so a load-more with 0 sends displayStart "20"; other offsets,
        // such as 40, pass through unchanged.
        if (displaynumber == 0) displaynumber = 20;
        manager.loadMoreFilterTransaction(reportRequest, displaynumber);

    }


}
