/*
 * Fragment that loads a 3-D Secure page and watches where it navigates. Any URL starting with the
 * session's app environment is treated as the return. Its verification query values are packed
 * into a Process3dTransactionResponse, and the presenter executes the transaction with them and
 * the card details from the arguments. The presenter then calls back to pop this screen, look the
 * transaction up by id, or open its receipt. It is attached in onCreateView and detached in
 * onDestroyView.
 */
package io.alrotia.upg.mvp.webpaymentfragment;

import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.alrotia.upg.R;
import io.alrotia.upg.base.BaseScreen;
import io.alrotia.upg.data.network.model.response.DateTransactions;
import io.alrotia.upg.data.network.model.response.Process3dTransactionResponse;
import io.alrotia.upg.mvp.upgmain.ReceiptActivity;
import io.alrotia.upg.util.SessionManager;

/**
 * The 3-D Secure page of a card payment. When the bank sends the cardholder on to the return URL,
 * its verification values complete the payment.
 */
public class WebPaymentFragment extends Fragment implements WebPaymentFragmentView, BaseScreen {

    /**
     * Argument keys, in the order newInstance takes its values: the page URL, then holder, amount,
     * terminal, currency, cvv, expiry and pan.
     */
    private static final String[] KEYS = {"url", "holder", "amount", "terminal", "currency", "cvv", "expiry", "pan"};

    private final WebPaymentFragmentPresenter presenter = new WebPaymentFragmentPresenter();

    /**
     * Values pair with KEYS by position. Fewer than eight values throws
     * ArrayIndexOutOfBoundsException, and any extra values are ignored.
     */
    public static WebPaymentFragment newInstance(String... values) {
        Bundle args = new Bundle();
        for (int i = 0; i < KEYS.length; i++) {
            args.putString(KEYS[i], values[i]);
        }
        WebPaymentFragment fragment = new WebPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_web_payment, container, false);
        presenter.attachView(this);
        WebView web = root.findViewById(R.id.web);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any other URL returns false, so the WebView loads it itself and the bank's own
                // pages navigate normally.
                if (!url.startsWith(SessionManager.getInstance().getAppEnvironment())) {
                    return false;
                }
                Uri uri = Uri.parse(url);
                Process3dTransactionResponse cardData = new Process3dTransactionResponse();
                // getQueryParameter gives null for a missing parameter, so an absent value reaches
                // the presenter as null.
                cardData.verToken = uri.getQueryParameter("VerToken");
                cardData.threeDSECI = uri.getQueryParameter("ThreeDSECI");
                cardData.threeDSenrolled = uri.getQueryParameter("ThreeDSenrolled");
                cardData.threeDSstatus = uri.getQueryParameter("ThreeDSstatus");
                cardData.threeDSXID = uri.getQueryParameter("ThreeDSXID");
                cardData.verType = uri.getQueryParameter("VerType");
                // The card details are read from the arguments only when the return URL arrives.
                Bundle args = getArguments();
                presenter.executeTransaction("", "", args.getString("holder"), cardData, args.getString("amount"),
                        args.getString("terminal"), args.getString("currency"), args.getString("cvv"),
                        args.getString("expiry"), args.getString("pan"));
                // Returning true stops the WebView from loading the return URL itself.
                return true;
            }
        });
        // shouldOverrideUrlLoading is not called for loadUrl, so this first page always loads.
        web.loadUrl(getArguments().getString("url"));
        return root;
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void callBack() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void loadReportFromServerUsingExternal(String transactionId) {
        // The presenter's lookup result comes back through the show methods below.
        presenter.filterTransaction(transactionId);
    }

    @Override
    public void showReceiptTransactionFragment(DateTransactions dateTransactions) {
        ReceiptActivity.open(getActivity(), dateTransactions);
    }

    @Override
    public void showAnimatedVideoTransactionFragment(DateTransactions dateTransactions) {
        // Both outcomes open the same receipt activity.
        ReceiptActivity.open(getActivity(), dateTransactions);
    }
}
