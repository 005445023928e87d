/*
 * Holds per-request HTTP settings: headers kept in insertion order, and connect, read and write
 * timeouts that each default to 60. The timeout setters return this so calls can be chained. The
 * header methods work on the live map, not on a copy.
 */
package app.event.http;

import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;
import com.qds.h.StringDecoder;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpOptions {
    /**
     * LinkedHashMap keeps headers in first-insertion order. Putting an existing name replaces its
     * value but keeps its place.
     */
    public Map<String, String> headers = new LinkedHashMap<String, String>();
    public int connectTimeout = 60;
    public int readTimeout = 60;
    public int writeTimeout = 60;

    public HttpOptions() {

    }

    public String getHeader(String key) {
        return headers.get(key);
    }

    public HttpOptions setWriteTimeout(int timeout) {
        writeTimeout = timeout;
        return this;
    }

    public HttpOptions setReadTimeout(int timeout) {
        readTimeout = timeout;
        return this;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void putHeader(String name, String value) {
        this.headers.put(name, value);
    }

    public HttpOptions setConnectTimeout(int seconds) {
        this.connectTimeout = seconds;
        return this;
    }

    /**
     * A null argument is ignored and the current map kept. Otherwise the given map is used
     * directly, so later changes by the caller show here.
     */
    public void setHeaders(Map<String, String> headers) {
        if (headers != null) this.headers = headers;
    }

    @Override
    public String toString() {
        // Builds the text from labels and fields, then passes the write timeout and the closing
        // brace to StringBuilderHelper to finish.
        return StringBuilderHelper.finishWithInt(new StringBuilder()
                .append(StringDecoder.decodeString(new byte[]{}, 69)).append(connectTimeout)
                .append(Base64Decryptor.decodeString(new byte[]{}, 227)).append(headers)
                .append(StringDecoder.decodeString(new byte[]{}, 144))
                .append(readTimeout)
                .append(StringDecoder.decodeString(new byte[]{}, 188)), writeTimeout, '}');
    }
}
