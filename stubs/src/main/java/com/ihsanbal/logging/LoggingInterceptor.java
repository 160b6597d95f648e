package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Stand-in for the logging library's interceptor (not served by the registries here). It adds the
 * headers given to addHeader to every request, and when loggable hands the logging on to okhttp's
 * HttpLoggingInterceptor, writing to android.util.Log under the request and response tags.
 */
public class LoggingInterceptor implements Interceptor {

    private final Map<String, String> headers;
    private final HttpLoggingInterceptor logger;

    private LoggingInterceptor(Builder builder) {
        headers = builder.headers;
        if (builder.loggable) {
            final String requestTag = builder.requestTag;
            final String responseTag = builder.responseTag;
            logger = new HttpLoggingInterceptor(message ->
                    Log.i(message.startsWith("<--") ? responseTag : requestTag, message));
            logger.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            logger = null;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.addHeader(header.getKey(), header.getValue());
        }
        Request withHeaders = request.build();
        if (logger == null) {
            return chain.proceed(withHeaders);
        }
        return logger.intercept(new Chain() {
            @Override public Request request() { return withHeaders; }
            @Override public Response proceed(Request r) throws IOException { return chain.proceed(r); }
            @Override public okhttp3.Connection connection() { return chain.connection(); }
            @Override public okhttp3.Call call() { return chain.call(); }
            @Override public int connectTimeoutMillis() { return chain.connectTimeoutMillis(); }
            @Override public Chain withConnectTimeout(int t, java.util.concurrent.TimeUnit u) { return chain.withConnectTimeout(t, u); }
            @Override public int readTimeoutMillis() { return chain.readTimeoutMillis(); }
            @Override public Chain withReadTimeout(int t, java.util.concurrent.TimeUnit u) { return chain.withReadTimeout(t, u); }
            @Override public int writeTimeoutMillis() { return chain.writeTimeoutMillis(); }
            @Override public Chain withWriteTimeout(int t, java.util.concurrent.TimeUnit u) { return chain.withWriteTimeout(t, u); }
        });
    }

    public static class Builder {
        private boolean loggable;
        private String requestTag = "Request";
        private String responseTag = "Response";
        private final Map<String, String> headers = new LinkedHashMap<>();

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        /** Only Level.BODY exists here: bodies and headers are logged. */
        public Builder setLevel(Level level) {
            return this;
        }

        public Builder request(String tag) {
            requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            responseTag = tag;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
