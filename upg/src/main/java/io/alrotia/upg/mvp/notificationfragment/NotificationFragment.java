/*
 * Lists the merchant's notifications and grows the list page by page through the presenter. The
 * presenter answers with showNotifications for a fresh first page and showMoreNotifications for
 * each next page. Both keep the rows in notifications and redraw every row. Tapping a row asks the
 * presenter to mark it seen when it is not. It then loads either the QR payment data, shown in the
 * qr_details text, or the transaction's report, which comes back as a receipt.
 */
package io.alrotia.upg.mvp.notificationfragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.alrotia.upg.R;
import io.alrotia.upg.base.BaseScreen;
import io.alrotia.upg.data.network.model.response.DateTransactions;
import io.alrotia.upg.data.network.model.response.NotiEntity;
import io.alrotia.upg.data.network.model.response.ParseISOQResponse;
import io.alrotia.upg.mvp.upgmain.ReceiptActivity;
import io.alrotia.upg.mvp.upgmain.UpgMainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The merchant's notifications, a page at a time. Tapping one marks it seen and opens what it is
 * about: its transaction's receipt, or a QR sale's payment data.
 */
public class NotificationFragment extends Fragment implements NotificationFragmentView, BaseScreen {

    private final NotificationFragmentPresenter presenter = new NotificationFragmentPresenter();
    private final List<NotiEntity> notifications = new ArrayList<>();
    private LinearLayout list;
    /**
     * The last page whose rows are in the list; the more button asks for the one after it.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_notifications, container, false);
        list = root.findViewById(R.id.notifications);
        presenter.attachView(this);
        // Asks for page + 1 but leaves page alone; showMoreNotifications advances it when the rows
        // arrive.
        root.findViewById(R.id.more).setOnClickListener(v -> presenter.loadMoreNotifications(page + 1));
        presenter.loadNotificationData(page);
        return root;
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showNotifications(List<NotiEntity> transactionses) {
        notifications.clear();
        // Back to the first page. Because the list is cleared first, showMoreNotifications does
        // not advance page.
        page = 1;
        showMoreNotifications(transactionses);
    }

    @Override
    public void showMoreNotifications(List<NotiEntity> transactionses) {
        // Adds to page only when rows were already listed. A first batch therefore stays page 1
        // and each later batch adds one: after a first load and two taps on more, page is 3.
        if (!notifications.isEmpty()) {
            page++;
        }
        notifications.addAll(transactionses);
        notifyAdapterDataChanged();
    }

    @Override
    public void notifyAdapterDataChanged() {
        list.removeAllViews();
        for (NotiEntity notification : notifications) {
            TextView row = new TextView(getActivity());
            // A null seen flag counts as new, since Boolean.TRUE.equals is false for it.
            row.setText(getString(Boolean.TRUE.equals(notification.getSeen()) ? R.string.notification_seen : R.string.notification_new,
                    notification.getMessage(), notification.getDate(), notification.getTime()));
            row.setPadding(0, 16, 0, 16);
            row.setOnClickListener(v -> open(notification));
            list.addView(row);
        }
    }

    private void open(NotiEntity notification) {
        // Only unseen notifications are reported as seen, so reopening one sends no second
        // request.
        if (!Boolean.TRUE.equals(notification.getSeen())) {
            presenter.seenAction(notification);
        }
        // QR sales are looked up by the notification's id, all others by their transaction number.
        if ("QR".equals(notification.getTransaction().getTransactionTypeId())) {
            presenter.loadQRData(notification.getId());
        } else {
            presenter.loadReportService(notification.getTransaction().getTransactionNo());
        }
    }

    @Override
    public void showReceiptWithTransactionFragment(DateTransactions dateTransactions) {
        ReceiptActivity.open(getActivity(), dateTransactions);
    }

    /**
     * Shows the QR payment's amount, fees, total, currency and payee in the qr_details text.
     */
    @Override
    public void completeM2M(ParseISOQResponse body) {
        ((TextView) getView().findViewById(R.id.qr_details)).setText(getString(R.string.qr_payment,
                body.getFormatedAmount(), body.getTotalFeesAmount(), body.getTotalAmount(), body.getCurrencyName(), body.getTo()));
    }

    @Override
    public void decreaseNotificationCount() {
        ((UpgMainActivity) getActivity()).decreaseNotificationCount();
    }
}
