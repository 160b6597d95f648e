/*
 * Builds one shared Retrofit client for the PayLink service and hands out ApiInterface proxies
 * from it. getClient creates the OkHttp stack on first use, in this order: a header interceptor, a
 * body logger that logs only in debug builds, and a connectivity interceptor. For logged-in
 * sessions with a saved token, the header interceptor rewrites the JSON body with merchant fields
 * and a secure hash. The connectivity interceptor turns a missing network or a transport failure
 * into NoConnectivityException and posts events on the default EventBus. The host comes from
 * SessionManager's stored environment, and once built, the static retrofit instance is returned
 * for every later call whatever URL is passed.
 */
package io.alrotia.upg.data.network;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;

import io.alrotia.upg.constant.AppFlavor;
import io.alrotia.upg.data.network.model.request.BaseRequest;
import io.alrotia.upg.util.BuildUtil;
import io.alrotia.upg.util.HashCreator;
import io.alrotia.upg.util.NetworkUtil;
import io.alrotia.upg.util.PackageInfoUtil;
import io.alrotia.upg.util.SessionManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * getClient builds only while this is null and returns the same instance afterwards.
     */
    public static Retrofit retrofit = null;
    /**
     * Read from SessionManager at class load, then read again inside getClient on the first build.
     */
    public static String HOST_IP_PORT = SessionManager.getInstance().getAppEnvironment();
    public static String PAY_LINK_URL = HOST_IP_PORT + "/Cube/PayLink.svc/api/";

    /**
     * Each call creates a new proxy, but all proxies share the single cached Retrofit and its
     * interceptors.
     */
    public static ApiInterface getPayLinkInterface() {
        return getClient(PAY_LINK_URL).create(ApiInterface.class);
    }


    private static Retrofit getClient(final String baseUrl) {
        // The top activity at the time of the first build gives the version header; the
        // connectivity interceptor keeps only its application context.
        Context context = ActivityUtils.getTopActivity();
        // Only the first call builds, so the interceptors capture this sessionManager and context
        // once and keep them for the life of the process.
        if (retrofit == null) {
            SessionManager sessionManager = SessionManager.getInstance();
            // Picks up the environment stored at first use instead of the one seen at class load.
            HOST_IP_PORT = sessionManager.getAppEnvironment();
            PAY_LINK_URL = HOST_IP_PORT + "/Cube/PayLink.svc/api/";

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    Request.Builder requestBuilder = null;
                    RequestBody requestBody = request.body();
                    // Both conditions are needed; without a token or a login the request keeps its
                    // original body and gets no Authorization header.
                    if (sessionManager.getKeySavedToken() != null && sessionManager.isLogin()) {
                        // signed requests get the secure hash and the auth token
                        requestBody = processApplicationJsonRequestBody(requestBody);
                        if (requestBody != null) {

                            // addHeader appends, so a request that already carries one of these
                            // names leaves with two values for it.
                            requestBuilder = request.newBuilder()
                                    .addHeader("Accept-Language", sessionManager.getLang())
                                    .addHeader("Authorization", sessionManager.getKeySavedToken())
                                    .addHeader("ProductId", AppFlavor.VPOS);
                        }

                    } else {
                        // Anonymous requests get only the product and language headers, and their
                        // body passes through unchanged.
                        requestBuilder = request.newBuilder()
                                .addHeader("ProductId", AppFlavor.VPOS)
                                .addHeader("Accept-Language", sessionManager.getLang());
                    }

                    // Every request leaves as a POST with the possibly rewritten body, whatever
                    // method it was built with; all ApiInterface endpoints are POST.
                    request = requestBuilder.post(requestBody).build();

                    return chain.proceed(request);
                }
            });


            // No HTTP cache, so each call goes to the server.
            httpClient.cache(null);
            // Reads and writes may wait up to 100 seconds and connecting up to 40 before OkHttp
            // fails the call.
            httpClient.readTimeout(100, TimeUnit.SECONDS);
            httpClient.connectTimeout(40, TimeUnit.SECONDS);
            httpClient.writeTimeout(100, TimeUnit.SECONDS);
            // Added after the header interceptor, so the logged request already shows the signed
            // body and the added headers.
            httpClient.addInterceptor(new LoggingInterceptor.Builder()
                    .loggable(BuildUtil.isAppDebug())
                    .setLevel(Level.BODY)
                    .request("Request")
                    .response("Response")
                    .addHeader("version", PackageInfoUtil.getAppVersionNumber(context))
                    .build());
            // Last in the chain, so the connectivity check runs right before the network call.
            httpClient.addInterceptor(new ConnectivityInterceptor(context));

            OkHttpClient client = httpClient.build();

            // Gson turns request models into JSON bodies, which the header interceptor then parses
            // back to add the signed fields.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .client(client)
                    .build();
        }
        return retrofit;
    }


    /**
     * Writes the body into an Okio buffer and reads it as UTF-8. A null body gives "" and a write
     * failure gives the fixed text "did not work"; neither is JSON, so both make
     * processApplicationJsonRequestBody return null.
     */
    private static String bodyToString(final RequestBody requestBody) {
        try {
            final Buffer buffer = new Buffer();
            if (requestBody != null)
                requestBody.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }


    /**
     * Parses the body twice. The JSONObject keeps every original field, and the Gson BaseRequest
     * gives HashCreator typed fields to hash. The five merchant and hash keys are then put into
     * the JSONObject, replacing any values already there. Text that is not a JSON object ends in
     * the catch and returns null.
     */
    private static RequestBody processApplicationJsonRequestBody(RequestBody requestBody) {
        String customReq = bodyToString(requestBody);
        try {
            JSONObject obj = new JSONObject(customReq);
            Gson gson = new Gson();
            BaseRequest baseRequest = gson.fromJson(customReq, BaseRequest.class);
            // The hash is stored on the model before the fields are copied out, so SecureHash in
            // the body is the value just computed.
            baseRequest.setSecureHash(HashCreator.createHashData(baseRequest));
            obj.put("MerchantId", baseRequest.getMerchantId());
            obj.put("TerminalId", baseRequest.getTerminalId());
            obj.put("IsPrimaryMerchant", baseRequest.isPrimaryMerchant());
            obj.put("DateTimeLocalTrxn", baseRequest.getDateTimeLocalTrxn());
            obj.put("SecureHash", baseRequest.getSecureHash());

            // requestBody is non-null here, since a null body becomes "" and fails parsing above;
            // its original content type is kept.
            return RequestBody.create(requestBody.contentType(), obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Package-private helper for ConnectivityInterceptor.
     */
    static boolean isOnline(Context context) {
        return NetworkUtil.isInternetAvailable(context);
    }


    /**
     * Reading the message posts nothing: the interceptor posts one event before it throws.
     */
    public static class NoConnectivityException extends IOException {
        /**
         * Fixed message; the exception carries no cause from the failure it replaces.
         */
        @Override
        public String getMessage() {
            return "No connectivity exception";
        }
    }


    private static class ConnectivityInterceptor implements Interceptor {
        private Context mContext;

        ConnectivityInterceptor(Context context) {
            // A null context stays null and is passed as null to NetworkUtil.
            mContext = context == null ? null : context.getApplicationContext();
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            // When offline, one event is posted and the call fails before any network attempt.
            if (!isOnline(mContext)) {
                EventBus.getDefault().post(new NoConnectivityException());
                throw new NoConnectivityException();
            }
            Response response = null;
            try {
                response = chain.proceed(chain.request());
            } catch (Exception io) {
                io.printStackTrace();
                EventBus.getDefault().post(new NoConnectivityException());
                throw new NoConnectivityException();
            }
            // A 401, like any other status outside 2xx, posts both events once. The response is
            // still returned to the caller.
            if (response.code() == 401) {
                EventBus.getDefault().post(new NoConnectivityException());

                EventBus.getDefault().post("OTHER");

            } else if (!response.isSuccessful()) {
                EventBus.getDefault().post(new NoConnectivityException());

                EventBus.getDefault().post("OTHER");
            }


            return response;
        }
    }


}
