/*
 * View contract that adds a success callback receiving the server's cash-out response.
 */
package io.alrotia.upg.mvp.cashout;

import io.alrotia.upg.base.BaseView;
import io.alrotia.upg.data.network.model.response.CashOutResponse;

public interface CashOutView extends BaseView {

    void completeCashOut(CashOutResponse cashOutResponse);

}
