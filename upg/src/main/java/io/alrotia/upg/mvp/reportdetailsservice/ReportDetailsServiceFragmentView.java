/*
 * Callbacks the service report manager uses to hand chart results and transaction pages to the
 * screen.
 */
package io.alrotia.upg.mvp.reportdetailsservice;

import io.alrotia.upg.base.BaseView;
import io.alrotia.upg.data.network.model.response.ReportResponse;
import io.alrotia.upg.data.network.model.response.TransactionsEntitie;

import java.util.List;

public interface ReportDetailsServiceFragmentView extends BaseView {

    /**
     * The total count arrives as a string, exactly as it comes from the reply.
     */
    void showTransactionEntities(List<TransactionsEntitie> transactionsEntities, String totalCountAllTransaction);

    void showReportsService(ReportResponse reportsResponse);

    void showMoreTransactions(List<TransactionsEntitie> transactionsEntities);
}
