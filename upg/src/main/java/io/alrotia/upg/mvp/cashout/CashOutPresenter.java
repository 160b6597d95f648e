/*
 * Ties CashOutManger's view reference to the presenter lifecycle: attaching passes the view on,
 * detaching sets it to null so late callbacks are ignored, and sends are delegated straight to the
 * manager.
 */
package io.alrotia.upg.mvp.cashout;

import io.alrotia.upg.base.BasePresenter;

public class CashOutPresenter extends BasePresenter<CashOutView> {
    private CashOutManger cashOutManger = new CashOutManger();

    @Override
    public void attachView(CashOutView view) {
        super.attachView(view);
        cashOutManger.setView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        cashOutManger.setView(null);
    }

    public void sendMoneyToMerchant(String Amount) {
        cashOutManger.sendMoneyToMerchant(Amount);
    }

}
