package io.alrotia.upg.mvp.upgmain;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import io.alrotia.upg.R;
import io.alrotia.upg.base.BaseActivity;
import io.alrotia.upg.data.network.model.response.DateTransactions;
import io.alrotia.upg.mvp.sendemaildialog.SendEmailDialog;
import io.alrotia.upg.util.ActivityUtil;

/**
 * The receipt of one transaction, which every showReceipt... screen method opens.
 */
public class ReceiptActivity extends BaseActivity {

    static final String TRANSACTION = "transaction";

    protected DateTransactions transaction;

    public static void open(Context context, DateTransactions dateTransactions) {
        Bundle data = new Bundle();
        data.putSerializable(TRANSACTION, dateTransactions);
        ActivityUtil.openActivity(context, ReceiptActivity.class, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt);
        transaction = (DateTransactions) getIntent().getSerializableExtra(TRANSACTION);
        findViewById(R.id.send).setOnClickListener(v -> new SendEmailDialog(this, transaction).show());
        show();
    }

    protected void show() {
        DateTransactions t = transaction;
        String holder = "Card".equals(t.getTransactionChannel()) ? t.getCardNo() : t.getMobileNumber();
        ((TextView) findViewById(R.id.receipt_text)).setText(getString(R.string.receipt,
                t.getAmnt(), t.getCurrency(), t.getFullTxnDateTime(), t.getTransactionChannel(), holder,
                t.getRRN(), t.getReceiptNo(), t.getStatus(), t.getTransactionId()));
    }
}
