/*
 * Drives the receipt screen's refund button end to end against the seeded gateway stub from
 * SignedInTest. It covers wallet and card refunds, capture of an authorised sale, a void, and the
 * wrong-password and unreachable-gateway paths. Every test calls receipt to open a transaction's
 * ReceiptActivity, then confirm to get past the PasswordDialog that guards the button. Which
 * dialog follows the password, if any, depends on the transaction, and each test pins that down by
 * passing the dialog class it expects.
 */
package io.alrotia.upg.mvp;

import static io.alrotia.upg.AppTestSupport.next;
import static io.alrotia.upg.AppTestSupport.type;
import static io.alrotia.upg.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import io.alrotia.upg.R;
import io.alrotia.upg.mvp.passworddialog.PasswordDialog;
import io.alrotia.upg.mvp.refundcarddialog.RefundCardDialog;
import io.alrotia.upg.mvp.refunddialog.RefundDialog;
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
public class RefundVoidCaptureTest extends SignedInTest {

    /**
     * Types the id into the main screen's search field and waits, through next, for the
     * ReceiptActivity that the search starts. Calling it again with the same id opens a fresh
     * receipt, which the tests use to read state back after a refund or capture.
     */
    private ReceiptActivity receipt(String id) throws Exception {
        type(main, R.id.transaction_id, id);
        main.findViewById(R.id.find_transaction).performClick();
        return next(main, ReceiptActivity.class);
    }

    /** Refund on the receipt, the password typed and confirmed; returns the dialog that follows. */
    private Dialog confirm(ReceiptActivity receipt, String password, Class<?> next) throws Exception {
        // Asserted first so that a receipt without the refund button fails here, rather than on a
        // click that does nothing.
        assertEquals(View.VISIBLE, receipt.findViewById(R.id.refund).getVisibility());
        receipt.findViewById(R.id.refund).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PasswordDialog);
        ((TextView) dialog.findViewById(R.id.password)).setText(password);
        dialog.findViewById(R.id.confirm).performClick();
        // A null class means no dialog is expected after the password, as for a wrong password or
        // a void. The PasswordDialog itself is then returned so the caller can check whether it
        // stayed open.
        if (next == null) {
            return dialog;
        }
        // Waits on the class of the latest dialog rather than on a delay, because the next dialog
        // opens only after the password answer comes back; by then the password dialog must be
        // closed.
        waitFor(() -> next.isInstance(ShadowDialog.getLatestDialog()));
        assertTrue(!dialog.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void fill(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void wrongPasswordOrNoGatewayKeepsTheDialogWithTheMessage() throws Exception {
        // A wrong password on transaction 1000 must leave the dialog open on the message, so the
        // user can type again.
        Dialog dialog = confirm(receipt("1000"), "nope", null);
        waitFor(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        fill(dialog, R.id.password, "Secret#2026");
        // With the right password but the gateway stopped, the same dialog still stays open after
        // the server error.
        failsUnreachable(() -> dialog.findViewById(R.id.confirm).performClick());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void walletRefundsPartThenTheRestAndMoreIsRefused() throws Exception {
        ReceiptActivity receipt = receipt("1001");
        Dialog refund = confirm(receipt, "Secret#2026", RefundDialog.class);
        fill(refund, R.id.refund_amount, "20");
        refund.findViewById(R.id.do_refund).performClick();
        waitFor(() -> !refund.isShowing());
        assertEquals(main.getString(R.string.refund_successed), ShadowToast.getTextOfLatestToast());
        assertTrue(!receipt.isFinishing());

        // After 20 is refunded, a second pass opens a new password and refund dialog on the same
        // receipt. Asking for 40 is refused with the 30.00 that remains, and the dialog stays open
        // for another amount.
        Dialog rest = confirm(receipt, "Secret#2026", RefundDialog.class);
        fill(rest, R.id.refund_amount, "40");
        rest.findViewById(R.id.do_refund).performClick();
        waitFor(() -> "The refund can be at most 30.00".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rest.isShowing());
        fill(rest, R.id.refund_amount, "30");
        rest.findViewById(R.id.do_refund).performClick();
        // Refunding exactly the 30.00 left closes the receipt. When 1001 is opened again its
        // refund button is gone, since nothing remains to refund.
        waitFor(receipt::isFinishing);
        assertEquals(View.GONE, receipt("1001").findViewById(R.id.refund).getVisibility());
    }

    @Test
    public void cardSaleRefunds() throws Exception {
        // Card sale 1000 refunds through RefundCardDialog, which also takes the card number and
        // expiry; 50 is part of the sale's 150.00 shown in StartAndSignInTest.
        Dialog refund = confirm(receipt("1000"), "Secret#2026", RefundCardDialog.class);
        fill(refund, R.id.refund_amount, "50");
        fill(refund, R.id.pan, "4111111111111111");
        fill(refund, R.id.expiry, "2812");
        refund.findViewById(R.id.do_refund).performClick();
        waitFor(() -> !refund.isShowing());
        assertEquals(main.getString(R.string.refund_successed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void authorisedOnlyCapturesAndRefundButtonFiveVoids() throws Exception {
        ReceiptActivity auth = receipt("1002");
        // For the authorised-only 1002 the same button opens RefundCardDialog, and submitting it
        // captures the sale instead of refunding it.
        Dialog capture = confirm(auth, "Secret#2026", RefundCardDialog.class);
        // cents whose double times 100 isn't whole: the gateway takes whole minor units
        fill(capture, R.id.refund_amount, "128.14");
        fill(capture, R.id.card_holder, "Karim Fathy");
        capture.findViewById(R.id.do_refund).performClick();
        waitFor(auth::isFinishing);
        assertEquals(main.getString(R.string.capture_successed), ShadowToast.getTextOfLatestToast());
        // Opening 1002 again reads the new status back from the gateway.
        assertTrue(((TextView) receipt("1002").findViewById(R.id.receipt_text)).getText().toString().contains("Status: Captured"));

        ReceiptActivity voidable = receipt("1003");
        // For 1003 no dialog follows the password: confirming voids the sale at once and closes
        // the receipt.
        Dialog password = confirm(voidable, "Secret#2026", null);
        waitFor(voidable::isFinishing);
        assertEquals(main.getString(R.string.void_done), ShadowToast.getTextOfLatestToast());
        assertTrue(!password.isShowing());

        // the day of both: the captured one counts, the voided one no more
        main.findViewById(R.id.open_dashboard).performClick();
        waitFor(() -> main.findViewById(R.id.show_chart) != null);
        // Now minus one day's milliseconds, formatted as the date fields expect, so that from and
        // to select that single day.
        String yesterday = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date(System.currentTimeMillis() - 86400000L));
        type(main, R.id.date_from, yesterday);
        type(main, R.id.date_to, yesterday);
        main.findViewById(R.id.show_chart).performClick();
        TextView chart = main.findViewById(R.id.chart);
        waitFor(() -> chart.getText().length() > 0);
        // Only the captured 128.14 is summed, exact to the cent, and the count is one, so the
        // voided sale is excluded.
        assertTrue(chart.getText().toString(), chart.getText().toString().startsWith("All: 128.14 (1 transactions)"));
    }
}
