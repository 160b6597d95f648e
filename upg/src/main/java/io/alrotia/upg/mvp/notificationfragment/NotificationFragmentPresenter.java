package io.alrotia.upg.mvp.notificationfragment;

import io.alrotia.upg.base.BasePresenter;
import io.alrotia.upg.data.network.model.response.NotiEntity;

public class NotificationFragmentPresenter extends BasePresenter<NotificationFragmentView> {
    private NotificationFragmentManager fragmentManager;

    public NotificationFragmentPresenter() {
        this.fragmentManager = new NotificationFragmentManager();
    }

    @Override
    public void attachView(NotificationFragmentView view) {
        super.attachView(view);
        fragmentManager.setView(view);
    }

    @Override
    public void detachView() {
        fragmentManager.setView(null);
        super.detachView();
    }

    public void loadNotificationData(int display) {
        fragmentManager.loadNotifications(display);
    }

    public void loadMoreNotifications(int display) {
        fragmentManager.loadMoreNotifications(display);
    }

    public void loadReportService(String tahweelTransactionId) {
        fragmentManager.loadReportService(tahweelTransactionId);
    }

    public void seenAction(NotiEntity notiEntity) {
        fragmentManager.seenAction(notiEntity);
    }

    public void loadQRData(Long id) {
        fragmentManager.loadQRData(id);
    }
}
