/*
 * Callbacks that LoginManager invokes after it checks the login reply.
 */
package io.alrotia.upg.mvp.login;

import io.alrotia.upg.base.BaseView;

public interface LoginView extends BaseView {
    void openUpgMainActivity();
    void wrongPassword();
}
