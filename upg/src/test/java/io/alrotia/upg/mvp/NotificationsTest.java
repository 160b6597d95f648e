/*
 * Drives notifications end to end against GatewayStub. After sign-in, ten QR sales and one refund
 * create eleven unseen notifications. The test then checks the unseen count, the newest-first page
 * of ten, that opening an entry marks it seen and opens its subject, and that more loads the next
 * page. gateway is an array so signedIn can hand back the stub it starts, and tearDown stops it
 * after the test.
 */
package io.alrotia.upg.mvp;

import static io.alrotia.upg.AppTestSupport.next;
import static io.alrotia.upg.AppTestSupport.type;
import static io.alrotia.upg.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.alrotia.upg.AppTestSupport;
import io.alrotia.upg.R;
import io.alrotia.upg.mvp.notificationfragment.NotificationFragment;
import io.alrotia.upg.mvp.transactionloadingfragment.StaticQrFragment;
import io.alrotia.upg.mvp.upgmain.ReceiptActivity;
import io.alrotia.upg.mvp.upgmain.UpgMainActivity;
import io.alrotia.upg.stub.GatewayStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private final GatewayStub[] gateway = new GatewayStub[1];

    @After
    public void tearDown() {
        gateway[0].stop();
    }

    @Test
    public void notificationsListMarkSeenOpenTheirSubjectAndPage() throws Exception {
        UpgMainActivity main = AppTestSupport.signedIn(gateway);
        // Amounts 1 to 10 give ten sales. The refund plus the sales for 10 down to 2 fill the
        // first page of ten, which leaves only the sale for 1 for page two.
        for (int i = 1; i <= 10; i++) {
            type(main, R.id.qr_amount, String.valueOf(i));
            main.findViewById(R.id.open_qr_sale).performClick();
            waitFor(() -> main.getFragmentManager().findFragmentById(R.id.container) instanceof StaticQrFragment);
            // Popping the whole back stack returns to the main screen, so the next amount can be
            // typed.
            main.getFragmentManager().popBackStackImmediate(null, android.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        type(main, R.id.transaction_id, "1001");
        main.findViewById(R.id.find_transaction).performClick();
        ReceiptActivity receipt = next(main, ReceiptActivity.class);
        receipt.findViewById(R.id.refund).performClick();
        // A refund asks for the password in one dialog first. When the latest dialog changes, the
        // check has passed and the refund dialog has opened.
        Dialog password = ShadowDialog.getLatestDialog();
        ((TextView) password.findViewById(R.id.password)).setText("Secret#2026");
        password.findViewById(R.id.confirm).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != password);
        Dialog refund = ShadowDialog.getLatestDialog();
        ((TextView) refund.findViewById(R.id.refund_amount)).setText("5");
        refund.findViewById(R.id.do_refund).performClick();
        waitFor(() -> !refund.isShowing());

        main.refresh();
        TextView count = main.findViewById(R.id.notification_count);
        waitFor(() -> count.getText().toString().equals("Unseen notifications: 11"));
        main.findViewById(R.id.open_notifications).performClick();
        waitFor(() -> main.getFragmentManager().findFragmentById(R.id.container) instanceof NotificationFragment
                && ((LinearLayout) main.findViewById(R.id.notifications)).getChildCount() == 10);
        LinearLayout list = main.findViewById(R.id.notifications);
        TextView newest = (TextView) list.getChildAt(0);
        // The bullet marks an unseen entry; once clicked, the same row starts with "Refund" and
        // has no bullet.
        assertTrue(newest.getText().toString(), newest.getText().toString().startsWith("• Refund of 5.00 EGP on transaction 1001"));

        newest.performClick();
        ReceiptActivity opened = next(main, ReceiptActivity.class);
        assertTrue(((TextView) opened.findViewById(R.id.receipt_text)).getText().toString().contains("Transaction id: 1001"));
        // The count drops on the click itself, and a refresh still shows 10, so the seen state is
        // kept beyond the screen.
        assertEquals("Unseen notifications: 10", count.getText().toString());
        assertTrue(((TextView) list.getChildAt(0)).getText().toString().startsWith("Refund"));
        main.refresh();
        waitFor(() -> count.getText().toString().equals("Unseen notifications: 10"));

        list.getChildAt(1).performClick();
        TextView details = main.findViewById(R.id.qr_details);
        waitFor(() -> details.getText().length() > 0);
        // Index 1 is the newest sale, the one for 10, and its details give amount, fees and total.
        assertEquals("QR payment: 10.00, fees 0.10, total 10.10 EGP to Nile Corner Store", details.getText().toString());

        main.findViewById(R.id.more).performClick();
        // more adds the second page below the first, so the list grows from 10 rows to 11.
        waitFor(() -> list.getChildCount() == 11);
        assertTrue(((TextView) list.getChildAt(10)).getText().toString().contains("QR sale of 1.00 EGP"));
    }
}
