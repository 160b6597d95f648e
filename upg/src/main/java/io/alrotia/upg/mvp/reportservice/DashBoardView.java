/*
 * Screen contract for the dashboard: show report data, or a no-chart-data state.
 */
package io.alrotia.upg.mvp.reportservice;

import io.alrotia.upg.base.BaseView;
import io.alrotia.upg.data.network.model.response.ReportResponse;

public interface DashBoardView  extends BaseView {
    void showData(ReportResponse reportResponse);
    void noChartData();
}
