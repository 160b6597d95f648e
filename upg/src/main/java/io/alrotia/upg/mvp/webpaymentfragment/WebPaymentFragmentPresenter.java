/*
 * Presenter for the web payment screen. It owns one WebPaymentFragmentManager, keeps the manager's
 * view in step with attachView and detachView, and forwards the payment and both lookups without
 * changing any argument.
 */
package io.alrotia.upg.mvp.webpaymentfragment;

import io.alrotia.upg.base.BasePresenter;
import io.alrotia.upg.data.network.model.response.Process3dTransactionResponse;

public class WebPaymentFragmentPresenter extends BasePresenter<WebPaymentFragmentView> {

    private WebPaymentFragmentManager manager;

    public WebPaymentFragmentPresenter() {
        manager = new WebPaymentFragmentManager();
    }

    @Override
    public void attachView(WebPaymentFragmentView view) {
        super.attachView(view);
        manager.setView(view);
    }

    @Override
    public void detachView() {
        // The manager's view is cleared before the base detach, so payment or lookup replies that
        // arrive afterwards return without touching the old screen.
        manager.setView(null);
        super.detachView();
    }

    public void executeTransaction(String latitude, String longitude, String CardHolderName, Process3dTransactionResponse
            cardData, String amount,
                                   String terminalId, String currencyCode,String cvv,String date,String cardNumber) {
        manager.executeTransaction(latitude, longitude, CardHolderName,
                cardData, amount, terminalId, currencyCode,cvv,date,cardNumber);
    }

    public void filterTransaction(String Id) {
        manager.filterTransaction(Id);
    }

    public void filterTransactionTahweel(String Id) {
        manager.filterTransactionTahweel(Id);
    }
}
