/*
 * View contract for the refund dialog, which is closed after a successful refund.
 */
package io.alrotia.upg.mvp.refunddialog;

import io.alrotia.upg.base.BaseView;

public interface RefundDialogView extends BaseView {

    void cancel();

}
