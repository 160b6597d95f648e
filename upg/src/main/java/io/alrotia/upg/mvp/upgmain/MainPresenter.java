/*
 * Presenter for the main screen that creates one MainManager, keeps its view in step with attach
 * and detach, and forwards each request to it unchanged.
 */
package io.alrotia.upg.mvp.upgmain;

import io.alrotia.upg.base.BasePresenter;

public class MainPresenter extends BasePresenter<MainView> {
    MainManager mainManager;

    public MainPresenter() {
        this.mainManager = new MainManager();
    }

    @Override
    public void attachView(MainView view) {
        super.attachView(view);
        mainManager.setView(view);
    }

    @Override
    public void detachView() {
        // The manager's view is cleared first, so callbacks still pending after detach find null
        // and return early.
        mainManager.setView(null);
        super.detachView();
    }


    public void filterTransaction(String Id) {
        mainManager.filterTransaction(Id);
    }

    public void getNotificationCount() {
        mainManager.getNotificationCount();
    }

    public void buildTransactionChart(String channel, String fromTime, String toTime, String terminalId, String customerMobileNumber) {
        mainManager.buildTransactionChart(channel, fromTime, toTime, terminalId, customerMobileNumber);
    }
}
