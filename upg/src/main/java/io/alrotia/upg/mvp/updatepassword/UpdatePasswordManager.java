/*
 * Changes a user's password over the network and reports the outcome to an attached
 * UpdatePasswordView. The presenter hands the view in through setView and clears it with null on
 * detach, and each callback checks for null first, so a reply that arrives after the screen has
 * gone is dropped. updatePassword shows a progress message, builds a QrGeneratorRequest with the
 * user id and both passwords passed through TripleDES.harden, and enqueues forceUpdatePassword.
 * Success shows a toast, empties the stored user name and closes the screen, while an unsuccessful
 * body shows the server's message.
 */
package io.alrotia.upg.mvp.updatepassword;

import android.util.Log;

import io.alrotia.upg.R;
import io.alrotia.upg.data.network.ApiClient;
import io.alrotia.upg.data.network.ApiInterface;
import io.alrotia.upg.data.network.model.BaseResponse;
import io.alrotia.upg.data.network.model.request.QrGeneratorRequest;
import io.alrotia.upg.util.SessionManager;
import io.alrotia.upg.util.ToastUtil;
import io.alrotia.upg.util.TripleDES;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePasswordManager {
    /**
     * Assigned only through setView, so it may be null while a request is still in flight.
     */
    private UpdatePasswordView view;

    public UpdatePasswordManager() {
    }

    public void setView(UpdatePasswordView view) {
        this.view = view;
    }

    /**
     * The view must already be attached, because showProgress is called on it before any null
     * check.
     */
    public void updatePassword(String UserId, String oldPass, String newPass) {
        view.showProgress(R.string.progress_change_password);
        QrGeneratorRequest updatePasswordRequest = new QrGeneratorRequest();
        updatePasswordRequest.setUserId(UserId);
        updatePasswordRequest.setOldPassword(TripleDES.harden(oldPass));
        updatePasswordRequest.setNewPassword(TripleDES.harden(newPass));

        ApiInterface apiInterface = ApiClient.getPayLinkInterface();
        Call<BaseResponse> call = apiInterface.forceUpdatePassword(updatePasswordRequest);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (view == null) return;
                view.dismissProgress();
                // A null body, which Retrofit gives for a non-2xx reply, only dismisses the
                // progress and shows nothing to the user.
                BaseResponse baseResponse = response.body();
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        ToastUtil.showShortToast(view.getContext(), R.string.upg_general_password_updated_message);
                        SessionManager.getInstance().setUserName("");
                        view.finishActivity();
                    } else
                        ToastUtil.showShortToast(view.getContext(), baseResponse.getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (view == null) return;
                view.dismissProgress();

                Log.e("ERROR", t.toString());
            }
        });
    }
}
