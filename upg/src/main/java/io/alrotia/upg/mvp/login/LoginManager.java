/*
 * Sends a login request and turns the server's reply into session state and calls on the view.
 * login shows progress, records the password length, passes the password through TripleDES.harden
 * and enqueues the call. On success the callback stores the auth and hash tokens apart from the
 * merchant data, marks the session logged in, and either opens the main screen or asks for a
 * password change. setLoginView must supply a live view before login is called, and setting it to
 * null makes late callbacks return without touching the UI.
 */
package io.alrotia.upg.mvp.login;

import io.alrotia.upg.R;
import io.alrotia.upg.data.network.ApiClient;
import io.alrotia.upg.data.network.ApiInterface;
import io.alrotia.upg.data.network.model.LoginUpgMerchant;
import io.alrotia.upg.data.network.model.request.LoginRequest;
import io.alrotia.upg.util.SessionManager;
import io.alrotia.upg.util.ToastUtil;
import io.alrotia.upg.util.TripleDES;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginManager {
    /**
     * Set on attach and cleared on detach; the callbacks check it because the reply can arrive
     * after the screen is gone.
     */
    private LoginView loginView;

    LoginManager() {}

    public void setLoginView(LoginView loginView) {
        this.loginView = loginView;
    }

    public void login(final String email, String password, String firebaseToken , int loadingMessage) {
        final ApiInterface apiInterface = ApiClient.getPayLinkInterface();
        // This call is unguarded, so setLoginView must have supplied a view before login runs.
        loginView.showProgress(loadingMessage);
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setUserName(email);
        // Only the plain password's length is kept, and it is read before the password is
        // transformed.
        SessionManager.getInstance().setPasswordLength(password.length());
        loginRequest.setPassword(TripleDES.harden(password));
        loginRequest.setToken(firebaseToken);
        Call<LoginUpgMerchant> call = apiInterface.Login(loginRequest);
        call.enqueue(new Callback<LoginUpgMerchant>() {
            @Override
            public void onResponse(Call<LoginUpgMerchant> call, Response<LoginUpgMerchant> response) {
                if (loginView == null) {
                    return;
                }
                loginView.dismissProgress();
                SessionManager sessionManager = SessionManager.getInstance();
                LoginUpgMerchant merchant = response.body();
                if (merchant != null) {
                    if (merchant.isSuccess()) {
                        // tokens are kept separately, not inside the stored merchant data
                        sessionManager.setKeySavedToken(merchant.getAuthToken());
                        sessionManager.setHashToken(merchant.getSecureHashKey());
                        merchant.setAuthToken(null);
                        merchant.setSecureHashKey(null);
                        sessionManager.setEmpData(merchant);
                        // The stored user name and password are blanked, while setUserFull keeps
                        // the e-mail the user typed.
                        sessionManager.setUserName("");
                        SessionManager.getInstance().setPassword("");
                        sessionManager.setLogin(true);
                        sessionManager.setUserFull(email);
                        // A forced change still leaves the session logged in, but it only shows a
                        // toast and does not open the main screen.
                        if (merchant.isForceChangePassword()) {
                            ToastUtil.showLongToast(loginView.getContext(), "Please change password");
                        } else {
                            loginView.openUpgMainActivity();
                        }
                    } else {
                        loginView.wrongPassword();
                        ToastUtil.showLongToast(loginView.getContext(), merchant.getMessage());

                    }
                } else {
                    // An empty body, which Retrofit gives for a non-2xx status, ends in the
                    // generic server error.
                    ToastUtil.showLongToast(loginView.getContext(), R.string.error_server);
                }
            }

            @Override
            public void onFailure(Call<LoginUpgMerchant> call, Throwable t) {
                if (loginView == null) {
                    return;
                }
                loginView.dismissProgress();
                ToastUtil.showLongToast(loginView.getContext(), R.string.host_not_reachable);
            }
        });
    }
}
