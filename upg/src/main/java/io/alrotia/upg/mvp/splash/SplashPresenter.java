/*
 * Starts the splash version check through a SplashManger, which gets the view on attach and null
 * on detach, after the base detach here.
 */
package io.alrotia.upg.mvp.splash;

import io.alrotia.upg.base.BasePresenter;

public class SplashPresenter extends BasePresenter<SplashView> {

    private SplashManger splashManger = new SplashManger();

    @Override
    public void attachView(SplashView view) {
        super.attachView(view);
        splashManger.setView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        splashManger.setView(null);
    }

    public void getForceUpdate() {
        splashManger.getForceUpdate();
    }

}
