/*
 * Passes manual-payment actions from the fragment to ManualPaymentFragmentManager and keeps that
 * manager's view in step with the attached view.
 */
package io.alrotia.upg.mvp.manualpaymentfragment;

import io.alrotia.upg.base.BasePresenter;

public class ManualPaymentFragmentPresenter extends BasePresenter<ManualPaymentFragmentView> {
    /**
     * Created once per presenter, so the same manager and its view field serve every call this
     * presenter forwards.
     */
    private ManualPaymentFragmentManager manualPaymentFragmentManager;

    public ManualPaymentFragmentPresenter() {
        this.manualPaymentFragmentManager = new ManualPaymentFragmentManager();
    }

    @Override
    public void attachView(ManualPaymentFragmentView view) {
        super.attachView(view);
        manualPaymentFragmentManager.setView(view);
    }

    @Override
    public void detachView() {
        // Cleared first, so payment or report callbacks still in flight return without touching a
        // destroyed view.
        manualPaymentFragmentManager.setView(null);
        super.detachView();
    }

    public void payByCard(String invoiceNo, boolean isICNotify, String CardHolderName,
                   String currencyCode, String payAmount, String terminalId,
                   String ccv, String expiryDate, String cardNumber, String NotificationMethod, String value, String cyberSourceFingerPrintReference) {
        // Arguments are forwarded unchanged and in the same order, so the manager's amount parsing
        // and its "0" notification rule apply here too.
        manualPaymentFragmentManager.payByCard(invoiceNo, isICNotify, CardHolderName, currencyCode, payAmount, terminalId, ccv, expiryDate, cardNumber, NotificationMethod, value,cyberSourceFingerPrintReference);
    }

    public void loadReportFromServerUsingExternal(String tahweeltransactionId , String selectedTerminal) {
        manualPaymentFragmentManager.loadReportFromServerUsingExternal(tahweeltransactionId ,selectedTerminal);
    }

}
