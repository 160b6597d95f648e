/*
 * Fragment shown while a report or a QR sale request runs. A factory sets exactly one request,
 * onCreateView hands it to the presenter and starts the call, and the presenter answers through
 * the view methods below. Each result pops this screen from the back stack and shows the report
 * details, a receipt, the dashboard or the static QR. The presenter is attached in onCreateView
 * and detached in onDestroyView.
 */
package io.alrotia.upg.mvp.transactionloadingfragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.alrotia.upg.R;
import io.alrotia.upg.base.BaseScreen;
import io.alrotia.upg.data.network.model.request.QrGeneratorRequest;
import io.alrotia.upg.data.network.model.request.ReportRequest;
import io.alrotia.upg.data.network.model.response.DateTransactions;
import io.alrotia.upg.data.network.model.response.ReportResponse;
import io.alrotia.upg.mvp.reportdetailsservice.ReportDetailsServiceFragment;
import io.alrotia.upg.mvp.reportservice.DashBoardFragment;
import io.alrotia.upg.mvp.upgmain.ReceiptActivity;
import io.alrotia.upg.mvp.upgmain.UpgMainActivity;

/**
 * Shows that a report or a QR sale is loading, then moves on to what came back.
 */
public class TransactionLoadingFragment extends Fragment implements TransactionLoadingFragmentView, BaseScreen {

    private final TransactionLoadingFragmentPresenter presenter = new TransactionLoadingFragmentPresenter();
    /**
     * Exactly one of these two fields is set, by forReport or by forQrSale. onCreateView chooses
     * the call by which one is non-null.
     */
    private ReportRequest reportRequest;
    private QrGeneratorRequest salesQrModel;

    public static TransactionLoadingFragment forReport(ReportRequest reportRequest) {
        TransactionLoadingFragment fragment = new TransactionLoadingFragment();
        fragment.reportRequest = reportRequest;
        return fragment;
    }

    public static TransactionLoadingFragment forQrSale(QrGeneratorRequest salesQrModel) {
        TransactionLoadingFragment fragment = new TransactionLoadingFragment();
        fragment.salesQrModel = salesQrModel;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_loading, container, false);
        presenter.attachView(this);
        // A report request takes precedence. Otherwise the QR sale model goes to voucherOrSale.
        if (reportRequest != null) {
            presenter.setReportRequest(reportRequest);
            presenter.loadReports();
        } else {
            presenter.setSalesQrModel(salesQrModel);
            presenter.voucherOrSale();
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    /**
     * The cast requires the host to be UpgMainActivity, whose showFragment every hand-on uses.
     */
    private UpgMainActivity main() {
        return (UpgMainActivity) getActivity();
    }

    /** This screen leaves the back stack as it hands on, so Back never sends its call again. */
    private UpgMainActivity handOn() {
        // The pop is queued before the next screen's transaction, so it runs first and this screen
        // is off the stack before the new one is added.
        getFragmentManager().popBackStack();
        return main();
    }

    @Override
    public void showReportDetailsFragment(ReportResponse reportResponse, ReportRequest reportRequest) {
        // reportResponse is not passed on: the details fragment gets only the request.
        handOn().showFragment(ReportDetailsServiceFragment.newInstance(reportRequest));
    }

    @Override
    public void showReceiptWithTransactionFragment(DateTransactions dateTransactions) {
        ReceiptActivity.open(handOn(), dateTransactions);
    }

    /** Back to the reports screen, with the stack cleared below it. */
    @Override
    public void showReportsFragment() {
        // Passing null with INCLUSIVE pops every back-stack entry. The dashboard added next is
        // then the only entry, so Back from it returns to the home screen.
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        main().showFragment(new DashBoardFragment());
    }

    /** showReportsFragment has already cleared the stack below the reports screen. */
    @Override
    public void removeStack() {
    }

    @Override
    public void showStaticQrFragment(QrGeneratorRequest qrGeneratorRequest) {
        // Only the ISO QR string and the transaction id are kept from the request for the QR
        // screen.
        handOn().showFragment(StaticQrFragment.newInstance(qrGeneratorRequest.getISOQR(), qrGeneratorRequest.getTxnId()));
    }

    @Override
    public void callBack() {
        // This pops the screen without opening another, leaving whatever was shown before it.
        getFragmentManager().popBackStack();
    }
}
