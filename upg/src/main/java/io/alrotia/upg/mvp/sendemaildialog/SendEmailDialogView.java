/*
 * Dialog contract: close itself, or show completion with a receipt link.
 */
package io.alrotia.upg.mvp.sendemaildialog;

import io.alrotia.upg.base.BaseView;

public interface SendEmailDialogView extends BaseView {
    void closeDialog();
    void showCompletedDialog(String receiptLink);
}
