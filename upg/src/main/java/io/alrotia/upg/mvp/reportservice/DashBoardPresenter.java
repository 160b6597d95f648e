/*
 * Relays dashboard chart requests from the view to a DashBoardManager and keeps the manager's view
 * reference in step with this presenter's attach and detach.
 */
package io.alrotia.upg.mvp.reportservice;

import io.alrotia.upg.base.BasePresenter;

public class DashBoardPresenter extends BasePresenter<DashBoardView> {
    DashBoardManager manager = new DashBoardManager();

    @Override
    public void attachView(DashBoardView view) {
        super.attachView(view);
        manager.setView(view);
    }

    @Override
    public void detachView() {
        // Cleared before the base detach so that late callbacks in the manager find no view.
        manager.setView(null);
        super.detachView();
    }
    public void buildTransactionChart(String resultTypeString,
                               String startDate, String endDate,
                               String resultTerminal, String mobileNumber){
        manager.buildTransactionChart(resultTypeString, startDate, endDate, resultTerminal, mobileNumber);




    }

}
