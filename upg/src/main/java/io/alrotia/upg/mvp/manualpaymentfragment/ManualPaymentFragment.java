/*
 * Takes a card payment typed into a form and sends it through the presenter with the merchant's
 * currency and the chosen web terminal. The presenter answers through the view methods.
 * show3dpWebView runs when the card needs 3-D Secure and opens WebPaymentFragment with the form's
 * values. loadReportFromServerUsingExternal fetches the finished transaction for the terminal, and
 * the receipt methods show it. Every callback reads the form again at the moment it arrives.
 */
package io.alrotia.upg.mvp.manualpaymentfragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import io.alrotia.upg.R;
import io.alrotia.upg.base.BaseScreen;
import io.alrotia.upg.data.network.model.LoginUpgMerchant;
import io.alrotia.upg.data.network.model.response.DateTransactions;
import io.alrotia.upg.mvp.upgmain.ReceiptActivity;
import io.alrotia.upg.mvp.upgmain.UpgMainActivity;
import io.alrotia.upg.mvp.webpaymentfragment.WebPaymentFragment;
import io.alrotia.upg.util.NumberUtil;
import io.alrotia.upg.util.SessionManager;

import java.util.List;

/**
 * A card payment typed in on one of the merchant's web terminals. Notification method "0" sends
 * the notification by email, anything else by SMS.
 */
public class ManualPaymentFragment extends Fragment implements ManualPaymentFragmentView, BaseScreen {

    private final ManualPaymentFragmentPresenter presenter = new ManualPaymentFragmentPresenter();
    private View root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_manual_payment, container, false);
        presenter.attachView(this);
        LoginUpgMerchant merchant = SessionManager.getInstance().getEmpData();
        // Prefills the terminal with the first web terminal, or leaves it empty when the merchant
        // has none; the user can overwrite it.
        List<String> webTerminals = merchant.getterminalTypesModelString();
        ((EditText) root.findViewById(R.id.terminal)).setText(webTerminals.isEmpty() ? "" : webTerminals.get(0));
        // The amount goes to the server converted by NumberUtil and turned into a string; the
        // other fields go as typed, trimmed.
        root.findViewById(R.id.pay).setOnClickListener(v -> presenter.payByCard(text(R.id.invoice_number), false,
                text(R.id.card_holder), merchant.getCurrencyCode(), NumberUtil.formatPaymentAmountToServer(text(R.id.amount)) + "",
                text(R.id.terminal), text(R.id.cvv), text(R.id.expiry), text(R.id.pan), text(R.id.notification_method),
                text(R.id.notification_value), null));
        return root;
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    private String text(int id) {
        return ((EditText) root.findViewById(id)).getText().toString().trim();
    }

    /**
     * Reads the fields when the callback arrives and passes the amount as typed, not in the server
     * form that payByCard received.
     */
    @Override
    public void show3dpWebView(String threeDSAuthUrl) {
        ((UpgMainActivity) getActivity()).showFragment(WebPaymentFragment.newInstance(threeDSAuthUrl, text(R.id.card_holder),
                text(R.id.amount), text(R.id.terminal), SessionManager.getInstance().getEmpData().getCurrencyCode(),
                text(R.id.cvv), text(R.id.expiry), text(R.id.pan)));
    }

    @Override
    public void loadReportFromServerUsingExternal(String transactionId) {
        // Looks up the transaction with the terminal that is in the form at this moment.
        presenter.loadReportFromServerUsingExternal(transactionId, text(R.id.terminal));
    }

    @Override
    public void showReceiptWithTransactionFragment(DateTransactions dateTransactions) {
        ReceiptActivity.open(getActivity(), dateTransactions);
    }

    /**
     * Opens the same receipt as showReceiptWithTransactionFragment.
     */
    @Override
    public void showAnimatedVideoTransactionFragment(DateTransactions dateTransactions) {
        ReceiptActivity.open(getActivity(), dateTransactions);
    }
}
