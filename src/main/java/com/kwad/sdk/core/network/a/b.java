/*
 * Performs blocking HTTP requests over HttpURLConnection and packages each outcome in a c_2
 * holding a status code, a copy of it in awC, a body or message in awE, and any caught exception
 * in awD. Both doPost overloads build a body string and pass it to one private sender, and doGet
 * uses the chunked reader. Those two methods catch every Exception and hand it to the shared
 * failure filler, so callers get a result instead of a throw. downloadUrlToStream instead streams
 * the response, reports progress to an AdHttpResponseListener, and lets IOException escape.
 */
package com.kwad.sdk.core.network.a;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.network.c_2;
import com.kwad.sdk.core.network.e;
import com.kwad.sdk.core.network.p;
import com.kwad.sdk.core.network.r;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.h;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.bo;
import com.qds.h.StringDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import app.strings.builder.StringBuilderHelper;
import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class b {
    /**
     * Uses 5-second connect and read timeouts with caching off, and isJson picks one of two fixed
     * request header pairs. Caller headers are applied after that pair, so a caller entry with the
     * same name replaces it. The body is read only on status 200. For any other status, awE keeps
     * whatever value c_2 starts with.
     */
    private static c_2 a(String url, Map<String, String> headers, String body, boolean isJson) {
        c_2 result = new c_2();
        HttpURLConnection conn = null;
        OutputStream os = null;
        try {
            URL realUrl = new URL(url);
            conn = (HttpURLConnection) realUrl.openConnection();
            r.wrapHttpURLConnection(conn);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod(Base64Decryptor.decodeString(new byte[]{}, 165));
            if (isJson) {
                conn.setRequestProperty(StringDecoder.decodeString(new byte[]{}, 138), Base64Decryptor.decodeString(new byte[]{}, 71));
            } else {
                conn.setRequestProperty(Base64Decryptor.decodeString(new byte[]{}, 194), Base64Decryptor.decodeString(new byte[]{}, 223));
            }
            p.b(conn);
            a(conn, headers);
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setUseCaches(false);
            conn.connect();
            // A null or empty body skips the output stream, so the request is sent with no body.
            // getBytes() encodes with the platform default charset.
            if (!TextUtils.isEmpty(body)) {
                os = conn.getOutputStream();
                os.write(body.getBytes());
                os.flush();
            }
            int respCode = conn.getResponseCode();
            result.code = respCode;
            result.awC = respCode;
            if (result.code == 200) {
                result.awE = a(conn.getInputStream());
            }
        } catch (Exception e) {
            a(result, e);
        } finally {
            IoUtils.closeQuietly(conn);
            IoUtils.closeQuietly(os);
        }
        return result;
    }

    /**
     * Here the caller headers are set first and the fixed method and header afterwards, so a
     * caller value under that fixed name is overwritten. No timeouts are set. The status is not
     * checked before reading. For error statuses, HttpURLConnection.getInputStream throws, and the
     * catch turns that into a failure result. With readBody false, awE becomes the empty string.
     */
    public static c_2 a(String url, Map<String, String> headers, boolean readBody) {
        c_2 result = new c_2();
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            URL realUrl = new URL(url);
            conn = (HttpURLConnection) realUrl.openConnection();
            r.wrapHttpURLConnection(conn);
            a(conn, headers);
            conn.setRequestMethod(Base64Decryptor.decodeString(new byte[]{}, 240));
            conn.setRequestProperty(Base64Decryptor.decodeString(new byte[]{}, 88), StringDecoder.decodeString(new byte[]{}, 119));
            p.b(conn);
            result.code = conn.getResponseCode();
            result.awC = result.code;
            StringBuilder sb = new StringBuilder();
            if (readBody) {
                is = conn.getInputStream();
                byte[] buf = new byte[1024];
                while (true) {
                    int len = is.read(buf);
                    if (len == -1) {
                        break;
                    }
                    sb.append(new String(buf, 0, len));
                }
            }
            result.awE = sb.toString();
        } catch (Exception e) {
            a(result, e);
        } finally {
            IoUtils.closeQuietly(conn);
            IoUtils.closeQuietly(is);
        }
        return result;
    }

    /**
     * Reads the whole stream through h.c and closes the stream in every case. On IOException it
     * returns null rather than throwing.
     */
    private static String a(InputStream inputStream) {
        try {
            return h.c(inputStream);
        } catch (IOException e) {
            Logger2.printStackTraceOnly(e);
            return null;
        } finally {
            IoUtils.closeQuietly(inputStream);
        }
    }

    /**
     * If no status was received (code still 0), awC becomes -1; otherwise it keeps the real
     * status. For example, a body read that fails after a 200 leaves awC at 200. code is then
     * overwritten with a fixed error code: one for timeouts, another for everything else. The
     * generic message has the exception text from bo.t appended.
     */
    private static void a(@NonNull c_2 result, Exception exception) {
        int i = result.code;
        result.awC = i == 0 ? -1 : i;
        result.awD = exception;
        String msg;
        if (exception instanceof SocketTimeoutException) {
            e errorException = e.awF;
            result.code = errorException.errorCode;
            msg = errorException.msg;
        } else {
            result.code = e.awG.errorCode;
            msg = e.awG.msg + StringDecoder.decodeString(new byte[]{}, 147) + bo.t(exception);
        }
        result.awE = msg;
        // The stack trace is logged only when this global flag is set.
        if (com.kwad.framework.a.a_2.md) {
            Logger2.printStackTraceOnly(exception);
        }
    }

    /**
     * A null map or connection does nothing. Each entry replaces any earlier value for the same
     * key.
     */
    private static void a(HttpURLConnection conn, Map<String, String> headers) {
        if (headers == null || conn == null) {
            return;
        }
        for (Map.Entry<String, String> next : headers.entrySet()) {
            conn.setRequestProperty(next.getKey(), next.getValue());
        }
    }

    // Parses the first value of the matching response header as a long; -1 if absent or invalid.
    private static long c(HttpURLConnection connection) {
        // Only the received key is lowercased before comparing, so the decoded name must already
        // be lowercase to match. The null key that HttpURLConnection uses for the status line is
        // skipped. An unparseable value does not stop the loop, so later matching entries are
        // still tried.
        String headerName = StringDecoder.decodeString(new byte[]{}, 86);
        Map<String, List<String>> headers = connection.getHeaderFields();
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            String key = entry.getKey();
            if (key != null && headerName.equals(key.toLowerCase())) {
                try {
                    return Long.parseLong(entry.getValue().get(0));
                } catch (Throwable th) {
                }
            }
        }
        return -1;
    }

    /**
     * Always reads the body, and relies on the GET path's missing status check.
     */
    public static c_2 doGet(String url, Map<String, String> headers) {
        return a(url, headers, true);
    }

    /**
     * A null params map gives a null body, and an empty map gives an empty string. In both cases
     * nothing is written. Values go through encode, but keys are appended unencoded. Each pair is
     * followed by the decoded delimiter.
     */
    public static c_2 doPost(String url, Map<String, String> headers, Map<String, String> params) {
        StringBuilder builder;
        String postBodyString = null;
        if (params != null) {
            builder = new StringBuilder();
            for (Map.Entry<String, String> element : params.entrySet()) {
                String encodedValue = encode(element.getValue());
                builder.append(element.getKey());
                StringBuilderHelper.appendDecoded(new byte[]{}, 248, builder, encodedValue);
                builder.append(Base64Decryptor.decodeString(new byte[]{}, 205));
            }
            // Drop the trailing separator
            postBodyString = builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";
        }
        return a(url, headers, postBodyString, false);
    }

    /**
     * A null JSONObject yields a null body and therefore no body is written.
     */
    public static c_2 doPost(String url, Map<String, String> headers, JSONObject param) {
        String paramStr = null;
        if (param != null) {
            paramStr = param.toString();
        }
        return a(url, headers, paramStr, true);
    }

    /**
     * Returns true on normal completion and never returns false. Exceptions propagate after the
     * finally block, and then notifyResponseEnd is not called. Connect timeout is 10 s and read
     * timeout is 120 s.
     */
    public static boolean downloadUrlToStream(String url, OutputStream outputStream, long maxSize, AdHttpResponseListener responseListener) throws IOException {
        URL realURL;
        HttpURLConnection conn = null;
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        try {
            realURL = new URL(url);
            conn = (HttpURLConnection) realURL.openConnection();
            r.wrapHttpURLConnection(conn);

            AdHttpResponseHelper.notifyResponseStart(responseListener);

            conn.setRequestProperty(StringDecoder.decodeString(new byte[]{}, 152), Base64Decryptor.decodeString(new byte[]{}, 156));

            conn.setConnectTimeout(10000);
            conn.setReadTimeout(120000);
            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setRequestProperty(Base64Decryptor.decodeString(new byte[]{}, 14), Base64Decryptor.decodeString(new byte[]{}, 163));
            conn.setRequestProperty(Base64Decryptor.decodeString(new byte[]{}, 152), StringDecoder.decodeString(new byte[]{}, 215));
            p.b(conn);
            // Calling c here makes getHeaderFields perform the connection. When the length header
            // is missing, fileLength is -1 and is passed unchanged to progress callbacks.
            long fileLength = c(conn);
            bis = new BufferedInputStream(conn.getInputStream());
            long count = 0;
            byte[] buf = new byte[1024];
            // When maxSize is positive, the data is only counted and never written to
            // outputStream, and the listener's return value is ignored. With maxSize 1500, reads
            // of 1024 then 2048 cumulative bytes exceed it and stop the loop.
            if (maxSize > 0) {
                while (true) {
                    int n = bis.read(buf);
                    if (n == -1) {
                        break;
                    }
                    count += (long) n;
                    AdHttpResponseHelper.notifyResponseProgress(responseListener, count, fileLength);
                    if (count > maxSize) {
                        break;
                    }
                }
            } else if (maxSize < 0) {
                if (outputStream != null) {
                    bos = new BufferedOutputStream(outputStream);
                }
                while (true) {
                    int n = bis.read(buf);
                    if (n == -1) {
                        break;
                    }
                    if (bos != null) {
                        bos.write(buf, 0, n);
                    }
                    count += (long) n;
                    if (AdHttpResponseHelper.notifyResponseProgress(responseListener, count, fileLength)) {
                        break;
                    }
                }
                if (bos != null) {
                    bos.flush();
                }
            }
            AdHttpResponseHelper.notifyResponseEnd(responseListener);
            return true;
        } finally {
            // Closing the BufferedOutputStream also closes the caller's outputStream.
            IoUtils.closeQuietly(bos);
            IoUtils.closeQuietly(bis);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Null or empty input returns an empty string. If the decoded charset name is unsupported, the
     * exception is logged and an empty string is returned.
     */
    private static String encode(String param) {
        if (TextUtils.isEmpty(param)) {
            return "";
        }
        try {
            return URLEncoder.encode(param, StringDecoder.decodeString(new byte[]{}, 240));
        } catch (UnsupportedEncodingException e) {
            Logger2.printStackTrace(e);
        }
        return "";
    }
}
