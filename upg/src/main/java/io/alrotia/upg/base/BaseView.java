/*
 * Contract a screen implements so shared code can get its context, show or dismiss progress, and
 * show errors from string resources.
 */
package io.alrotia.upg.base;

import android.content.Context;

import androidx.annotation.StringRes;

public interface BaseView {

    Context getContext();

    void showProgress(@StringRes int message, @StringRes int title);

    void showProgress(@StringRes int message);

    void showProgress();

    void showError(@StringRes int message);

    void dismissProgress();
}
