/*
 * Shows one report: its chart totals and its transactions grouped under date headers, loaded in
 * pages. The filters come as a ReportRequest in the fragment arguments. On creation the presenter
 * is asked for the chart and for the first transactions from offset 0. showTransactionEntities
 * starts the list over and showMoreTransactions adds to it. The count of rows shown so far is the
 * offset for the next page. Tapping a transaction opens its receipt.
 */
package io.alrotia.upg.mvp.reportdetailsservice;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.alrotia.upg.R;
import io.alrotia.upg.base.BaseScreen;
import io.alrotia.upg.data.network.model.request.ReportRequest;
import io.alrotia.upg.data.network.model.response.DateTransactions;
import io.alrotia.upg.data.network.model.response.ReportResponse;
import io.alrotia.upg.data.network.model.response.TransactionsEntitie;
import io.alrotia.upg.mvp.upgmain.ReceiptActivity;

import java.util.List;

/**
 * The chart summary of a report and its transactions by date, a page at a time.
 */
public class ReportDetailsServiceFragment extends Fragment implements ReportDetailsServiceFragmentView, BaseScreen {

    private static final String REQUEST = "request";

    private final ReportDetailsServiceFragmentPresenter presenter = new ReportDetailsServiceFragmentPresenter();
    private ReportRequest request;
    private LinearLayout list;
    /**
     * Transaction rows shown so far, used as the offset of the next page: after pages of 10 and 10
     * rows it is 20.
     */
    private int loaded;
    /**
     * Date of the last header drawn, so a date split across pages gets only one header.
     */
    private String lastDate;

    /**
     * Keeps the request in the arguments, so it is there again when the system recreates the
     * fragment.
     */
    public static ReportDetailsServiceFragment newInstance(ReportRequest reportRequest) {
        Bundle args = new Bundle();
        args.putSerializable(REQUEST, reportRequest);
        ReportDetailsServiceFragment fragment = new ReportDetailsServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_report_details, container, false);
        list = root.findViewById(R.id.transactions);
        request = (ReportRequest) getArguments().getSerializable(REQUEST);
        presenter.attachView(this);
        // Asks from the number of rows already shown, not from a page number.
        root.findViewById(R.id.more).setOnClickListener(v -> presenter.loadMoreFilterTransaction(request, loaded));
        presenter.buildTransactionChart(request.getDateFrom(), request.getDateTo(), request.getChannel(),
                request.getFilterTerminalId(), request.getConsumerMobile());
        // Starts from offset 0. The answer comes to showTransactionEntities, which resets the
        // list.
        presenter.filterTransaction(request, 0);
        return root;
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showTransactionEntities(List<TransactionsEntitie> transactionsEntities, String totalCountAllTransaction) {
        ((TextView) getView().findViewById(R.id.total_count)).setText(getString(R.string.total_count, totalCountAllTransaction));
        list.removeAllViews();
        // Reset before drawing, so offsets and headers start fresh for a new first page.
        loaded = 0;
        lastDate = null;
        showMoreTransactions(transactionsEntities);
    }

    @Override
    public void showReportsService(ReportResponse reportsResponse) {
        ((TextView) getView().findViewById(R.id.summary)).setText(getString(R.string.chart_totals,
                reportsResponse.getTotalAmountAllTransaction(), reportsResponse.getTotalCountAllTransaction(),
                reportsResponse.getTotalAmountCardTransactionString(), reportsResponse.getTotalAmountTahweelTransactionString()));
    }

    @Override
    public void showMoreTransactions(List<TransactionsEntitie> transactionsEntities) {
        // A null list adds nothing and leaves loaded unchanged.
        if (transactionsEntities == null) {
            return;
        }
        // Example: a first page that ends with rows of one date and a next page that starts with
        // the same date add only one header. The total shown is the one from the first page's
        // entry for that date.
        for (TransactionsEntitie day : transactionsEntities) {
            // a date that goes on from the page before stays under its header
            if (!day.getDate().equals(lastDate)) {
                TextView header = new TextView(getActivity());
                header.setText(getString(R.string.day_total, day.getDate(), day.getDateTotalAmount()));
                list.addView(header);
                lastDate = day.getDate();
            }
            for (DateTransactions transaction : day.getDateTransactions()) {
                TextView row = new TextView(getActivity());
                row.setText(getString(R.string.transaction_row, transaction.getTransactionId(),
                        transaction.getTransactionChannel(), transaction.getAmnt(), transaction.getTxnDateTime()));
                row.setPadding(32, 16, 0, 16);
                row.setOnClickListener(v -> ReceiptActivity.open(getActivity(), transaction));
                list.addView(row);
                // Counts each transaction, not each date, because the offset is in transactions.
                loaded++;
            }
        }
    }
}
