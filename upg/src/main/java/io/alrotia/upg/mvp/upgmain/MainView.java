/*
 * Main screen contract, with one method for a single looked-up transaction and one for the full
 * report behind the chart.
 */
package io.alrotia.upg.mvp.upgmain;

import io.alrotia.upg.base.BaseView;
import io.alrotia.upg.data.network.model.response.DateTransactions;
import io.alrotia.upg.data.network.model.response.ReportResponse;

public interface MainView extends BaseView {


    void showTransactionWithReceiptFragment(DateTransactions dateTransactions);

    void showData(ReportResponse reportResponse);
}
