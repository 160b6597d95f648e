/*
 * Dialog for one transaction's receipt. The user can send it to an email address or a mobile
 * number, or ask for a link to it, and each choice passes the typed value and the transaction's id
 * to the presenter. The presenter is attached in onCreate and detached when the dialog is
 * dismissed. Between those points it reports back through closeDialog or showCompletedDialog.
 */
package io.alrotia.upg.mvp.sendemaildialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import io.alrotia.upg.R;
import io.alrotia.upg.base.BaseScreen;
import io.alrotia.upg.data.network.model.response.DateTransactions;

/**
 * Sends a transaction's receipt by email or SMS, or gets its link.
 */
public class SendEmailDialog extends Dialog implements SendEmailDialogView, BaseScreen {

    private final SendEmailDialogPresenter presenter = new SendEmailDialogPresenter();
    private final DateTransactions transaction;

    public SendEmailDialog(Context context, DateTransactions transaction) {
        super(context);
        this.transaction = transaction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.send_receipt);
        setContentView(R.layout.dialog_send_email);
        presenter.attachView(this);
        // Detaching on dismiss, rather than in a lifecycle method, keeps the presenter from
        // calling back into a dialog that is no longer shown.
        setOnDismissListener(d -> presenter.detachView());
        EditText email = findViewById(R.id.email);
        EditText mobile = findViewById(R.id.mobile);
        // Typed input is trimmed so surrounding spaces never reach the request. Only the email
        // call also carries the transaction channel.
        findViewById(R.id.send_email).setOnClickListener(v -> presenter.sendReceiptToEmail(email.getText().toString().trim(),
                transaction.getTransactionId(), transaction.getTransactionChannel()));
        findViewById(R.id.send_sms).setOnClickListener(v -> presenter.sendReceiptToMobile(mobile.getText().toString().trim(),
                transaction.getTransactionId()));
        findViewById(R.id.get_link).setOnClickListener(v -> presenter.getReceiptLink(transaction.getTransactionId()));
    }

    @Override
    public void closeDialog() {
        dismiss();
    }

    /**
     * The dialog stays open here, and only the link text changes.
     */
    @Override
    public void showCompletedDialog(String receiptLink) {
        ((TextView) findViewById(R.id.receipt_link)).setText(receiptLink);
    }
}
