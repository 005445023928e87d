/*
 * Builds Retrofit service proxies on top of up to four lazily built, cached OkHttpClients, chosen
 * by two flags. init must be called before the first client is built, because the cache directory
 * and the offline interceptor both read the stored context. One shared header interceptor adds a
 * settable header to every client. The configurer is read each time a client or service is built,
 * and transformers are read on each createService. Because clients are cached, hooks or
 * debugEnabled changes made after a client is built do not affect that client.
 */
package app.network;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.net.log.LogLevel;
import app.net.log.LogSinkImpl;
import app.net.log.LoggingInterceptor;
import app.log2.Log2;
import app.cache.NetworkUtils;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;


import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.google.gson.Gson;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * API客户端工厂
 * 用于创建和配置 OkHttp 客户端和服务接口
 *
 *
 * 用法: 先 setTransformers()/setConfigurer() 设置钩子,
 *           再 createService() 创建接口
 */
public final class ApiClientFactory {

  /**
   * Has only a private constructor, so the class is never instantiated and is used only through
   * its static members.
   */
  private ApiClientFactory() {}

  // ===== 配置 =====

  /** 是否开启调试模式 */
  public static boolean debugEnabled;

  public static final int MAX_CONCURRENT_REQUESTS = 12;

  private static Context appContext;
  /**
   * One slot for each selectClientIndex result, 0 to 3. getClient fills each slot on first use and
   * never clears it.
   */
  private static OkHttpClient[] clientCache = new OkHttpClient[4];

  // ===== Client 构建配置 =====

  /**
   * OkHttp Client 与服务构建的配置钩子
   */
  public interface ClientConfigurer {
    /**
     * Called once per client build, before logging, redirects and timeouts are set. Timeouts or
     * redirect settings changed here are overwritten by the later calls in getClient.
     */
    void onClientBuilt(OkHttpClient.Builder builder);
    /** 每次 createService() 时调 */
    void onServiceCreated(Class<?> serviceClass, Retrofit.Builder builder);
  }

  private static ClientConfigurer configurer;

  // ===== 结果转换 =====

  /**
   * 转换器工厂与调用适配器工厂的包装钩子
   */
  public interface ResultTransformers {
    /** 包装转换器工厂 */
    Converter.Factory transformRequest(Converter.Factory params);
    /** 包装调用适配器工厂 */
    CallAdapter.Factory transformResult(CallAdapter.Factory result);
  }

  /**
   * Stays null until setTransformers is called; createService then falls back to
   * IDENTITY_TRANSFORMERS.
   */
  private static ResultTransformers transformers;

  /** 无操作的默认转换器 */
  private static final ResultTransformers IDENTITY_TRANSFORMERS = new ResultTransformers() {
    @Override
    public Converter.Factory transformRequest(Converter.Factory params) { return params; }
    @Override
    public CallAdapter.Factory transformResult(CallAdapter.Factory result) { return result; }
  };

