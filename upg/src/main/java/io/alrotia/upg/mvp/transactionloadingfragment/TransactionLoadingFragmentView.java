/*
 * Screen contract for the loading step: the presenter and manager call it to open the details
 * list, a single receipt, the reports screen or the static QR screen, or to report failure through
 * callBack.
 */
package io.alrotia.upg.mvp.transactionloadingfragment;

import io.alrotia.upg.base.BaseView;
import io.alrotia.upg.data.network.model.request.QrGeneratorRequest;
import io.alrotia.upg.data.network.model.request.ReportRequest;
import io.alrotia.upg.data.network.model.response.DateTransactions;
import io.alrotia.upg.data.network.model.response.ReportResponse;

public interface TransactionLoadingFragmentView extends BaseView {
    void showReportDetailsFragment(ReportResponse reportResponse, ReportRequest reportRequest);

    void showReceiptWithTransactionFragment(DateTransactions dateTransactions);

    void showReportsFragment();

    void removeStack();

    void showStaticQrFragment(QrGeneratorRequest qrGeneratorRequest);

    void callBack();
}
