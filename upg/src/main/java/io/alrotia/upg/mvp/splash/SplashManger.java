/*
 * At startup, sends the installed version number to the server to check whether a newer version is
 * required. showUpdateDialog is called when the server reports a new version in a non-debug build;
 * otherwise afterCheckVersion lets the splash flow continue.
 */
package io.alrotia.upg.mvp.splash;

import androidx.annotation.NonNull;

import io.alrotia.upg.data.network.ApiClient;
import io.alrotia.upg.data.network.model.request.VersionRequest;
import io.alrotia.upg.data.network.model.response.VersionReponse;
import io.alrotia.upg.util.BuildUtil;
import io.alrotia.upg.util.PackageInfoUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashManger {

    private SplashView view;

    public void setView(SplashView view) {
        this.view = view;
    }

    void getForceUpdate() {
        // The version is read through the view's context, so nothing is sent while detached.
        if (view == null || view.getContext() == null) return;
        VersionRequest versionRequest = new VersionRequest();
        versionRequest.AppVersion = PackageInfoUtil.getAppVersionNumber(view.getContext());
        Call<VersionReponse> call = ApiClient.getPayLinkInterface().updateVersion(versionRequest);
        call.enqueue(new Callback<VersionReponse>() {
            @Override
            public void onResponse(@NonNull Call<VersionReponse> call, @NonNull Response<VersionReponse> response) {
                if (view == null) return;
                VersionReponse versionReponse = response.body();

                if (versionReponse != null) {
                    // Debug builds skip the update dialog and continue as if up to date.
                    if (versionReponse.NewAppVersion && !BuildUtil.isAppDebug()) {
                        view.showUpdateDialog(versionReponse);
                    } else {
                        view.afterCheckVersion();

                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<VersionReponse> call, @NonNull Throwable t) {
                t.printStackTrace();
                // A failed call starts the whole check again, and the guard at its top ends this
                // loop once the view is detached.
                getForceUpdate();

            }
        });
    }

}
