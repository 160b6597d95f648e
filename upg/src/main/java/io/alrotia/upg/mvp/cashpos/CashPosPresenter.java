/*
 * Ties CashPosManger's view reference to the presenter lifecycle: attaching passes the view on,
 * detaching sets it to null, and a payment is delegated to the manager.
 */
package io.alrotia.upg.mvp.cashpos;

import io.alrotia.upg.base.BasePresenter;

public class CashPosPresenter extends BasePresenter<CashPosView> {
    private CashPosManger cashPosManger = new CashPosManger();

    @Override
    public void attachView(CashPosView view) {
        super.attachView(view);
        cashPosManger.setView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        cashPosManger.setView(null);
    }

    public void sendMoneyToMerchant() {
        cashPosManger.sendMoneyToMerchant();
    }

}
