/*
 * Covers starting the app and signing in: the splash screen's version check, a refused sign-in,
 * today's totals on the main screen, finding a receipt and changing the password. It does not
 * extend SignedInTest, because launch builds its own stub from the bundled seed data with a chosen
 * latestVersion before starting SplashActivity. The other tests start the stub through
 * AppTestSupport. tearDown stops whichever stub the test left in gateway[0].
 */
package io.alrotia.upg.mvp;

import static io.alrotia.upg.AppTestSupport.next;
import static io.alrotia.upg.AppTestSupport.type;
import static io.alrotia.upg.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.alrotia.upg.AppTestSupport;
import io.alrotia.upg.R;
import io.alrotia.upg.mvp.login.LoginActivity;
import io.alrotia.upg.mvp.splash.SplashActivity;
import io.alrotia.upg.mvp.updatepassword.UpdatePasswordActivity;
import io.alrotia.upg.mvp.upgmain.ReceiptActivity;
import io.alrotia.upg.mvp.upgmain.UpgMainActivity;
import io.alrotia.upg.stub.GatewayStub;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartAndSignInTest {

    /**
     * Filled by launch, startGateway or signedIn, so that tearDown can stop it.
     */
    private final GatewayStub[] gateway = new GatewayStub[1];

    @After
    public void tearDown() {
        gateway[0].stop();
    }

    private SplashActivity launch(String latestVersion) throws Exception {
        // The seed data is read from the test resources and only latestVersion is changed, so the
        // version check sees the wanted value while the rest matches the other tests.
        JsonObject data = new Gson().fromJson(new InputStreamReader(
                GatewayStub.class.getResourceAsStream("/gateway-data.json"), StandardCharsets.UTF_8), JsonObject.class);
        data.addProperty("latestVersion", latestVersion);
        gateway[0] = new GatewayStub(0, data);
        // A bare Activity serves only as a context for pointAppAt. That call must run before
        // SplashActivity is built, so the splash's first request reaches the stub.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        AppTestSupport.pointAppAt(host, gateway[0].url());
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void launchGoesToSignIn() throws Exception {
        // With latestVersion 1.0 the splash goes straight to LoginActivity and shows no alert.
        next(launch("1.0"), LoginActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void launchPromptsForANewerVersionAndLaterGoesOn() throws Exception {
        SplashActivity splash = launch("1.2");
        // With 1.2 the splash shows the optional-update alert, and its negative button goes on to
        // sign-in.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.update_optional), shadowOf(prompt).getMessage().toString());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        next(splash, LoginActivity.class);
    }

    @Test
    public void signInShowsTodaysTotalsAndUnseenCount() throws Exception {
        UpgMainActivity main = AppTestSupport.signedIn(gateway);
        TextView total = main.findViewById(R.id.total_all);
        TextView count = main.findViewById(R.id.notification_count);
        waitFor(() -> total.getText().length() > 0 && count.getText().length() > 0);
        // Today's seed data gives 200.00 across two transactions, 150.00 of it on card, and no
        // unseen notifications.
        assertEquals("Today: 200.00 (2 transactions)", total.getText().toString());
        assertEquals("Card: 150.00", ((TextView) main.findViewById(R.id.total_card)).getText().toString());
        assertEquals("Unseen notifications: 0", count.getText().toString());
    }

    @Test
    public void wrongPasswordStaysWithTheMessage() throws Exception {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Here the stub is started alone, without signing in, and LoginActivity is built fresh.
        gateway[0] = AppTestSupport.startGateway(host);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.user_name, "merchant");
        type(login, R.id.password, "wrong");
        login.findViewById(R.id.sign_in).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong user name or password", ShadowToast.getTextOfLatestToast());
        // After a refusal the password field is cleared, no activity is started and the login
        // screen stays open.
        assertEquals("", ((TextView) login.findViewById(R.id.password)).getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void findingATransactionOpensItsReceipt() throws Exception {
        UpgMainActivity main = AppTestSupport.signedIn(gateway);
        type(main, R.id.transaction_id, "1000");
        main.findViewById(R.id.find_transaction).performClick();
        ReceiptActivity receipt = next(main, ReceiptActivity.class);
        String text = ((TextView) receipt.findViewById(R.id.receipt_text)).getText().toString();
        // The card number on the receipt appears in its masked form.
        assertTrue(text, text.contains("Amount: 150.00 EGP") && text.contains("Channel: Card")
                && text.contains("411111******1111") && text.contains("Transaction id: 1000"));
    }

    @Test
    public void changedPasswordSignsInAndAWrongOldOneIsRefused() throws Exception {
        UpgMainActivity main = AppTestSupport.signedIn(gateway);
        main.findViewById(R.id.open_change_password).performClick();
        UpdatePasswordActivity change = next(main, UpdatePasswordActivity.class);
        type(change, R.id.old_password, "not-it");
        type(change, R.id.new_password, "Fresh#2027");
        change.findViewById(R.id.update_password).performClick();
        // A wrong old password is refused with the message, and the screen stays open for another
        // try.
        waitFor(() -> "The old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());

        type(change, R.id.old_password, "Secret#2026");
        change.findViewById(R.id.update_password).performClick();
        waitFor(change::isFinishing);
        assertEquals(change.getString(R.string.upg_general_password_updated_message), ShadowToast.getTextOfLatestToast());
        // Signing in again with the new password shows that the gateway now holds it.
        AppTestSupport.signIn("merchant", "Fresh#2027");
    }
}
