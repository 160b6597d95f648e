/*
 * Resets the app's process-wide state and drives its screens under Robolectric. pointAppAt must
 * run before any screen uses the network: it empties the activity list, the secure preferences and
 * SessionManager's static fields, then rebuilds ApiClient's addresses from the new setting. The
 * other helpers idle the main looper between steps, because Robolectric runs queued main-thread
 * work only when the looper is idled. next and signIn chain these waits to follow the app from one
 * screen to the next.
 */
package io.alrotia.upg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.securepreferences.SecurePreferences;

import io.alrotia.upg.data.network.ApiClient;
import io.alrotia.upg.mvp.login.LoginActivity;
import io.alrotia.upg.mvp.upgmain.UpgMainActivity;
import io.alrotia.upg.stub.GatewayStub;
import io.alrotia.upg.util.SessionManager;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;

/**
 * Does the host's part for tests: points the app's IP_ADRESS setting at a gateway on 127.0.0.1
 * with a fresh session, and runs the main looper until a condition holds.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Clears the session and client the app keeps for its process, and sets IP_ADRESS to url. */
    public static void pointAppAt(Context context, String url) throws Exception {
        // ActivityUtils lists the activities once per process; a new test's are listed afresh
        Class<?> lifecycle = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl");
        // Both the list and the singleton field are private, so each is made accessible before the
        // list is read through INSTANCE.
        Field list = lifecycle.getDeclaredField("mActivityList");
        list.setAccessible(true);
        Field instance = lifecycle.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        ((List<?>) list.get(instance.get(null))).clear();
        // clear() also drops the store's own key, so the setting goes through a new store
        new SecurePreferences(context).edit().clear().commit();
        new SecurePreferences(context).edit().putString("IP_ADRESS", url).commit();
        // Nulling these static fields drops the session object and the tokens an earlier test left
        // in the process.
        for (String name : new String[]{"instance", "KeySavedToken", "KeyHashToken"}) {
            Field field = SessionManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        ApiClient.retrofit = null;
        ApiClient.HOST_IP_PORT = SessionManager.getInstance().getAppEnvironment();
        ApiClient.PAY_LINK_URL = ApiClient.HOST_IP_PORT + "/Cube/PayLink.svc/api/";
    }

    public static GatewayStub startGateway(Context context) throws Exception {
        // Port 0 lets the system pick a free port, and url() reports the port that was chosen.
        GatewayStub gateway = GatewayStub.start(0);
        pointAppAt(context, gateway.url());
        return gateway;
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is tested before the deadline, so a condition that already holds returns
        // after one idle. The 20 ms sleep gives the HTTP client's background threads time to
        // answer.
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

    /** Runs the main looper until every call of the app's client is answered and handled. */
    public static void waitForCalls() throws InterruptedException {
        // ApiClient.retrofit must be non-null here. A running count of 0 means no call is still on
        // a dispatcher thread, and the last idle runs whatever those calls posted to the main
        // looper.
        Dispatcher dispatcher = ((OkHttpClient) ApiClient.retrofit.callFactory()).dispatcher();
        waitFor(() -> dispatcher.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity that from starts, checks its class and brings it up. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        // The array lets the lambda keep the intent, because getNextStartedActivity takes each
        // started intent off the queue when it returns it.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!started[0].getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName());
        }
        // The activity is built from the intent that was actually started, so its extras reach it
        // as they would in the app.
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Signs the seed user in from the sign-in screen and returns the main screen. */
    public static UpgMainActivity signIn(String user, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.user_name, user);
        type(login, R.id.password, password);
        login.findViewById(R.id.sign_in).performClick();
        return next(login, UpgMainActivity.class);
    }

    /** A gateway on 127.0.0.1 with the app pointed at it, and the seed user signed in. */
    public static UpgMainActivity signedIn(GatewayStub[] gateway) throws Exception {
        // A plain Activity supplies the context pointAppAt needs before any app screen exists.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        gateway[0] = startGateway(host);
        return signIn("merchant", "Secret#2026");
    }
}
