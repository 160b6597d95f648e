/*
 * Home activity. On every start it registers on the EventBus and asks the presenter for today's
 * totals and the notification count. Totals return through showData, and the count arrives on the
 * bus as a NotificationCountResponse. Its buttons open the other screens: fragments go through
 * showFragment, which other fragments also call, and the rest open as activities or dialogs.
 * Finding a transaction by id goes through the presenter, which opens the receipt via
 * showTransactionWithReceiptFragment.
 */
package io.alrotia.upg.mvp.upgmain;

import android.app.Fragment;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import io.alrotia.upg.R;
import io.alrotia.upg.base.BaseActivity;
import io.alrotia.upg.data.network.model.request.QrGeneratorRequest;
import io.alrotia.upg.data.network.model.response.DateTransactions;
import io.alrotia.upg.data.network.model.response.NotificationCountResponse;
import io.alrotia.upg.data.network.model.response.ReportResponse;
import io.alrotia.upg.mvp.cashout.CashOutActivity;
import io.alrotia.upg.mvp.cashpos.CashPosActivity;
import io.alrotia.upg.mvp.manualpaymentfragment.ManualPaymentFragment;
import io.alrotia.upg.mvp.notificationfragment.NotificationFragment;
import io.alrotia.upg.mvp.paylinkdialog.PayLinkDialog;
import io.alrotia.upg.mvp.paylinklist.PayLinkListFragment;
import io.alrotia.upg.mvp.reportservice.DashBoardFragment;
import io.alrotia.upg.mvp.transactionloadingfragment.TransactionLoadingFragment;
import io.alrotia.upg.mvp.updatepassword.UpdatePasswordActivity;
import io.alrotia.upg.util.ActivityUtil;
import io.alrotia.upg.util.DateTimeUtil;
import io.alrotia.upg.util.NumberUtil;
import io.alrotia.upg.util.SessionManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The home screen: today's totals, the unseen notification count, finding a transaction by id,
 * and the way to every other screen. Fragments open in its container.
 */
public class UpgMainActivity extends BaseActivity implements MainView {

    private final MainPresenter presenter = new MainPresenter();
    private TextView notificationCount;
    /**
     * The last count from the server. decreaseNotificationCount lowers it locally until the next
     * response overwrites it.
     */
    private int unseen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        notificationCount = findViewById(R.id.notification_count);
        EditText transactionId = findViewById(R.id.transaction_id);
        presenter.attachView(this);
        // The id is trimmed, and an empty id is still passed to the presenter.
        findViewById(R.id.find_transaction).setOnClickListener(v -> presenter.filterTransaction(transactionId.getText().toString().trim()));
        findViewById(R.id.open_dashboard).setOnClickListener(v -> showFragment(new DashBoardFragment()));
        findViewById(R.id.open_qr_sale).setOnClickListener(v -> {
            String amount = ((EditText) findViewById(R.id.qr_amount)).getText().toString().trim();
            QrGeneratorRequest sale = new QrGeneratorRequest();
            // The amount goes through NumberUtil's server format and back to text. The sale uses
            // the session's digital QR terminal, not the primary merchant terminal that refresh
            // reports on.
            sale.setAmountTrxn(NumberUtil.formatPaymentAmountToServer(amount) + "");
            sale.setTerminalId(SessionManager.getInstance().getEmpData().getDigQrTerminal().getTerminalId());
            // The loading fragment sends the sale, then shows the static QR in its place.
            showFragment(TransactionLoadingFragment.forQrSale(sale));
        });
        findViewById(R.id.open_pay_link).setOnClickListener(v -> new PayLinkDialog(this).show());
        findViewById(R.id.open_pay_link_list).setOnClickListener(v -> showFragment(new PayLinkListFragment()));
        findViewById(R.id.open_manual_payment).setOnClickListener(v -> showFragment(new ManualPaymentFragment()));
        findViewById(R.id.open_cash_out).setOnClickListener(v -> ActivityUtil.openActivity(this, CashOutActivity.class, false));
        findViewById(R.id.open_cash_pos).setOnClickListener(v -> ActivityUtil.openActivity(this, CashPosActivity.class, false));
        findViewById(R.id.open_notifications).setOnClickListener(v -> showFragment(new NotificationFragment()));
        findViewById(R.id.open_change_password).setOnClickListener(v -> ActivityUtil.openActivity(this, UpdatePasswordActivity.class, false));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Bus events posted while the screen is stopped are missed. The refresh on every start
        // brings the totals and count back up to date.
        EventBus.getDefault().register(this);
        refresh();
    }

    /** Today's totals on the merchant's terminal, and the unseen notification count. */
    public void refresh() {
        // The first eight characters of the yyyyMMddHHmm stamp leave yyyyMMdd. That day is used as
        // both the start and the end, so the chart covers today only.
        String today = DateTimeUtil.getDateTimeLocalTrxn().substring(0, 8);
        presenter.buildTransactionChart(null, today, today,
                SessionManager.getInstance().getEmpData().getPrimaryMerchant().getTerminalId(), null);
        presenter.getNotificationCount();
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationCount(NotificationCountResponse response) {
        // The server value replaces unseen outright, discarding any local decrements.
        unseen = response.getNotificationCountX();
        notificationCount.setText(getString(R.string.unseen_notifications, unseen));
    }

    /** One notification was seen. */
    public void decreaseNotificationCount() {
        // The count is clamped at zero, so extra calls never show a negative number.
        unseen = Math.max(0, unseen - 1);
        notificationCount.setText(getString(R.string.unseen_notifications, unseen));
    }

    /** Shows the fragment in the container, Back returning to what was there. */
    public void showFragment(Fragment fragment) {
        // replace removes whatever was in the container. addToBackStack lets Back undo this, and
        // TransactionLoadingFragment relies on that entry when it pops itself.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    }

    @Override
    public void showTransactionWithReceiptFragment(DateTransactions dateTransactions) {
        ReceiptActivity.open(this, dateTransactions);
    }

    /**
     * The card and wallet lines use the response's preformatted strings, while the overall line
     * takes the amount and count values.
     */
    @Override
    public void showData(ReportResponse reportResponse) {
        ((TextView) findViewById(R.id.total_all)).setText(getString(R.string.total_all,
                reportResponse.getTotalAmountAllTransaction(), reportResponse.getTotalCountAllTransaction()));
        ((TextView) findViewById(R.id.total_card)).setText(getString(R.string.total_card,
                reportResponse.getTotalAmountCardTransactionString()));
        ((TextView) findViewById(R.id.total_wallet)).setText(getString(R.string.total_wallet,
                reportResponse.getTotalAmountTahweelTransactionString()));
    }
}
