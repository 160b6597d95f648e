/*
 * Screen callbacks for the notification list, fed by the manager's replies and its optimistic seen
 * updates.
 */
package io.alrotia.upg.mvp.notificationfragment;

import io.alrotia.upg.base.BaseView;
import io.alrotia.upg.data.network.model.response.DateTransactions;
import io.alrotia.upg.data.network.model.response.NotiEntity;
import io.alrotia.upg.data.network.model.response.ParseISOQResponse;

import java.util.List;

public interface NotificationFragmentView extends BaseView {
    void showNotifications(List<NotiEntity> transactionses);

    /**
     * Receives a further page to add to the list already shown.
     */
    void showMoreNotifications(List<NotiEntity> transactionses);

    void showReceiptWithTransactionFragment(DateTransactions dateTransactions);

    void notifyAdapterDataChanged();

    /**
     * Receives the full parse response when the QR lookup succeeds.
     */
    void completeM2M(ParseISOQResponse body);

    void decreaseNotificationCount();
}
