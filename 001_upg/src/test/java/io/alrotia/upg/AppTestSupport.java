package io.alrotia.upg;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.securepreferences.SecurePreferences;

import io.alrotia.upg.data.network.ApiClient;
import io.alrotia.upg.stub.GatewayStub;
import io.alrotia.upg.util.SessionManager;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part for tests: points the app's IP_ADRESS setting at a gateway on 127.0.0.1
 * with a fresh session, and runs the main looper until a condition holds.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Clears the session and client the app keeps for its process, and sets IP_ADRESS to url. */
    public static void pointAppAt(Context context, String url) throws Exception {
        new SecurePreferences(context).edit().clear().putString("IP_ADRESS", url).commit();
        for (String name : new String[]{"instance", "KeySavedToken", "KeyHashToken"}) {
            Field field = SessionManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        ApiClient.retrofit = null;
        ApiClient.HOST_IP_PORT = url;
        ApiClient.PAY_LINK_URL = url + "/Cube/PayLink.svc/api/";
    }

    public static GatewayStub startGateway(Context context) throws Exception {
        GatewayStub gateway = GatewayStub.start(0);
        pointAppAt(context, gateway.url());
        return gateway;
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}
