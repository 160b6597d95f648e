/*
 * Searches the merchant's pay links by terminal, status, reference, date range and two check
 * boxes, one page at a time, and lists them. Every search goes through search, which stores the
 * page it asks for, so the header and the next and previous buttons follow the last request.
 * Tapping an order asks the presenter for its payments, which replace the order rows. Tapping a
 * payment loads its transaction, which opens as a receipt. Clearing resets every filter, puts the
 * primary terminal back and searches page 1 again.
 */
package io.alrotia.upg.mvp.paylinklist;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.alrotia.upg.R;
import io.alrotia.upg.base.BaseScreen;
import io.alrotia.upg.data.network.model.response.DateTransactions;
import io.alrotia.upg.data.network.model.response.OrderPaymentsList;
import io.alrotia.upg.data.network.model.response.OrdersListBean;
import io.alrotia.upg.data.network.model.response.SearchOrdersResponse;
import io.alrotia.upg.mvp.upgmain.ReceiptActivity;
import io.alrotia.upg.util.SessionManager;

import java.util.List;

/**
 * Pay links: search by filters a page at a time, an order's payments, and a payment's receipt.
 * Status: 0 all, 1 pending, 2 paid, 3 expired, 4 cancelled.
 */
public class PayLinkListFragment extends Fragment implements PayLinkListView, BaseScreen {

    /**
     * Text filters emptied by searchWithClear; the terminal is among them and is refilled
     * afterwards.
     */
    private static final int[] FILTERS = {R.id.terminal, R.id.status, R.id.reference, R.id.date_from, R.id.date_to};

    private final PayLinkListPresenter presenter = new PayLinkListPresenter();
    private View root;
    private LinearLayout list;
    /**
     * The page last asked for, set before the request goes out rather than when the answer
     * arrives.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_pay_link_list, container, false);
        list = root.findViewById(R.id.orders);
        presenter.attachView(this);
        root.findViewById(R.id.search).setOnClickListener(v -> search(1));
        // No upper bound is checked here.
        root.findViewById(R.id.next_page).setOnClickListener(v -> search(page + 1));
        // Never goes below page 1: from page 3 it asks for 2, and from page 1 it asks for 1 again.
        root.findViewById(R.id.previous_page).setOnClickListener(v -> search(Math.max(1, page - 1)));
        root.findViewById(R.id.clear).setOnClickListener(v -> presenter.searchWithClear());
        // Fills the terminal now, so the first search has a default terminal.
        primaryTerminal();
        return root;
    }

    /** The terminal pay links are created on, as PayLinkDialog fills it in. */
    private void primaryTerminal() {
        ((EditText) root.findViewById(R.id.terminal)).setText(SessionManager.getInstance().getEmpData().getPrimaryMerchant().getTerminalId());
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    private String text(int id) {
        return ((EditText) root.findViewById(id)).getText().toString().trim();
    }

    private void search(int pageNumber) {
        page = pageNumber;
        // Status must be empty or a whole number; empty means 0, all statuses.
        String status = text(R.id.status);
        presenter.searchPayLink(((CheckBox) root.findViewById(R.id.include_all)).isChecked(), text(R.id.terminal),
                status.isEmpty() ? 0 : Integer.parseInt(status), text(R.id.reference), text(R.id.date_from), text(R.id.date_to),
                page, ((CheckBox) root.findViewById(R.id.pay_on_delivery)).isChecked());
    }

    /**
     * Adds one text row to the list. Header and no-data rows are added with a null listener.
     */
    private void row(String text, View.OnClickListener onClick) {
        TextView row = new TextView(getActivity());
        row.setText(text);
        row.setPadding(0, 16, 0, 16);
        row.setOnClickListener(onClick);
        list.addView(row);
    }

    @Override
    public void payLinkTransactionList(SearchOrdersResponse searchOrdersResponse) {
        list.removeAllViews();
        // A null response, a null list and an empty list all show one no-data row.
        if (searchOrdersResponse == null || searchOrdersResponse.getOrdersList() == null
                || searchOrdersResponse.getOrdersList().isEmpty()) {
            row(getString(R.string.no_data_matching_search), null);
            return;
        }
        // The header row shows the page asked for and the total count from the server.
        row(getString(R.string.orders_page, page, searchOrdersResponse.getTotalCount()), null);
        for (OrdersListBean order : searchOrdersResponse.getOrdersList()) {
            // Each order row opens the order's payments by its id.
            row(getString(R.string.order_row, order.getBillerRefNumber(), order.getPayerName(), order.getFormatedAmount(),
                    order.getOrderStatus(), order.getNumberOfPayment(), order.getMaxNumberOfPayment()),
                    v -> presenter.detailsPayLink(order.getId()));
        }
    }

    @Override
    public void payLinkPaymentList(List<OrderPaymentsList> orderPaymentsList) {
        list.removeAllViews();
        for (OrderPaymentsList payment : orderPaymentsList) {
            // A payment is looked up by its network reference number, and the answer opens as a
            // receipt.
            row(getString(R.string.payment_row, payment.getNetworkreferencenumber(), payment.getPaymentmethod(), payment.getAmount()),
                    v -> presenter.loadReportService(payment.getNetworkreferencenumber()));
        }
    }

    @Override
    public void showReceiptWithTransactionFragment(DateTransactions dateTransaction) {
        ReceiptActivity.open(getActivity(), dateTransaction);
    }

    @Override
    public void searchWithClear() {
        for (int id : FILTERS) {
            ((EditText) root.findViewById(id)).setText("");
        }
        // Must come after clearing FILTERS, because clearing empties the terminal too.
        primaryTerminal();
        ((CheckBox) root.findViewById(R.id.include_all)).setChecked(false);
        ((CheckBox) root.findViewById(R.id.pay_on_delivery)).setChecked(false);
        // Searches page 1 with the emptied filters, which also resets page.
        search(1);
    }
}
