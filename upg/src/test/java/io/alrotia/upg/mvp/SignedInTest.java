/*
 * Gives each test a signed-in main screen over its own gateway stub, plus a check that an action
 * fails cleanly once the stub is stopped. signIn runs before each test and stopGateway after it,
 * so subclasses use main and gateway[0] freely, including for extra stops.
 */
package io.alrotia.upg.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.app.ProgressDialog;

import io.alrotia.upg.AppTestSupport;
import io.alrotia.upg.R;
import io.alrotia.upg.mvp.upgmain.UpgMainActivity;
import io.alrotia.upg.stub.GatewayStub;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test starts on the main screen, signed in as the seed user against a fresh gateway.
 */
public abstract class SignedInTest {

    /**
     * One-slot array so that AppTestSupport.signedIn can hand back the stub it starts.
     */
    protected final GatewayStub[] gateway = new GatewayStub[1];
    protected UpgMainActivity main;

    @Before
    public void signIn() throws Exception {
        main = AppTestSupport.signedIn(gateway);
    }

    /** With the gateway gone, the action's progress closes and the server error shows. */
    protected void failsUnreachable(Runnable action) throws InterruptedException {
        gateway[0].stop();
        // The count is taken before the action, so an earlier toast with the same error text
        // cannot satisfy the wait.
        int toasts = ShadowToast.shownToastCount();
        action.run();
        AppTestSupport.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(main.getString(R.string.error_server), ShadowToast.getTextOfLatestToast());
        Dialog latest = ShadowDialog.getLatestDialog();
        assertFalse(latest instanceof ProgressDialog && latest.isShowing());
    }

    @After
    public void stopGateway() {
        gateway[0].stop();
    }
}
