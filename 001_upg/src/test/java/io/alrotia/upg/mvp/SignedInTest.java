package io.alrotia.upg.mvp;

import io.alrotia.upg.AppTestSupport;
import io.alrotia.upg.mvp.upgmain.UpgMainActivity;
import io.alrotia.upg.stub.GatewayStub;

import org.junit.After;
import org.junit.Before;

/**
 * Each test starts on the main screen, signed in as the seed user against a fresh gateway.
 */
public abstract class SignedInTest {

    protected final GatewayStub[] gateway = new GatewayStub[1];
    protected UpgMainActivity main;

    @Before
    public void signIn() throws Exception {
        main = AppTestSupport.signedIn(gateway);
    }

    @After
    public void stopGateway() {
        gateway[0].stop();
    }
}
