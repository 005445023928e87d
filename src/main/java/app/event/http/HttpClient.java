/*
 * Gives callers blocking and callback-style HTTP calls, building OkHttp request bodies and passing
 * them to the HttpClientManager singleton. Blocking POSTs with a JSON, string or byte body go
 * through postBodySync, which logs the URL and body before sending. postForm calls the manager
 * directly, so it is not logged. The postFormAsync, postMapAsJsonAsync and postJsonBodyAsync
 * methods run the blocking call on BackgroundExecutor and then deliver the result on the main
 * thread through MainHandler. The other async methods leave threading to the manager's own async
 * methods. The HttpOptions config supplies only the extra headers used by buildHeaders.
 */
package app.event.http;

import android.text.TextUtils;
import android.util.Log;

import com.qds.h.StringDecoder;

import app.strings.builder.StringBuilderHelper;
import app.strings.codec.base64.Base64Decryptor;
import app.sdk.core.base.task.BackgroundExecutor;
import app.device.util.MainHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class HttpClient {

    private okhttp3.OkHttpClient okHttpClient;

    /**
     * 配置
     */
    private HttpOptions config;

    public HttpClient() {
        config = new HttpOptions();
        setUp();
    }

    public HttpClient(HttpOptions config) {
        this.config = config;
        setUp();
    }

    //  initilize
    private void setUp() {
        // The call is made only for its side effect; the returned manager is not stored, and every
        // request fetches it again.
        HttpClientManager.getInstance();
    }

    //  post 同步请求
    private HttpTask postBodySync(String url, okhttp3.RequestBody body) {
        StringBuilder builder = new StringBuilder();
        // The log text is built from a decoded prefix, the URL, a decoded separator and
        // body.toString().
        StringBuilderHelper.append(new byte[]{}, 201, builder, url);
        String message = builder.append(Base64Decryptor.decode(new byte[]{}, 21)).append(body.toString())
                .toString();
        Log.i(Base64Decryptor.decode(new byte[]{}, 150), message);
        return HttpClientManager.getInstance().postBodySync(url, body);
    }

    //  拼接url和参数
    public static String buildUrl(String url, Map<String, String> params) {
        // Both a null map and an empty map return url unchanged. Keys and values are appended as
        // given, without escaping, in the map's iteration order.
        if (params == null)
            return url;
        StringBuilder sb = new StringBuilder(url);
        boolean isParam = true;
        for (Map.Entry<String, String> param : params.entrySet()) {
            // For a URL without the decoded prefix and entries a=1 and b=2, the result is url +
            // prefix + "a" + first pair separator + "1", then second joiner + "b" + second pair
            // separator + "2". If the URL already contains the prefix, every entry uses the second
            // joiner, because isParam stays true and the check fails each time.
            if (isParam) {
                String prefix = Base64Decryptor.decode(new byte[]{}, 136);
                if (!url.contains(prefix)) {
                    sb.append(prefix)
                            .append(param.getKey())
                            .append(StringDecoder.decode(new byte[]{}, 185))
                            .append(param.getValue());
                    isParam = false;
                    continue;
                }
            }
            sb.append(Base64Decryptor.decode(new byte[]{}, 111))
                    .append(param.getKey())
                    .append(StringDecoder.decode(new byte[]{}, 30))
                    .append(param.getValue());
        }
        return sb.toString();
    }

    /**
     * 表单post
     *
     * @param url    请求地址
     * @param params 请求参数
     * @return 响应
     */
    public HttpTask postForm(String url, Map<String, String> params) {
        // A null map becomes empty, so an empty form is sent instead of failing in the loop.
        if (params == null) {
            params = new HashMap<>();
        }
        okhttp3.FormBody.Builder formBody = new okhttp3.FormBody.Builder();
        for (Map.Entry<String, String> entity : params.entrySet()) {
            String key = entity.getKey();
            String value = entity.getValue();
            // Entries whose key or value is null or empty are dropped silently; TextUtils.isEmpty
            // treats null as empty.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                formBody.add(key, value);
            }
        }
        return HttpClientManager.getInstance().postBodySync(url, formBody.build());
    }

    /**
     * 对map转换成json，同步post请求
     *
     * @param url    请求地址
     * @param params 请求参数
     * @return 响应
     */
    public HttpTask postMapAsJson(String url, Map<String, String> params) {
        // Every value is a String, so every field becomes a JSON string.
        String json = new JSONObject(params).toString();
        return postJsonBody(url, json);
    }

    /**
     * 添加静态头部
     *
     * @return okhttp中的header
     */
    public okhttp3.Headers buildHeaders() {
        // The configured headers come first, then one fixed decoded pair. Headers.Builder.add
        // keeps duplicates, so a configured header with the same name gives two entries.
        okhttp3.Headers.Builder headerBuilder = new okhttp3.Headers.Builder();
        Set<String> keys = config.getHeaders().keySet();
        for (String k : keys) {
            headerBuilder.add(k, config.getHeaders().get(k));
        }
        headerBuilder.add(Base64Decryptor.decode(new byte[]{}, 116),
                Base64Decryptor.decode(new byte[]{}, 105));
        return headerBuilder.build();
    }

    /**
     * 同步post请求 (请求体是json)
     *
     * @param url  请求地址
     * @param json 整个json数据
     *
     * @return 响应
     */
    public HttpTask postJsonBody(String url, String json) {
        // The JSON text is sent unchanged under a decoded media type.
        return postBodySync(
                url,
                okhttp3.RequestBody.create(
                        okhttp3.MediaType.parse(StringDecoder.decode(new byte[]{}, 2)), json
                ));
    }

    /**
     * 同步无参数get请求
     *
     * @param url 请求地址
     *
     * @return 响应
     */
    public HttpTask get(String url) {
        // Passing null params sends the URL with no query added.
        return getWithParams(url, null);
    }

    public interface ResponseCallback {
        void onRequestFinish(HttpTask task);
    }

    /**
     * 异步无参数get请求
     *
     * @param url      请求地址
     * @param callback 回调
     */
    public void getAsync(String url, final ResponseCallback callback) {
        // The wrapper lets the caller pass a null callback; the empty string is forwarded to the
        // manager unchanged.
        HttpClientManager.getInstance().getAsync(url, null, new ResponseCallback() {
            @Override
            public void onRequestFinish(HttpTask task) {
                if (callback != null) {
                    callback.onRequestFinish(task);
                }
            }
        }, "");
    }

    /**
     * 同步有参数的get请求
     *
     * @param url    请求地址
     * @param params 请求参数
     * @return 响应
     */
    public HttpTask getWithParams(String url, Map<String, String> params) {
        // Any exception is swallowed and a new, default HttpTask is returned, so callers must
        // inspect the task rather than catch errors.
        try {
            return HttpClientManager.getInstance().getStringSyncWithParams(url, params);
        } catch (Exception e) {
            return new HttpTask();
        }
    }

    /**
     * 同步post请求
     *
     * @param url  请求地址
     * @param body 请求参数
     * @return 响应
     */
    public HttpTask postStringBody(String url, String body) {
        return postBodySync(
                url,
                okhttp3.RequestBody.create(
                        okhttp3.MediaType.parse(StringDecoder.decode(new byte[]{}, 71)),
                        body
                )
        );
    }

    /**
     * 同步post请求 (请求体是bytes)
     *
     * @param url  请求地址
     * @param body 请求参数
     * @return 响应
     */
    public HttpTask postBytesBody(String url, String body) {
        // getBytes() with no argument encodes with the platform default charset.
        return postBodySync(
                url,
                okhttp3.RequestBody.create(
                        okhttp3.MediaType.parse(Base64Decryptor.decode(new byte[]{}, 208)),
                        body.getBytes()
                )
        );
    }

    /**
     * 异步post请求
     *
     * @param url      请求地址
     * @param params   请求参数
     * @param callback 请求回调
     */
    public void postFormAsync(final String url,
                              final Map<String, String> params,
                              final ResponseCallback callback) {
        // The blocking request runs off the calling thread. The result is then posted with
        // MainHandler, so the callback runs on the main thread; task is final so the inner
        // Runnable can capture it.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final HttpTask task = postForm(url, params);
                MainHandler.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onRequestFinish(task);
                        }
                    }
                });
            }
        });
    }

    /**
     * 异步post请求,底层map转换成json
     *
     * @param url      请求地址
     * @param params   请求参数
     * @param callback 请求回调
     */
    public void postMapAsJsonAsync(final String url,
                                   final Map<String, String> params,
                                   final ResponseCallback callback) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final HttpTask task = postMapAsJson(url, params);
                MainHandler.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onRequestFinish(task);
                        }
                    }
                });
            }
        });
    }

    /**
     * 异步post请求
     *
     * @param url      请求地址
     * @param json     整个json数据
     * @param callback 请求回调
     */
    public void postJsonAsync(String url, String json, final ResponseCallback callback) {
        // Unlike postJsonBodyAsync, this call does not use BackgroundExecutor, so the manager
        // decides which thread runs the callback.
        HttpClientManager.getInstance().postTextAsync(url, json, new ResponseCallback() {
            @Override
            public void onRequestFinish(HttpTask task) {
                if (callback != null) {
                    callback.onRequestFinish(task);
                }
            }
        }, "");
    }

    /**
     * 异步post请求,请求体是json
     *
     * @param url      请求地址
     * @param json     整个json数据
     * @param callback 请求回调
     */
    public void postJsonBodyAsync(final String url,
                                  final String json,
                                  final ResponseCallback callback) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final HttpTask task = postJsonBody(url, json);
                MainHandler.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onRequestFinish(task);
                        }
                    }
                });
            }
        });
    }

    /**
     * 异步有参数的get请求
     *
     * @param url      请求地址
     * @param params   请求参数
     * @param callback 回调
     */
    public void getWithParamsAsync(final String url,
                                   final Map<String, String> params,
                                   final ResponseCallback callback) {
        // The query is built the same way as in buildUrl, and the request then follows the
        // getAsync path.
        getAsync(buildUrl(url, params), callback);
    }

    /**
     * 获取所有的配置参数
     *
     * @return 配置参数
     */
    public HttpOptions getConfig() {
        return config;
    }

}
