/*
 * Launcher activity that asks the presenter for the version check as soon as it is created. The
 * presenter then either shows an update dialog or goes straight on to sign-in through
 * afterCheckVersion. The presenter is attached in onCreate and detached in onDestroy.
 */
package io.alrotia.upg.mvp.splash;

import android.app.AlertDialog;
import android.os.Bundle;

import io.alrotia.upg.R;
import io.alrotia.upg.base.BaseActivity;
import io.alrotia.upg.data.network.model.response.VersionReponse;
import io.alrotia.upg.mvp.login.LoginActivity;
import io.alrotia.upg.util.ActivityUtil;

/**
 * The launcher: checks the app's version, then goes on to sign-in.
 */
public class SplashActivity extends BaseActivity implements SplashView {

    private final SplashPresenter presenter = new SplashPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        presenter.attachView(this);
        presenter.getForceUpdate();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showUpdateDialog(VersionReponse versionReponse) {
        // Back and outside taps can't cancel the dialog. An optional update's only way on is its
        // "later" button, and a forced update offers no way on at all.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.update_title)
                .setMessage(versionReponse.ForceUpdate ? R.string.update_forced : R.string.update_optional)
                .setCancelable(false);
        if (!versionReponse.ForceUpdate) {
            builder.setNegativeButton(R.string.update_later, (dialog, which) -> afterCheckVersion());
        }
        builder.show();
    }

    @Override
    public void afterCheckVersion() {
        ActivityUtil.openActivity(this, LoginActivity.class, true);
        // Finishing removes the splash from the task, so Back from sign-in can't return here.
        finish();
    }
}
