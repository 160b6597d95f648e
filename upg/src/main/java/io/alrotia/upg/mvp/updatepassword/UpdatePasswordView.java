/*
 * Screen contract that lets the manager close the screen after success.
 */
package io.alrotia.upg.mvp.updatepassword;

import io.alrotia.upg.base.BaseView;

public interface UpdatePasswordView extends BaseView {

    void finishActivity();

}
