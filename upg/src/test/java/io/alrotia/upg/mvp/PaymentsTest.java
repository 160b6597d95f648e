/*
 * Exercises the payment flows of a signed-in main screen against GatewayStub. These cover pay
 * links created, paid by direct HTTP posts and searched, typed card sales with and without 3-D
 * Secure, cash out, and a card-present sale. main, gateway and failsUnreachable come from
 * SignedInTest. The helpers fill fields by id and then wait on the looper for what the app shows.
 * Dates are built from the current clock, so the tests do not depend on the day they run.
 */
package io.alrotia.upg.mvp;

import static io.alrotia.upg.AppTestSupport.next;
import static io.alrotia.upg.AppTestSupport.type;
import static io.alrotia.upg.AppTestSupport.waitFor;
import static io.alrotia.upg.AppTestSupport.waitForCalls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.alrotia.upg.R;
import io.alrotia.upg.mvp.cashout.CashOutActivity;
import io.alrotia.upg.mvp.cashpos.CashPosActivity;
import io.alrotia.upg.mvp.manualpaymentfragment.ManualPaymentFragment;
import io.alrotia.upg.mvp.paylinklist.PayLinkListFragment;
import io.alrotia.upg.mvp.upgmain.ReceiptActivity;
import io.alrotia.upg.mvp.webpaymentfragment.WebPaymentFragment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentsTest extends SignedInTest {

    private static String day(int daysAhead) {
        // The long literal keeps the product from overflowing int; day(0) is today and day(3)
        // three days on.
        return new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date(System.currentTimeMillis() + daysAhead * 86400000L));
    }

    private String createPayLink(String reference, String payments) throws Exception {
        main.findViewById(R.id.open_pay_link).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // ids and values are matched by position, so adding a field means adding to both arrays at
        // the same place.
        int[] ids = {R.id.amount, R.id.payer_name, R.id.notification_method, R.id.notification_value, R.id.reference,
                R.id.expiry_date, R.id.number_of_payments};
        String[] values = {"75.5", "Ali Hassan", "0", "ali@example.com", reference, day(3), payments};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) dialog.findViewById(ids[i])).setText(values[i]);
        }
        dialog.findViewById(R.id.create).performClick();
        TextView shown = dialog.findViewById(R.id.pay_link);
        waitFor(() -> shown.getText().length() > 0);
        // The text holds the link on its first line, then amount and reference; the return cuts
        // the link from that first line after its label.
        assertTrue(shown.getText().toString(), shown.getText().toString().endsWith("\nAmount: 75.5 EGP\nReference: " + reference));
        dialog.dismiss();
        return shown.getText().toString().split("\n")[0].substring("Pay link: ".length());
    }

    /** The payer's browser: pays the link with a known card. */
    private static void payThrough(String link) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write("PAN=4111111111111111&Expiry=2812&CVV=123".getBytes(StandardCharsets.UTF_8));
        }
        // Any answer other than 200 fails the test here, before the app searches for the link.
        assertEquals(200, connection.getResponseCode());
    }

    private LinearLayout search(String status, String reference, String from) throws Exception {
        type(main, R.id.status, status);
        type(main, R.id.reference, reference);
        type(main, R.id.date_from, from);
        type(main, R.id.date_to, day(0));
        LinearLayout list = main.findViewById(R.id.orders);
        // Removing the old rows first means the wait below only sees rows from this search.
        list.removeAllViews();
        main.findViewById(R.id.search).performClick();
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    private static String row(LinearLayout list, int index) {
        return ((TextView) list.getChildAt(index)).getText().toString();
    }

    @Test
    public void payLinksAreCreatedFoundPaidAndTheirPaymentsOpened() throws Exception {
        // INV-1 with no count is paid once, INV-2 allows two payments and gets both, and INV-3
        // allows one and stays unpaid; the searches below count on exactly these states.
        String once = createPayLink("INV-1", "");
        String twice = createPayLink("INV-2", "2");
        createPayLink("INV-3", "1");
        payThrough(once);
        payThrough(twice);
        payThrough(twice);

        main.findViewById(R.id.open_pay_link_list).performClick();
        waitFor(() -> main.getFragmentManager().findFragmentById(R.id.container) instanceof PayLinkListFragment);
        LinearLayout list = main.findViewById(R.id.orders);
        search("", "INV-1", day(0));
        // Row 0 is the page header, so the first order is at index 1.
        assertEquals("INV-1: Ali Hassan, 75.50 EGP, Paid (1 of 1 payments)", row(list, 1));
        list.getChildAt(1).performClick();
        ReceiptActivity receipt = next(main, ReceiptActivity.class);
        assertTrue(((TextView) receipt.findViewById(R.id.receipt_text)).getText().toString().contains("Amount: 75.50 EGP"));

        search("", "INV-2", day(0));
        list.getChildAt(1).performClick();
        // Clicking an order with two payments lists them in place instead of opening a receipt:
        // two rows and no page header.
        waitFor(() -> list.getChildCount() == 2 && !row(list, 0).startsWith("Page"));

        // Status "1" finds only INV-3, and status "2" finds the two paid links.
        assertEquals("Page 1, 1 orders in all", row(search("1", "", day(0)), 0));
        assertTrue(row(search("1", "", day(0)), 1).startsWith("INV-3:"));
        assertEquals("Page 1, 2 orders in all", row(search("2", "", day(0)), 0));
        // A start date of tomorrow or an unknown reference leaves one row holding the no-match
        // message.
        assertEquals(main.getString(R.string.no_data_matching_search), row(search("", "INV-1", day(1)), 0));
        assertEquals(main.getString(R.string.no_data_matching_search), row(search("", "NOPE", day(0)), 0));

        // Terminal and the include-all box are moved off their defaults first, so the asserts
        // below can tell that clear reset them.
        type(main, R.id.terminal, "T0002");
        ((CheckBox) main.findViewById(R.id.include_all)).setChecked(true);
        main.findViewById(R.id.clear).performClick();
        // cleared, the search runs again on the terminal pay links are created on
        waitFor(() -> row(list, 0).equals("Page 1, 3 orders in all"));
        assertEquals("T0001", ((TextView) main.findViewById(R.id.terminal)).getText().toString());
        assertEquals("", ((TextView) main.findViewById(R.id.reference)).getText().toString());
        assertTrue(!((CheckBox) main.findViewById(R.id.include_all)).isChecked());

        main.findViewById(R.id.open_pay_link).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.amount)).setText("75.5");
        failsUnreachable(() -> dialog.findViewById(R.id.create).performClick());
        // The dialog is still showing after the failed create, so what was typed is not lost.
        assertTrue(dialog.isShowing());
    }

    /**
     * Only the card changes between calls; amount and notification fields are always the same, so
     * every receipt shows 42.75.
     */
    private void typeCard(String pan, String expiry, String cvv) {
        type(main, R.id.card_holder, "Mona Adel");
        type(main, R.id.pan, pan);
        type(main, R.id.expiry, expiry);
        type(main, R.id.cvv, cvv);
        type(main, R.id.amount, "42.75");
        type(main, R.id.notification_method, "1");
        type(main, R.id.notification_value, "01012345678");
        main.findViewById(R.id.pay).performClick();
    }

    @Test
    public void typedCardOpensItsReceiptAndARefusedOneShowsTheMessage() throws Exception {
        main.findViewById(R.id.open_manual_payment).performClick();
        waitFor(() -> main.getFragmentManager().findFragmentById(R.id.container) instanceof ManualPaymentFragment);
        // The manual payment form starts on terminal T0002, not T0001, the terminal pay links use.
        assertEquals("T0002", ((TextView) main.findViewById(R.id.terminal)).getText().toString());
        typeCard("4111111111111111", "2812", "000");
        // The refused card shows "Wrong CVV" as a toast, and the form stays up for the next
        // attempt.
        waitFor(() -> "Wrong CVV".equals(ShadowToast.getTextOfLatestToast()));
        typeCard("4111111111111111", "2812", "123");
        ReceiptActivity receipt = next(main, ReceiptActivity.class);
        assertTrue(((TextView) receipt.findViewById(R.id.receipt_text)).getText().toString().contains("Amount: 42.75 EGP"));
    }

    /**
     * The browser's part of the 3-D Secure step, which Robolectric's WebView doesn't load: the
     * cardholder's choice on the bank's page, and the app's own client given where it leads.
     */
    private void threeDSecure(String choice) throws Exception {
        typeCard("5123450000000008", "2906", "456");
        waitFor(() -> main.getFragmentManager().findFragmentById(R.id.container) instanceof WebPaymentFragment);
        WebView web = main.findViewById(R.id.web);
        URL page = new URL(shadowOf(web).getLastLoadedUrl());
        // The WebView must have been sent to the gateway's /3ds page. The page is then fetched
        // directly, because the shadow WebView loads nothing.
        assertTrue(page.toString(), page.toString().startsWith(gateway[0].url() + "/3ds"));
        String html = new String(page.openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The bank page has one link per choice, and the pattern takes the href of the link whose
        // label is choice.
        Matcher link = Pattern.compile("href='([^']*)'>" + choice + "<").matcher(html);
        assertTrue(html, link.find());
        HttpURLConnection bank = (HttpURLConnection) new URL(page, link.group(1)).openConnection();
        // Redirects are not followed, so the 302's Location can be given to the app's
        // WebViewClient as a browser would.
        bank.setInstanceFollowRedirects(false);
        assertEquals(302, bank.getResponseCode());
        String returnUrl = bank.getHeaderField("Location");
        assertTrue(returnUrl, returnUrl.startsWith(gateway[0].url()));
        // true means the app's client takes over the return address instead of letting the WebView
        // load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, returnUrl));
    }

    @Test
    public void threeDSecureCardCompletesThroughTheWebPage() throws Exception {
        main.findViewById(R.id.open_manual_payment).performClick();
        waitFor(() -> main.getFragmentManager().findFragmentById(R.id.container) instanceof ManualPaymentFragment);
        threeDSecure("Decline");
        // A decline shows a toast and returns to the manual payment form, so the approved run can
        // start from the same form.
        waitFor(() -> "3-D Secure declined by the cardholder".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> main.getFragmentManager().findFragmentById(R.id.container) instanceof ManualPaymentFragment);
        threeDSecure("Approve");
        ReceiptActivity receipt = next(main, ReceiptActivity.class);
        String text = ((TextView) receipt.findViewById(R.id.receipt_text)).getText().toString();
        // The receipt shows the card masked, with only its first six and last four digits.
        assertTrue(text, text.contains("Amount: 42.75 EGP") && text.contains("512345******0008"));
    }

    @Test
    public void cashOutShowsTheQuickCode() throws Exception {
        main.findViewById(R.id.open_cash_out).performClick();
        CashOutActivity cashOut = next(main, CashOutActivity.class);
        type(cashOut, R.id.amount, "300");
        cashOut.findViewById(R.id.cash_out).performClick();
        TextView code = cashOut.findViewById(R.id.quick_code);
        waitFor(() -> code.getText().length() > 0);
        assertTrue(code.getText().toString().matches("Quick code: [0-9]{8}"));

        // left before the answer comes
        ActivityController<CashOutActivity> left = Robolectric.buildActivity(CashOutActivity.class).setup();
        type(left.get(), R.id.amount, "300");
        left.get().findViewById(R.id.cash_out).performClick();
        // The activity is destroyed while its call is still pending. waitForCalls then lets the
        // answer arrive and be handled, and the test fails if handling it on the destroyed screen
        // throws.
        left.pause().stop().destroy();
        waitForCalls();
    }

    @Test
    public void cardPresentSaleOpensItsReceipt() throws Exception {
        main.findViewById(R.id.open_cash_pos).performClick();
        CashPosActivity pos = next(main, CashPosActivity.class);
        type(pos, R.id.amount, "19.99");
        type(pos, R.id.pan, "4000000000000002");
        type(pos, R.id.expiry, "2701");
        // The track2 value repeats the PAN and expiry after its '=' separator, matching the card
        // typed above.
        type(pos, R.id.track2, "4000000000000002=27011010000000000000");
        pos.findViewById(R.id.sell).performClick();
        ReceiptActivity receipt = next(pos, ReceiptActivity.class);
        String text = ((TextView) receipt.findViewById(R.id.receipt_text)).getText().toString();
        assertTrue(text, text.contains("Amount: 19.99 EGP") && text.contains("400000******0002"));
    }
}
