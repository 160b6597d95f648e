/*
 * Refunds one wallet transaction: the typed amount and reason go with it to the presenter, which
 * is detached when the dialog is dismissed.
 */
package io.alrotia.upg.mvp.refunddialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import io.alrotia.upg.R;
import io.alrotia.upg.base.BaseScreen;
import io.alrotia.upg.data.network.model.response.DateTransactions;
import io.alrotia.upg.util.NumberUtil;

/**
 * Refunds a wallet (non-card) transaction: amount and reason.
 */
public class RefundDialog extends Dialog implements RefundDialogView, BaseScreen {

    private final RefundDialogPresenter presenter = new RefundDialogPresenter();
    private final DateTransactions transaction;

    public RefundDialog(Context context, DateTransactions transaction) {
        super(context);
        this.transaction = transaction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.refund);
        setContentView(R.layout.dialog_refund);
        presenter.attachView(this);
        setOnDismissListener(d -> presenter.detachView());
        EditText amount = findViewById(R.id.refund_amount);
        EditText reason = findViewById(R.id.refund_reason);
        // Unlike in the card refund dialog, the amount and reason are read without trimming.
        findViewById(R.id.do_refund).setOnClickListener(v -> presenter.refund(NumberUtil.parseTypedAmount(amount.getText().toString()),
                reason.getText().toString(), transaction));
    }

    /**
     * Any cancel, the back key included, only dismisses. The dismiss listener still detaches the
     * presenter, while a cancel listener would not run.
     */
    @Override
    public void cancel() {
        dismiss();
    }
}
