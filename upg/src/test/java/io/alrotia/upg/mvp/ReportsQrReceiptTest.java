/*
 * Checks the dashboard report, the transaction listing and its paging, the static QR sale and the
 * sending of a receipt, all against the seeded stub from SignedInTest. dashboard opens
 * DashBoardFragment and fills a seven-day period ending today. The tests then press show_chart or
 * show_transactions and wait on the views that the answer fills. The expected totals fall on days
 * counted back from now, so day builds the yyyyMMdd strings the date fields take. Most tests end
 * with failsUnreachable or a back-stack pop to check where the user lands after a failure or Back.
 */
package io.alrotia.upg.mvp;

import static io.alrotia.upg.AppTestSupport.next;
import static io.alrotia.upg.AppTestSupport.type;
import static io.alrotia.upg.AppTestSupport.waitFor;
import static io.alrotia.upg.AppTestSupport.waitForCalls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.alrotia.upg.R;
import io.alrotia.upg.mvp.reportservice.DashBoardFragment;
import io.alrotia.upg.mvp.transactionloadingfragment.StaticQrFragment;
import io.alrotia.upg.mvp.upgmain.ReceiptActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportsQrReceiptTest extends SignedInTest {

    /**
     * Multiplies daysAgo by a day's milliseconds as a long, so the product cannot overflow int.
     * day(6) is six days back and day(0) is today, seven days in all.
     */
    private static String day(int daysAgo) {
        return new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
    }

    /**
     * Waits for the fragment before typing, because the date, channel and mobile fields exist only
     * once DashBoardFragment is in the container.
     */
    private void dashboard(String channel, String mobile) throws Exception {
        main.findViewById(R.id.open_dashboard).performClick();
        waitFor(() -> main.getFragmentManager().findFragmentById(R.id.container) instanceof DashBoardFragment);
        type(main, R.id.date_from, day(6));
        type(main, R.id.date_to, day(0));
        type(main, R.id.channel, channel);
        type(main, R.id.mobile, mobile);
    }

    @Test
    public void dashboardShowsTheTotalsOfAPeriodAndChannel() throws Exception {
        dashboard("Card", "");
        main.findViewById(R.id.show_chart).performClick();
        TextView chart = main.findViewById(R.id.chart);
        waitFor(() -> chart.getText().length() > 0);
        // Over the week, eight card transactions add up to 686.00, and with the channel set to
        // Card the wallet total is 0.00.
        assertTrue(chart.getText().toString(), chart.getText().toString().startsWith("All: 686.00 (8 transactions)\nCard: 686.00\nWallet: 0.00"));
        // Today's line is 150.00, which matches the card part of today's 200.00 in
        // StartAndSignInTest.
        assertTrue(chart.getText().toString().contains(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date()) + ": 150.00"));

        // left before the answer comes
        main.findViewById(R.id.show_chart).performClick();
        // The fragment is popped at once, so the answer arrives after the chart is gone.
        // waitForCalls lets that answer land before the test ends, and the test passes as long as
        // nothing throws.
        main.getFragmentManager().popBackStackImmediate();
        waitForCalls();
    }

    @Test
    public void reportOfManyListsThemAndMoreAppendsTheNextPage() throws Exception {
        dashboard("", "");
        main.findViewById(R.id.show_transactions).performClick();
        // The list replaces the dashboard, so total_count is null until the list shows and empty
        // until the first page answers.
        waitFor(() -> main.findViewById(R.id.total_count) != null
                && ((TextView) main.findViewById(R.id.total_count)).getText().length() > 0);
        LinearLayout list = main.findViewById(R.id.transactions);
        assertEquals("Transactions: 12", ((TextView) main.findViewById(R.id.total_count)).getText().toString());
        // The row count is taken before More is pressed, so the wait can tell when the second page
        // has been appended.
        int rowsBefore = list.getChildCount();
        main.findViewById(R.id.more).performClick();
        waitFor(() -> list.getChildCount() > rowsBefore);
        int rows = 0;
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Transaction rows start with '#' and every other child is a date header, so after two
            // pages all 12 transactions are listed.
            rows += ((TextView) list.getChildAt(i)).getText().toString().startsWith("#") ? 1 : 0;
            shown.append(((TextView) list.getChildAt(i)).getText()).append('\n');
        }
        assertEquals(12, rows);
        // seven dates, the fifth day back going on from page one to page two under one header,
        // with the total of both pages
        assertEquals(7, list.getChildCount() - rows);
        String day5 = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date(System.currentTimeMillis() - 5 * 86400000L));
        // The trailing newline checks that the header text ends at the total.
        assertTrue(shown.toString(), shown.toString().contains(day5 + ", total 53.00\n"));

        // Back, as the platform's Activity takes it (Robolectric's onBackPressed only finishes)
        main.getFragmentManager().popBackStackImmediate();
        // The list was pushed on top of the dashboard, so one pop brings the dashboard back.
        assertTrue(main.getFragmentManager().findFragmentById(R.id.container) instanceof DashBoardFragment);
    }

    @Test
    public void reportOfOneOpensItsReceiptAndOfNoneGoesBackWithTheMessage() throws Exception {
        // The mobile filter matches a single transaction. A single match opens its ReceiptActivity
        // directly instead of a list, and the dashboard stays underneath.
        dashboard("", "01198765432");
        main.findViewById(R.id.show_transactions).performClick();
        ReceiptActivity receipt = next(main, ReceiptActivity.class);
        assertTrue(((TextView) receipt.findViewById(R.id.receipt_text)).getText().toString().contains("Amount: 12.50 EGP"));
        waitFor(() -> main.getFragmentManager().findFragmentById(R.id.container) instanceof DashBoardFragment);

        type(main, R.id.mobile, "01000000000");
        main.findViewById(R.id.show_transactions).performClick();
        waitFor(() -> "No transactions match your search".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> main.getFragmentManager().findFragmentById(R.id.container) instanceof DashBoardFragment);
        // An empty result goes back with the message and leaves only the dashboard entry on the
        // back stack, so no blank list remains.
        assertEquals(1, main.getFragmentManager().getBackStackEntryCount());

        // With the gateway down, the same button shows the server error and the dashboard stays.
        failsUnreachable(() -> main.findViewById(R.id.show_transactions).performClick());
        waitFor(() -> main.getFragmentManager().findFragmentById(R.id.container) instanceof DashBoardFragment);
    }

    @Test
    public void qrSaleShowsTheQrAndARefusedOneGoesBack() throws Exception {
        type(main, R.id.qr_amount, "25");
        main.findViewById(R.id.open_qr_sale).performClick();
        waitFor(() -> main.getFragmentManager().findFragmentById(R.id.container) instanceof StaticQrFragment);
        waitFor(() -> main.findViewById(R.id.qr_txn_id) != null);
        // A sale of 25 opens StaticQrFragment, and its transaction id line holds only digits.
        assertTrue(((TextView) main.findViewById(R.id.qr_txn_id)).getText().toString().matches("Transaction id: [0-9]+"));

        main.getFragmentManager().popBackStackImmediate();
        waitFor(() -> main.getFragmentManager().findFragmentById(R.id.container) == null);
        // Popping clears the container, and the stub has counted exactly one QR sale.
        assertEquals(1, gateway[0].qrSales());
        type(main, R.id.qr_amount, ".");
        main.findViewById(R.id.open_qr_sale).performClick();
        waitFor(() -> "Enter the amount of the sale".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> main.getFragmentManager().findFragmentById(R.id.container) == null);
        // A lone '.' is stopped before any request: the message shows, no fragment opens and the
        // stub's count stays at 1.
        assertEquals(1, gateway[0].qrSales());

        type(main, R.id.qr_amount, "25");
        // A valid amount with the gateway down ends back on the main screen with nothing in the
        // container.
        failsUnreachable(() -> main.findViewById(R.id.open_qr_sale).performClick());
        waitFor(() -> main.getFragmentManager().findFragmentById(R.id.container) == null);
    }

    @Test
    public void receiptIsSentByEmailAndSmsAndItsLinkShown() throws Exception {
        type(main, R.id.transaction_id, "1000");
        main.findViewById(R.id.find_transaction).performClick();
        ReceiptActivity receipt = next(main, ReceiptActivity.class);
        // The receipt's send button opens a dialog whose email, SMS and link buttons each call the
        // gateway for transaction 1000.
        receipt.findViewById(R.id.send).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.email)).setText("buyer@example.com");
        dialog.findViewById(R.id.send_email).performClick();
        // The stub keys the receipts it was asked to send by transaction id and kind. The email
        // key is checked first, then the success toast.
        waitFor(() -> gateway[0].sentReceipts().containsKey("1000 IsSendEmail"));
        waitFor(() -> receipt.getString(R.string.email_sent_successfully).equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) dialog.findViewById(R.id.mobile)).setText("01012345678");
        dialog.findViewById(R.id.send_sms).performClick();
        // The value stored under the SMS key is the mobile number typed in the dialog.
        waitFor(() -> "01012345678".equals(gateway[0].sentReceipts().get("1000 IsSendSMS")));
        dialog.findViewById(R.id.get_link).performClick();
        TextView link = dialog.findViewById(R.id.receipt_link);
        // The link shown is the stub's own base address followed by /receipt/1000, so it points at
        // the same server the app uses.
        waitFor(() -> link.getText().toString().equals(gateway[0].url() + "/receipt/1000"));
    }

    @Test
    public void sendingTheReceiptOfAnUnknownTransactionOrWithNoGatewayShowsTheServerError() throws Exception {
        // The dialog is built directly on a DateTransactions that holds only an id the stub does
        // not know, so no receipt screen is needed.
        io.alrotia.upg.data.network.model.response.DateTransactions unknown = new io.alrotia.upg.data.network.model.response.DateTransactions();
        unknown.setTransactionId("424242");
        new io.alrotia.upg.mvp.sendemaildialog.SendEmailDialog(main, unknown).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.get_link).performClick();
        // Even with the gateway up, asking for the link of an unknown id shows the generic server
        // error.
        waitFor(() -> main.getString(R.string.error_server).equals(ShadowToast.getTextOfLatestToast()));

        ((TextView) dialog.findViewById(R.id.email)).setText("buyer@example.com");
        ((TextView) dialog.findViewById(R.id.mobile)).setText("01012345678");
        // Each button is tried with the gateway stopped. failsUnreachable compares toast counts,
        // so each press must show a new error even though the previous toast already has the same
        // text.
        for (int button : new int[]{R.id.send_email, R.id.send_sms, R.id.get_link}) {
            failsUnreachable(() -> dialog.findViewById(button).performClick());
        }
    }
}
