package io.alrotia.upg.mvp.cashout;

import io.alrotia.upg.base.BasePresenter;

/**
 * Forwards attach and detach to the manager. Once detached, the manager's callbacks find a null
 * view.
 */
public class CashOutPresenter extends BasePresenter<CashOutView> {
    private CashOutManger newUserManger = new CashOutManger();

    @Override
    public void attachView(CashOutView view) {
        super.attachView(view);
        newUserManger.setView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        newUserManger.setView(null);
    }

    public void sendMoneyToMerchant(String Amount) {
        newUserManger.sendMoneyToMerchant(Amount);
    }

}
