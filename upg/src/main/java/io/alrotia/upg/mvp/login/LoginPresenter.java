/*
 * Connects the login screen to LoginManager by handing it the attached view and clearing that view
 * on detach, so replies that arrive later are dropped.
 */
package io.alrotia.upg.mvp.login;

import io.alrotia.upg.base.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginView> {

    private LoginManager loginManager;

    public LoginPresenter() {
        this.loginManager = new LoginManager();
    }


    @Override
    public void attachView(LoginView loginView) {
        super.attachView(loginView);
        loginManager.setLoginView(loginView);
    }

    public void login(String email, String password, String firebaseToken , int loading) {
        this.loginManager.login(email, password, firebaseToken,loading);
    }

    @Override
    public void detachView() {
        // Cleared before super.detachView, so a reply that arrives afterwards sees null and stops.
        loginManager.setLoginView(null);
        super.detachView();
    }


}