  /**
   * Lets the request complete first, then checks connectivity. The response is rewritten only when
   * no network is reported.
   */
  private static final Interceptor offlineResponseInterceptor = new Interceptor() {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
      Response response = chain.proceed(chain.request());
      // 网络可用时直接返回
      if (NetworkUtils.isNetworkConnected(ApiClientFactory.getAppContext())) {
        return response;
      }
      // 网络不可用时改写响应头, 时长 28 天
      long maxTime = TimeUnit.DAYS.toSeconds(28L);
      // 28 days is 28 × 86,400 = 2,419,200 seconds. This number is appended to a decoded prefix to
      // form the header value.
      return response.newBuilder()
        .header(com.qds.h.StringDecoder.decodeString(new byte[]{}, 91), Base64Decryptor.decodeString(new byte[]{}, 76) + maxTime)
        .build();
    }
  };

  /**
   * A single instance is shared by all four clients, so setHeaderValue changes the header for
   * every client, already built or not.
   */
  private static final HeaderInterceptor headerInterceptor =
      new HeaderInterceptor(
          StringBuilderHelper.appendDecoded(new byte[]{-69}, 20,
              new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 111)).append(Build.VERSION.SDK_INT)));

  public static final String decodedText = com.qds.h.StringDecoder.decodeString(new byte[]{}, 185);

  // ===== 公共 API =====

  public static class HeaderInterceptor implements Interceptor {
    /**
     * baseValue never changes after construction; value is what intercept sends.
     */
    private String baseValue, value;

    private HeaderInterceptor(String initialValue) {
      this.baseValue = initialValue;
      this.value = initialValue;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
      Request request = chain.request();
      String header = value;
      // When the header value is empty, the request goes on unchanged.
      if(!TextUtils.isEmpty(header)) {
        Request.Builder builder = request.newBuilder();
        builder.header(Base64Decryptor.decodeString(new byte[]{}, 66), header);
        // Copies the original method and body onto the rebuilt request.
        builder.method(request.method(), request.body());
        return chain.proceed(builder.build());
      } else {
        return chain.proceed(request);
      }
    }

    /**
     * Always appends to baseValue, so calls don't accumulate. For example, updateValue("a") then
     * updateValue("b") gives baseValue+"b", and null or "" restores baseValue.
     */
    public synchronized void updateValue(String ext) {
      value = TextUtils.isEmpty(ext)
          ? baseValue
          : (baseValue + ext);
    }
  }

  /**
   * Maps the flags to slots: (true, true) to 1, (true, false) to 0, (false, true) to 3, (false,
   * false) to 2.
   */
  private static int selectClientIndex(boolean https, boolean canCache) {
    return https
        ? (canCache ? 1 : 0)
          : (canCache ? 3 : 2);
  }

  /**
   * Only the first call takes effect. The application context is stored, not the context passed
   * in.
   */
  public static void init(Context context) {
    if(appContext == null) {
      appContext = context.getApplicationContext();
    }
  }

  public static Context getAppContext() {
    return appContext;
  }

  /** 设置结果转换器 */
  public static void setTransformers(ResultTransformers value) {
    transformers = value;
  }

  public static void setHeaderValue(String value) {
    headerInterceptor.updateValue(value);
  }

  /** 设置Client构建配置器 */
  public static void setConfigurer(ClientConfigurer value) {
    configurer = value;
  }

  /**
   * Callers pass the http2 flag as the first flag of selectClientIndex, so the two flags choose
   * one of four cached clients.
   */
  public static OkHttpClient getClient(boolean http2, boolean cacheRaw) {
    final int index = selectClientIndex(http2, cacheRaw);
    OkHttpClient ret = clientCache[index];
    if(ret == null) {
      // 构建Client配置
      OkHttpClient.Builder builder = new OkHttpClient.Builder()
          .proxySelector(new ProxySelector() {
            @Override
            public void connectFailed(URI uri, SocketAddress address,
                                      IOException ioe) {
            }

            @Override
            public List<Proxy> select(URI uri) {
              return Collections.singletonList(Proxy.NO_PROXY);
            }
          });
      // 设置通用Header
      builder.addInterceptor(headerInterceptor);

      // Only clients built with cacheRaw get the offline header rewrite.
      if(cacheRaw) {
        builder.addInterceptor(offlineResponseInterceptor);
      }

      // 设置缓存
      File cacheFile = new File(getAppContext().getCacheDir(), com.qds.h.StringDecoder.decodeString(new byte[]{}, 0));
      // 10 × 1024 × 1024 = 10,485,760 bytes of disk cache.
      Cache cache = new Cache(cacheFile, 10 * 1024 * 1024);//10MB
      builder.cache(cache);

      // 配置通知
      if(configurer != null) {
        configurer.onClientBuilt(builder);
      }

      // 设置Log(如果debug)
      if(debugEnabled){
        Log2.fatal(Base64Decryptor.decodeString(new byte[]{}, 43));
        // Added after the header and offline interceptors, so it runs last among this client's
        // application interceptors.
        builder.addInterceptor(new LoggingInterceptor.Builder()
            .setLogBody(true)
            .setLevel(LogLevel.DEFAULT)
            .setType(4)
            .setSink(new LogSinkImpl()) //log输出
            .setResponseTag(Base64Decryptor.decodeString(new byte[]{}, 162))
            .setRequestTag(Base64Decryptor.decodeString(new byte[]{}, 77))
            .addHeader(Base64Decryptor.decodeString(new byte[]{}, 246), Base64Decryptor.decodeString(new byte[]{}, 22))
            .build2());

      } else {
        Log2.fatal(Base64Decryptor.decodeString(new byte[]{}, 61));
      }
      // 不跟随重定向
      if(!http2){
        // With redirects off, 3xx responses come back to the caller instead of being followed.
        builder.followRedirects(false); // 禁止OkHttp的转向操作
        builder.followSslRedirects(false);// 可能也要禁止ssl的转向
      }

      // 设置Timeout
      builder
          .connectTimeout(10, TimeUnit.SECONDS)
          .writeTimeout(30, TimeUnit.SECONDS)
          .readTimeout(30, TimeUnit.SECONDS);

      ret = builder.build();
      // Stored before returning, so later calls with the same flags reuse this client.
      clientCache[index] = ret;
    }
    return ret;
  }

  public static <S> S createService(
      Class<S> serviceClass,
      String baseUrl,
      boolean forceHttp2,
      boolean cacheRaw) {
    // A null baseUrl becomes an empty string. A non-empty one whose last character isn't '/' has a
    // decoded suffix appended, and one already ending in '/' is kept as is.
    if (baseUrl == null) {
      baseUrl = "";
    } else if (baseUrl.length() > 0) {
      char lastChar = baseUrl.charAt(baseUrl.length() - 1);
      if (lastChar != '/')
        baseUrl = StringBuilderHelper.appendAndBuild(new byte[]{}, 141, StringBuilderHelper.newBuilder(baseUrl));
    }

    // 选择结果转换器
    ResultTransformers t = transformers;
    // The field is read once into a local, and with no transformers set the stock factories pass
    // through unchanged.
    if(t == null) {
      t = IDENTITY_TRANSFORMERS;
    }

    // 构建服务
    Retrofit.Builder builder = new Retrofit.Builder();
    builder.baseUrl(baseUrl);

    // 设置转换器
    builder.addConverterFactory(
        t.transformRequest(
            GsonConverterFactory.create(
                new Gson())));
    // 设置结果处理 adapter
    builder.addCallAdapterFactory(
        t.transformResult(
            RxJava3CallAdapterFactory.createWithScheduler(
                Schedulers.io())));

    // 设置Client
    builder.client(getClient(forceHttp2, cacheRaw));

    // 配置通知
    if(configurer != null) {
      // Runs after the converter, adapter and client are set, so the hook can add to or replace
      // them before build.
      configurer.onServiceCreated(serviceClass, builder);
    }
    // Builds a new Retrofit each call; only the OkHttpClient underneath is shared.
    return builder.build().create(serviceClass);
  }
}
