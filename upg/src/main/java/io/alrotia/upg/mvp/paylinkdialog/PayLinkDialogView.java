/*
 * Callbacks the payment-link dialog exposes to its manager, chiefly receiving the sent request and
 * server response once an order is created.
 */
package io.alrotia.upg.mvp.paylinkdialog;

import io.alrotia.upg.base.BaseView;
import io.alrotia.upg.data.network.model.request.InitiateOrderRequest;
import io.alrotia.upg.data.network.model.response.InitiateOrderResponse;

public interface PayLinkDialogView extends BaseView {
    void closeDialog( );


    void showCompletedDialog(boolean fromShareIcon, boolean fromScanQrCode, InitiateOrderRequest initiateOrderRequest, InitiateOrderResponse initiateOrderResponse);
}
