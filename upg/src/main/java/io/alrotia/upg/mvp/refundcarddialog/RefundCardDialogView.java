/*
 * View contract for the card refund dialog, which receives a successful refund or capture reply.
 */
package io.alrotia.upg.mvp.refundcarddialog;

import io.alrotia.upg.base.BaseView;
import io.alrotia.upg.data.network.model.BaseResponse;

public interface RefundCardDialogView extends BaseView {

    void completeRequest(BaseResponse response);

}
