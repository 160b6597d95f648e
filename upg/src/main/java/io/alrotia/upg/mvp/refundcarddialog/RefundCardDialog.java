/*
 * Refunds or captures one card transaction. The transaction type picks which, the title shows it,
 * and the same presenter call carries the choice as a flag. The form's amount, card data, reason
 * and card holder go with the transaction. A completed request closes the dialog, and closing
 * detaches the presenter.
 */
package io.alrotia.upg.mvp.refundcarddialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import io.alrotia.upg.R;
import io.alrotia.upg.base.BaseScreen;
import io.alrotia.upg.data.network.model.BaseResponse;
import io.alrotia.upg.data.network.model.response.DateTransactions;
import io.alrotia.upg.util.NumberUtil;

/**
 * Refunds a card sale, or captures a card transaction that is authorised only (TransType "Auth").
 */
public class RefundCardDialog extends Dialog implements RefundCardDialogView, BaseScreen {

    private final RefundCardDialogPresenter presenter = new RefundCardDialogPresenter();
    private final DateTransactions transaction;

    public RefundCardDialog(Context context, DateTransactions transaction) {
        super(context);
        this.transaction = transaction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a TransType of exactly "Auth" is a capture; any other type, null included, is a
        // refund.
        boolean refund = !"Auth".equals(transaction.getTransType());
        setTitle(refund ? R.string.refund : R.string.capture);
        setContentView(R.layout.dialog_refund_card);
        presenter.attachView(this);
        setOnDismissListener(d -> presenter.detachView());
        // The amount goes through NumberUtil.parseTypedAmount; the other fields go trimmed.
        findViewById(R.id.do_refund).setOnClickListener(v -> presenter.refund("", "", NumberUtil.parseTypedAmount(text(R.id.refund_amount)),
                text(R.id.cvv), text(R.id.expiry), text(R.id.pan), text(R.id.refund_reason), transaction, refund,
                text(R.id.card_holder)));
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    @Override
    public void completeRequest(BaseResponse response) {
        dismiss();
    }
}
