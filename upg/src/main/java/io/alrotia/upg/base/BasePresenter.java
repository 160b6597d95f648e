/*
 * Holds the screen a presenter reports to, from attachView until detachView.
 */
package io.alrotia.upg.base;

/**
 * Holds the screen a presenter drives between attachView and detachView.
 */
public class BasePresenter<V extends BaseView> {

    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        // After this the presenter no longer references the finished screen, so code that reads
        // view must expect null.
        view = null;
    }
}
