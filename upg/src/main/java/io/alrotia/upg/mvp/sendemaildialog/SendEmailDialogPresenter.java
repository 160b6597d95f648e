/*
 * Forwards the receipt actions (email, mobile number and receipt link) to a
 * SendEmailDialogManager, passing each argument straight through. The manager is given the view
 * after the base attach, and null before the base detach, so it holds the same view only while
 * this presenter does.
 */
package io.alrotia.upg.mvp.sendemaildialog;

import io.alrotia.upg.base.BasePresenter;

public class SendEmailDialogPresenter extends BasePresenter<SendEmailDialogView> {

    private SendEmailDialogManager sendEmailDialogManager = new SendEmailDialogManager();

    @Override
    public void attachView(SendEmailDialogView view) {
        super.attachView(view);
        sendEmailDialogManager.setView(view);
    }

    @Override
    public void detachView() {
        sendEmailDialogManager.setView(null);
        super.detachView();
    }

    public void sendReceiptToEmail(String email, String transactionId, String transactionChannel) {
        sendEmailDialogManager.sendReceiptToEmail(email, transactionId, transactionChannel);
    }

    public void sendReceiptToMobile(String mobileNumber, String transactionId) {
        sendEmailDialogManager.sendReceiptToMobile(mobileNumber, transactionId);
    }

    public void getReceiptLink(String transactionId) {
        sendEmailDialogManager.getReceiptLink(transactionId);
    }
}
