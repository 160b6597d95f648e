/*
 * Creates a pay link. The form's fields, the merchant's currency and a terminal prefilled from the
 * primary merchant go to the presenter's initiateOrder. On success the presenter calls
 * showCompletedDialog, which writes the link, amount, currency and reference into this same
 * dialog. The dialog stays open until closeDialog runs or the user dismisses it, and dismissing
 * detaches the presenter.
 */
package io.alrotia.upg.mvp.paylinkdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import io.alrotia.upg.R;
import io.alrotia.upg.base.BaseScreen;
import io.alrotia.upg.data.network.model.LoginUpgMerchant;
import io.alrotia.upg.data.network.model.request.InitiateOrderRequest;
import io.alrotia.upg.data.network.model.response.InitiateOrderResponse;
import io.alrotia.upg.util.NumberUtil;
import io.alrotia.upg.util.SessionManager;

/**
 * Creates a pay link for the merchant's terminal and currency, and shows it.
 */
public class PayLinkDialog extends Dialog implements PayLinkDialogView, BaseScreen {

    private final PayLinkDialogPresenter presenter = new PayLinkDialogPresenter();

    public PayLinkDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.create_pay_link);
        setContentView(R.layout.dialog_pay_link);
        presenter.attachView(this);
        setOnDismissListener(d -> presenter.detachView());
        // The session merchant is read once, when the dialog is built, and reused by every tap.
        // The terminal field starts with its primary terminal but can be edited.
        LoginUpgMerchant merchant = SessionManager.getInstance().getEmpData();
        ((EditText) findViewById(R.id.terminal)).setText(merchant.getPrimaryMerchant().getTerminalId());
        findViewById(R.id.create).setOnClickListener(v -> {
            String amount = text(R.id.amount);
            // The amount goes twice from the same trimmed text: once as typed and once parsed by
            // NumberUtil.parseTypedAmount.
            presenter.initiateOrder(false, false, text(R.id.terminal), merchant.getCurrencyCode(), merchant.CurrencyName,
                    text(R.id.expiry_date), text(R.id.payer_name), text(R.id.notification_method), text(R.id.notification_value),
                    text(R.id.reference), amount, NumberUtil.parseTypedAmount(amount),
                    text(R.id.number_of_payments), null, text(R.id.message));
        });
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    @Override
    public void closeDialog() {
        dismiss();
    }

    /**
     * Amount, currency name and reference are read back from the request that was sent; the link
     * comes from the response.
     */
    @Override
    public void showCompletedDialog(boolean fromShareIcon, boolean fromScanQrCode, InitiateOrderRequest initiateOrderRequest,
                                    InitiateOrderResponse initiateOrderResponse) {
        ((TextView) findViewById(R.id.pay_link)).setText(getContext().getString(R.string.pay_link_created,
                initiateOrderResponse.getPaymentLink(), initiateOrderRequest.getAmount(), initiateOrderRequest.getCurrencyName(),
                initiateOrderRequest.getMerchantReference()));
    }
}
