/*
 * Offers two actions on the same filters. The chart button asks the presenter for totals and a
 * timeline, which come back to showData as text. The transactions button builds a ReportRequest
 * for the first ten rows and opens TransactionLoadingFragment with it. showData writes the totals,
 * then one line per point of the first series. When there is no timeline it appends a no-data line
 * through noChartData instead.
 */
package io.alrotia.upg.mvp.reportservice;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import io.alrotia.upg.R;
import io.alrotia.upg.base.BaseScreen;
import io.alrotia.upg.data.network.model.request.ReportRequest;
import io.alrotia.upg.data.network.model.response.ReportResponse;
import io.alrotia.upg.data.network.model.response.TransactionsTimelineBean;
import io.alrotia.upg.mvp.transactionloadingfragment.TransactionLoadingFragment;
import io.alrotia.upg.mvp.upgmain.UpgMainActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Totals per channel and the timeline for a period (dates as yyyyMMdd), channel, terminal and
 * customer mobile; and the transactions of the same filters.
 */
public class DashBoardFragment extends Fragment implements DashBoardView, BaseScreen {

    private final DashBoardPresenter presenter = new DashBoardPresenter();
    private View root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_dashboard, container, false);
        presenter.attachView(this);
        // Channel comes first in this call, before the dates.
        root.findViewById(R.id.show_chart).setOnClickListener(v -> presenter.buildTransactionChart(
                field(R.id.channel), field(R.id.date_from), field(R.id.date_to), field(R.id.terminal), field(R.id.mobile)));
        root.findViewById(R.id.show_transactions).setOnClickListener(v -> {
            ReportRequest request = new ReportRequest();
            request.setDateFrom(field(R.id.date_from));
            request.setDateTo(field(R.id.date_to));
            request.setChannel(field(R.id.channel));
            request.setFilterTerminalId(field(R.id.terminal));
            request.setConsumerMobile(field(R.id.mobile));
            // Starts at row 0 and takes 10; both values go as strings.
            request.setDisplayStart("0");
            request.setDisplayLength("10");
            ((UpgMainActivity) getActivity()).showFragment(TransactionLoadingFragment.forReport(request));
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    private String field(int id) {
        return ((EditText) root.findViewById(id)).getText().toString().trim();
    }

    @Override
    public void showData(ReportResponse reportResponse) {
        StringBuilder text = new StringBuilder(getString(R.string.chart_totals,
                reportResponse.getTotalAmountAllTransaction(), reportResponse.getTotalCountAllTransaction(),
                reportResponse.getTotalAmountCardTransactionString(), reportResponse.getTotalAmountTahweelTransactionString()));
        TransactionsTimelineBean timeline = reportResponse.getTransactionsTimeline();
        // A missing timeline, no series, or a first series with no points all count as no chart
        // data.
        if (timeline == null || timeline.getChartSeriesList().isEmpty()
                || timeline.getChartSeriesList().get(0).getChartDataMobile().isEmpty()) {
            ((TextView) root.findViewById(R.id.chart)).setText(text);
            // The totals are set first because noChartData appends to the text already there.
            noChartData();
            return;
        }
        // Daily points show as dd/MM/yyyy, others as MM/yyyy, formatted with the English locale.
        SimpleDateFormat format = new SimpleDateFormat(reportResponse.isDays() ? "dd/MM/yyyy" : "MM/yyyy", Locale.ENGLISH);
        for (TransactionsTimelineBean.ChartSeriesListBean.ChartDataMobileBean point
                : timeline.getChartSeriesList().get(0).getChartDataMobile()) {
            // Only the first series is drawn. Values get two decimals with a dot whatever the
            // device locale, so 1234.5 shows as 1234.50.
            text.append('\n').append(format.format(point.getDate(reportResponse.isDays())))
                    .append(": ").append(String.format(Locale.ENGLISH, "%.2f", point.getValue()));
        }
        ((TextView) root.findViewById(R.id.chart)).setText(text);
    }

    /**
     * Appends rather than replaces, so it adds its line after whatever the chart text already
     * holds.
     */
    @Override
    public void noChartData() {
        ((TextView) root.findViewById(R.id.chart)).append("\n" + getString(R.string.no_chart_data));
    }
}
