/*
 * Stands in for LoggingInterceptor, the HTTP logging interceptor of the library of that name,
 * which is not served on Maven Central. An okhttp3 Interceptor that writes each call to the Android log
 * (tag "HttpLog", at the priority given by log, an android.util.Log constant) as much as its Level
 * says; Level.NONE passes calls through without logging. Only the members RetrofitManager uses.
 */
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public final class LoggingInterceptor implements Interceptor {

    private static final String TAG = "HttpLog";
    private static final long MAX_BODY = 1024 * 1024;

    private final Level level;
    private final int priority;

    private LoggingInterceptor(Builder builder) {
        this.level = builder.level;
        this.priority = builder.type;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        StringBuilder out = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (level != Level.BASIC) {
            appendHeaders(out, request.headers());
        }
        RequestBody body = request.body();
        if (level == Level.BODY && body != null) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            out.append('\n').append(buffer.readUtf8());
        }
        Log.println(priority, TAG, out.toString());

        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long ms = (System.nanoTime() - start) / 1_000_000;
        out = new StringBuilder("<-- ").append(response.code()).append(' ').append(response.request().url())
                .append(" (").append(ms).append(" ms)");
        if (level != Level.BASIC) {
            appendHeaders(out, response.headers());
        }
        if (level == Level.BODY) {
            out.append('\n').append(response.peekBody(MAX_BODY).string());
        }
        Log.println(priority, TAG, out.toString());
        return response;
    }

    private static void appendHeaders(StringBuilder out, Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            out.append('\n').append(headers.name(i)).append(": ").append(headers.value(i));
        }
    }

    public static final class Builder {
        private Level level = Level.BASIC;
        private int type = Log.INFO;

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /** The Android log priority to write at (android.util.Log.VERBOSE .. ASSERT). */
        public Builder log(int type) {
            this.type = type;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
