/*
 * Thin presenter that owns one UpdatePasswordManager and mirrors its own view attachment onto it,
 * so the manager's callbacks reach the attached view and stop once detachView sets it to null.
 */
package io.alrotia.upg.mvp.updatepassword;

import io.alrotia.upg.base.BasePresenter;

public class UpdatePasswordPresenter extends BasePresenter<UpdatePasswordView> {
    private UpdatePasswordManager updatePasswordManager;

    public UpdatePasswordPresenter() {
        updatePasswordManager = new UpdatePasswordManager();
    }

    @Override
    public void attachView(UpdatePasswordView view) {
        super.attachView(view);
        updatePasswordManager.setView(view);
    }

    @Override
    public void detachView() {
        updatePasswordManager.setView(null);
        super.detachView();
    }

    public void updatePassword(String UserId, String oldPass, String newPass) {
        updatePasswordManager.updatePassword(UserId, oldPass, newPass);
    }
}
