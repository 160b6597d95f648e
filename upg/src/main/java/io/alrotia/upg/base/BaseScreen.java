/*
 * Every progress call first closes whatever dialog sits in the one static slot. It then builds a
 * new dialog on the screen's context that the user can't cancel. dismissProgress closes that
 * dialog and clears the slot.
 */
package io.alrotia.upg.base;

import android.app.ProgressDialog;
import android.content.Context;

import io.alrotia.upg.R;
import io.alrotia.upg.util.ToastUtil;

/**
 * BaseView's progress and error methods, written once for every screen: a screen implements its
 * view contract and this. One progress dialog shows at a time.
 */
public interface BaseScreen extends BaseView {

    /**
     * A nested holder gives the interface one mutable static slot. The slot is shared by every
     * screen, so one screen's dismiss also closes a dialog another screen opened.
     */
    final class Progress {
        static ProgressDialog dialog;

        private Progress() {
        }
    }

    @Override
    default void showProgress(int message, int title) {
        // Closing first keeps at most one dialog open, so calling this again just replaces the
        // message.
        dismissProgress();
        Context context = getContext();
        // With no context the old dialog is still closed, but no new one is shown.
        if (context == null) {
            return;
        }
        Progress.dialog = new ProgressDialog(context);
        Progress.dialog.setMessage(context.getString(message));
        // A title of zero means no title, which is what the one- and no-argument forms pass.
        if (title != 0) {
            Progress.dialog.setTitle(title);
        }
        Progress.dialog.setCancelable(false);
        Progress.dialog.show();
    }

    @Override
    default void showProgress(int message) {
        showProgress(message, 0);
    }

    @Override
    default void showProgress() {
        showProgress(R.string.upg_general_retrieving_data, 0);
    }

    @Override
    default void showError(int message) {
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    default void dismissProgress() {
        if (Progress.dialog != null) {
            if (Progress.dialog.isShowing()) {
                Progress.dialog.dismiss();
            }
            // Cleared even when the dialog wasn't showing, so the next call starts from an empty
            // slot.
            Progress.dialog = null;
        }
    }
}
