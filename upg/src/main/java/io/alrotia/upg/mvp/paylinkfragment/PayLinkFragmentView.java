/*
 * Callback through which the payment-link screen is given a created order's request and response
 * to show in its dialog.
 */
package io.alrotia.upg.mvp.paylinkfragment;

import io.alrotia.upg.base.BaseView;
import io.alrotia.upg.data.network.model.request.InitiateOrderRequest;
import io.alrotia.upg.data.network.model.response.InitiateOrderResponse;

public interface PayLinkFragmentView extends BaseView {
    void showPayLinkDialog(InitiateOrderRequest initiateOrder, InitiateOrderResponse initiateOrderResponse) ;

}
