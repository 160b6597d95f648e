/*
 * Splash screen contract: offer an update with the server's version data, or proceed.
 */
package io.alrotia.upg.mvp.splash;

import io.alrotia.upg.base.BaseView;
import io.alrotia.upg.data.network.model.response.VersionReponse;

public interface SplashView extends BaseView {
    void showUpdateDialog(VersionReponse versionReponse);
    void afterCheckVersion();


}
