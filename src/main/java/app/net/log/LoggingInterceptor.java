/*
 * OkHttp interceptor that can put configured headers on each request and log requests and
 * responses through AdDislikeListener. Builder holds the settings (headers, tags, sink, type,
 * level and body flag), and build2 copies only the body flag into the interceptor. intercept first
 * rebuilds the request with the extra headers, then returns early unless body logging is on and
 * the level is not NONE. Otherwise it logs the request, times the call, and logs the response,
 * rebuilding the response with a new body when its subtype matches one of the decoded strings.
 */
package app.net.log;

import android.text.TextUtils;

import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {
    /**
     * Kept by reference, so later changes to the Builder's headers, level or tags affect this
     * interceptor; only the body flag is copied.
     */
    private Builder builder;
    private boolean logBodies;

    public static class Builder {
        /**
         * Static, so setDefaultTag changes the fallback tag for every Builder, not just this one.
         */
        private static String defaultTag = StringDecoder.decodeString(new byte[0], 3);
        private boolean logBody;
        private LogSink sink;
        private String requestTag;
        private String responseTag;
        private int type = 4;
        private LogLevel level = LogLevel.DEFAULT;
        private Headers.Builder headers = new Headers.Builder();

        public static boolean isLogBody(Builder builder) {
            return builder.logBody;
        }

        public Builder setDefaultTag(String defaultTag) {
            this.defaultTag = defaultTag;
            return this;
        }

        public Builder setRequestTag(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder setLogBody(boolean logBody) {
            this.logBody = logBody;
            return this;
        }

        public Builder setResponseTag(String tag) {
            this.responseTag = tag;
            return this;
        }

        public Builder addHeader(String key, String value) {
            // set replaces any earlier value for the same name instead of adding a second one.
            this.headers.set(key, value);
            return this;
        }

        public Headers buildHeaders() {
            return this.headers.build();
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * Falls back to the shared default tag when the request or response tag is null or empty.
         */
        public String getTag(boolean isResponse) {
            if (isResponse) {
                return TextUtils.isEmpty(this.responseTag) ? this.defaultTag : this.responseTag;
            }
            return TextUtils.isEmpty(this.requestTag) ? this.defaultTag : this.requestTag;
        }

        public Builder setLevel(LogLevel level) {
            this.level = level;
            return this;
        }

        public Builder setSink(LogSink sink) {
            this.sink = sink;
            return this;
        }

        public int getType() {
            return this.type;
        }

        public LogLevel getLevel() {
            return this.level;
        }

        public LogSink getSink() {
            return this.sink;
        }

        public LoggingInterceptor build2() {
            return new LoggingInterceptor(this);
        }
    }

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
        this.logBodies = Builder.isLogBody(builder);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // buildHeaders builds a fresh Headers object on each call.
        if (this.builder.buildHeaders().size() > 0) {
            Headers headers = request.headers();
            Iterator<String> names = headers.names().iterator();
            Request.Builder newBuilder = request.newBuilder();
            // Starts from the configured headers, then adds back every original header by name; a
            // name also set here ends up with both values, and for a name with several values only
            // the last one, as returned by headers.get, is added back.
            newBuilder.headers(this.builder.buildHeaders());
            while (names.hasNext()) {
                String name = names.next();
                newBuilder.addHeader(name, headers.get(name));
            }
            request = newBuilder.build();
        }
        // Without body logging, or at level NONE, the call proceeds with only the header change
        // and nothing is logged.
        if (!this.logBodies || this.builder.getLevel() == LogLevel.NONE) {
            return chain.proceed(request);
        }
        RequestBody body = request.body();
        ResponseBody responseBody = null;
        // A request with no body, or whose body has no content type, has a null subtype and goes
        // to logRequest.
        MediaType contentType = body != null ? request.body().contentType() : null;
        String subtype = contentType != null ? contentType.subtype() : null;
        // When the subtype contains one of the four decoded strings, logRequestBody is used
        // instead of logRequest.
        if (subtype == null || !(subtype.contains(StringDecoder.decodeString(new byte[0], 60)) || subtype.contains(StringDecoder.decodeString(new byte[0], 145)) || subtype.contains(Base64Decryptor.decodeString(new byte[0], 95)) || subtype.contains(Base64Decryptor.decodeString(new byte[0], 90)))) {
            AdDislikeListener.logRequest(this.builder, request);
        } else {
            AdDislikeListener.logRequestBody(this.builder, request);
        }
        // The measured time covers only chain.proceed.
        long nanoTime = System.nanoTime();
        Response proceed = chain.proceed(request);
        List<String> list = new ArrayList<>();
        // The request tag is treated as a Request whose URL's encoded path segments go to the
        // response loggers; without a tag the list stays empty.
        if (request.tag() != null) {
            list = ((Request) request.tag()).url().encodedPathSegments();
        }
        // For example, 250,000,000 ns elapsed gives 250 ms.
        long millis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - nanoTime);
        String headers2 = proceed.headers().toString();
        int code = proceed.code();
        boolean isSuccessful = proceed.isSuccessful();
        ResponseBody body2 = proceed.body();
        MediaType contentType2 = body2.contentType();
        String subtype2 = contentType2 != null ? contentType2.subtype() : null;
        // A matching body is read in full, formatted and logged, and the response is rebuilt with
        // the formatted text because string() consumes the original body.
        if (subtype2 != null && (subtype2.contains(Base64Decryptor.decodeString(new byte[0], 216)) || subtype2.contains(Base64Decryptor.decodeString(new byte[0], 19)) || subtype2.contains(Base64Decryptor.decodeString(new byte[0], 11)) || subtype2.contains(StringDecoder.decodeString(new byte[0], 243)))) {
            try {
                String formatBody = AdDislikeListener.formatBody(body2.string());
                AdDislikeListener.logResponse(this.builder, millis, isSuccessful, code, headers2, formatBody, list);
                responseBody = ResponseBody.create(contentType2, formatBody);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return proceed.newBuilder().body(responseBody).build();
        }
        // Other responses are logged without reading their body and returned unchanged.
        AdDislikeListener.logResponseHeaders(this.builder, millis, isSuccessful, code, headers2, list);
        return proceed;
    }
}
