/*
 * Checks what the app's Retrofit client adds to each request. A JDK HttpServer on a loopback port
 * records every JSON body and Authorization header and always answers success. setUp starts the
 * server before pointAppAt, so the app's base URL carries the server's port. send makes one
 * synchronous call and returns the body the server received for it.
 */
package io.alrotia.upg.data.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import io.alrotia.upg.AppTestSupport;
import io.alrotia.upg.data.network.model.LoginUpgMerchant;
import io.alrotia.upg.data.network.model.request.ReportRequest;
import io.alrotia.upg.util.SessionManager;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private HttpServer server;
    /**
     * Copy-on-write lists, because the server's handler thread adds to them while the test thread
     * reads.
     */
    private final List<JsonObject> bodies = new CopyOnWriteArrayList<>();
    private final List<String> tokens = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
            // String.valueOf turns a missing header into the text "null", which the first test
            // compares against.
            tokens.add(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
            byte[] answer = "{\"Success\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        AppTestSupport.pointAppAt(activity, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private JsonObject send(ReportRequest request) throws Exception {
        int before = bodies.size();
        // execute() is synchronous and the handler records the body before it answers, so the
        // count must have grown by exactly one when the call returns.
        ApiClient.getPayLinkInterface().FilterTransactions(request).execute();
        assertEquals(before + 1, bodies.size());
        return bodies.get(before);
    }

    /**
     * Stores in the session the merchant id, QR terminal id, primary flag, auth token, hash key
     * and logged-in flag that the signed requests are checked against.
     */
    private static void logIn(SessionManager session, String hashKey) {
        LoginUpgMerchant merchant = new LoginUpgMerchant();
        LoginUpgMerchant.PrimaryMerchantBean primary = new LoginUpgMerchant.PrimaryMerchantBean();
        primary.setMerchantId("MID7");
        merchant.setPrimaryMerchant(primary);
        LoginUpgMerchant.DigQrTerminalBean terminal = new LoginUpgMerchant.DigQrTerminalBean();
        terminal.setTerminalId("TQR9");
        merchant.setDigQrTerminal(terminal);
        merchant.setPrimaryMerchant(true);
        session.setEmpData(merchant);
        session.setKeySavedToken("token-1");
        session.setHashToken(hashKey);
        session.setLogin(true);
    }

    @Test
    public void signsLoggedInRequestsOnlyWithTheSessionKeyAndFields() throws Exception {
        ReportRequest request = new ReportRequest();
        request.setTrxnid("55");
        // Before logIn the request goes out as built: no merchant fields, no SecureHash and no
        // Authorization header.
        JsonObject anonymous = send(request);
        assertFalse(anonymous.has("SecureHash"));
        assertFalse(anonymous.has("MerchantId"));
        assertEquals("null", tokens.get(0));

        SessionManager session = SessionManager.getInstance();
        logIn(session, "key-one");
        JsonObject signed = send(request);
        assertEquals("MID7", signed.get("MerchantId").getAsString());
        assertEquals("TQR9", signed.get("TerminalId").getAsString());
        assertTrue(signed.get("IsPrimaryMerchant").getAsBoolean());
        // Only the length is checked, since the value follows the clock.
        assertEquals(12, signed.get("DateTimeLocalTrxn").getAsString().length());
        assertEquals("55", signed.get("TrxnId").getAsString());
        assertEquals("token-1", tokens.get(1));
        String hash = signed.get("SecureHash").getAsString();
        assertNotNull(hash);

        // The same request under a new key gives a different hash, so the key goes into the
        // signature.
        session.setHashToken("key-two");
        assertNotEquals(hash, send(request).get("SecureHash").getAsString());

        ReportRequest other = new ReportRequest();
        other.setTerminalId("T0002");
        JsonObject otherBody = send(other);
        assertEquals("T0002", otherBody.get("TerminalId").getAsString());
        // A different TerminalId changes the hash under the same key, so the request fields are
        // part of what is signed. The typed T0002 is kept rather than replaced by TQR9.
        assertNotEquals(send(request).get("SecureHash").getAsString(), otherBody.get("SecureHash").getAsString());
    }

    @Test
    public void withoutADigQrTerminalRequestsAreStillSignedForTheMerchant() throws Exception {
        SessionManager session = SessionManager.getInstance();
        logIn(session, "key-one");
        // Replacing the merchant data with JSON that has no DigQrTerminal leaves no QR terminal,
        // while the tokens and login flag from logIn stay.
        session.setEmpData(new Gson().fromJson("{\"PrimaryMerchant\":{\"MerchantId\":\"MID7\"},\"Terminals\":[],"
                + "\"TerminalWithTypes\":[{\"TerminalId\":\"T0002\",\"TerminalName\":\"Web shop\"}]}", LoginUpgMerchant.class));
        ReportRequest request = new ReportRequest();
        request.setTrxnid("55");
        assertEquals("MID7", send(request).get("MerchantId").getAsString());
    }

    /** Counts the connectivity events the app posts. */
    public static class Listener {
        final List<Object> events = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onNoConnectivity(ApiClient.NoConnectivityException event) {
            events.add(event);
        }
    }

    @Test
    public void aFailedCallPostsOneEventHoweverOftenItsMessageIsRead() throws Exception {
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        // Stopping the server first makes the call fail to connect, and the client reports that as
        // NoConnectivityException.
        server.stop(0);
        try {
            ApiClient.getPayLinkInterface().FilterTransactions(new ReportRequest()).execute();
            fail();
        } catch (ApiClient.NoConnectivityException e) {
            // as the screens' failure callbacks log it
            Log.e("ERRO", e.toString());
            // toString reads the message as well, and the single event counted below shows that
            // reading the message posts nothing further.
            assertEquals("No connectivity exception", e.getMessage());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        assertEquals(1, listener.events.size());
    }

    @Test
    public void keepsTokensInMemoryWhenTheKeyStoreCantBeUsed() {
        SessionManager session = SessionManager.getInstance();
        // The session pointAppAt left starts with no hash token, and both values set below must
        // read back from memory.
        assertEquals(null, session.getHashToken());
        session.setHashToken("hash-key");
        session.setKeySavedToken("auth-token");
        assertEquals("hash-key", session.getHashToken());
        assertEquals("auth-token", session.getKeySavedToken());
    }
}
