/*
 * Activity showing one transaction's receipt, which open passes in the intent as a serializable
 * extra. From here the user can send the receipt through SendEmailDialog or start a refund through
 * PasswordDialog. Any BaseResponse posted on the EventBus between onCreate and onDestroy closes
 * it.
 */
package io.alrotia.upg.mvp.upgmain;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import io.alrotia.upg.R;
import io.alrotia.upg.base.BaseActivity;
import io.alrotia.upg.data.network.model.BaseResponse;
import io.alrotia.upg.data.network.model.response.DateTransactions;
import io.alrotia.upg.mvp.passworddialog.PasswordDialog;
import io.alrotia.upg.mvp.sendemaildialog.SendEmailDialog;
import io.alrotia.upg.util.ActivityUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The receipt of one transaction, which every showReceipt... screen method opens.
 */
public class ReceiptActivity extends BaseActivity {

    static final String TRANSACTION = "transaction";

    private DateTransactions transaction;

    public static void open(Context context, DateTransactions dateTransactions) {
        Bundle data = new Bundle();
        // The whole transaction travels in the intent, so DateTransactions must be Serializable.
        data.putSerializable(TRANSACTION, dateTransactions);
        ActivityUtil.openActivity(context, ReceiptActivity.class, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt);
        // The click listeners, the refund check and show all read this value, so the extra must be
        // present.
        transaction = (DateTransactions) getIntent().getSerializableExtra(TRANSACTION);
        findViewById(R.id.send).setOnClickListener(v -> new SendEmailDialog(this, transaction).show());
        // Refund shows only when the transaction allows it and its refund-button value is
        // non-zero. For example, refund enabled with a value of 0 hides the button.
        findViewById(R.id.refund).setVisibility(transaction.isRefundEnabled() && transaction.getRefundButton() != 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.refund).setOnClickListener(v -> new PasswordDialog(this, transaction).show());
        // Registration lasts from onCreate to onDestroy, so a response posted while the receipt is
        // behind a dialog or another screen still finishes it.
        EventBus.getDefault().register(this);
        show();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** A refund, void or capture left nothing more to do on this transaction: the receipt closes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransactionChanged(BaseResponse response) {
        finish();
    }

    private void show() {
        // The nine arguments fill R.string.receipt's placeholders in order, so reordering them
        // changes the text shown.
        DateTransactions t = transaction;
        // Only an exact, case-sensitive "Card" channel shows the card number. Every other channel
        // shows the mobile number.
        String holder = "Card".equals(t.getTransactionChannel()) ? t.getCardNo() : t.getMobileNumber();
        ((TextView) findViewById(R.id.receipt_text)).setText(getString(R.string.receipt,
                t.getAmnt(), t.getCurrency(), t.getFullTxnDateTime(), t.getTransactionChannel(), holder,
                t.getRRN(), t.getReceiptNo(), t.getStatus(), t.getTransactionId()));
    }
}
