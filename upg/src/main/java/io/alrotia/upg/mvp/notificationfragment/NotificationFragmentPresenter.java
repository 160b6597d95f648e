/*
 * Forwards notification-screen actions to NotificationFragmentManager and mirrors view attach and
 * detach onto it, so late replies are dropped.
 */
package io.alrotia.upg.mvp.notificationfragment;

import io.alrotia.upg.base.BasePresenter;
import io.alrotia.upg.data.network.model.response.NotiEntity;

public class NotificationFragmentPresenter extends BasePresenter<NotificationFragmentView> {
    /**
     * One manager per presenter; it holds the only view reference its callbacks read.
     */
    private NotificationFragmentManager notificationFragmentManager;

    public NotificationFragmentPresenter() {
        this.notificationFragmentManager = new NotificationFragmentManager();
    }

    @Override
    public void attachView(NotificationFragmentView view) {
        super.attachView(view);
        // Set after super.attachView, so the manager gets the view only once the base attach has
        // run.
        notificationFragmentManager.setView(view);
    }

    @Override
    public void detachView() {
        notificationFragmentManager.setView(null);
        super.detachView();
    }

    /**
     * The name differs from the manager's, but the call is the same: display passes through as the
     * page number.
     */
    public void loadNotificationData(int display) {
        notificationFragmentManager.loadNotifications(display);
    }

    public void loadMoreNotifications(int display) {
        notificationFragmentManager.loadMoreNotifications(display);
    }

    public void loadReportService(String tahweelTransactionId) {
        notificationFragmentManager.loadReportService(tahweelTransactionId);
    }

    public void seenAction(NotiEntity notiEntity) {
        notificationFragmentManager.seenAction(notiEntity);
    }

    public void loadQRData(Long id) {
        notificationFragmentManager.loadQRData(id);
    }
}
