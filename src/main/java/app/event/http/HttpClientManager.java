/*
 * Wraps one shared OkHttpClient in a lazily created singleton and offers synchronous and
 * asynchronous GET and POST helpers that each return or deliver an HttpTask with the status code,
 * message and a body as a string or bytes. Every POST variant builds a RequestBody and passes it
 * to postBodySync, postRequestSync or postBodyAsync, which log the URL and body and then run the
 * call. GET variants first pass their parameter map through buildUrl. Async calls carry a tag, so
 * cancel can later stop running or queued calls that share it.
 */
package app.event.http;

import android.text.TextUtils;

import com.qds.h.StringDecoder;

import java.io.IOException;
import java.net.Proxy;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

/**
 * 网络请求管理类
 * 
 */
@SuppressWarnings("deprecation")
public class HttpClientManager {
	/**
	 * Status code that the async callbacks put into HttpTask when OkHttp reports a failure, so
	 * callers can tell it apart from any real HTTP status.
	 */
	public static int invalidCode = -1; 
	private static String TAG = "HttpClientManager";
	public static String getTag() {
		return TAG;
	}
	/**
	 * Read once in the constructor for the connect, read and write timeouts in seconds; it is not
	 * consulted again after the client is built.
	 */
	private HttpOptions config;//网络Timeout等设置文件
	/**
	 * The one client behind every request and behind cancel, which reads this client's dispatcher
	 * for running and queued calls.
	 */
	private OkHttpClient client;
	private static HttpClientManager instance;
	/**
	 * Guards the first creation of instance so that concurrent first callers build only one
	 * manager.
	 */
	private static ReentrantLock lock = new ReentrantLock();
	private HttpClientManager(){
		try {
			config = new HttpOptions();
		      // Proxy.NO_PROXY makes every call connect directly and ignore any system proxy
		      // setting; any exception in this block is dropped.
		      client = new OkHttpClient.Builder()
		        .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
		        .readTimeout(config.readTimeout, TimeUnit.SECONDS)
		        .writeTimeout(config.writeTimeout, TimeUnit.SECONDS)
		        .proxy(Proxy.NO_PROXY)
		        .build();
		} catch (Exception e) {
			
		}
	} 
	
	/**
	 * 获取HTTP请求的单例管理类
	 * @return
	 */
	 public static HttpClientManager getInstance() {
		 // The outer null check skips the lock once the instance exists; the inner check stops a
		 // second thread that waited on the lock from building another manager.
		 if(instance==null){
			 lock.lock();
			 if(instance==null){
					instance = new HttpClientManager();
			 }
			 lock.unlock();
		 }
		 return instance;
	}
	
	 /*======================Sync方法区=======================Sync方法区======================Sync方法区=================================*/
	 
	 /**
	  * 同步执行GET请求(无参数) 服务器返回byte[]
	  * @param url
	  * @return
	  */
	 public HttpTask getBytesSync(String url) {
		 // Passing null params makes buildUrl return the URL unchanged.
		 return getBytesSyncWithParams(url, null);
	 }
	 
	 /**
	  * 同步POST文本请求  服务器返回string
	  * @param url
	  * @param jsonString
	  * @return
	  */
	 public HttpTask postTextSync(String url, String jsonString) {
		 // The media type comes from a decoded string, and the text goes out through postBodySync,
		 // so the reply is read as a string.
		 HttpTask result = postBodySync(url, RequestBody.create(MediaType.parse(StringDecoder.decodeString(new byte[]{}, 211)), jsonString));
		 return result;
	 }
	 
	 /**
	  * 同步POST文本请求  服务器返回string
	  * @param url
	  * @param params
	  * @return
	  */
	 public HttpTask postStringSync(String url, String params) {
		 // Same path as postTextSync but with a different decoded media type string.
		 return postBodySync(url, RequestBody.create(MediaType.parse(Base64Decryptor.decodeString(new byte[]{}, 208)), params));
	 }
	 
	 /**
	  * 同步POST FORM表单请求  服务器返回string
	  * @param url
	  * @param params
	  * @return
	  */
	 public HttpTask postFormSync(String url, Map<String, String> params) {
		 // A null map turns into an empty form, so an empty body is still posted rather than an
		 // exception being thrown.
		 if(params==null) params = new HashMap<String, String>();
	        FormBody.Builder builder = new FormBody.Builder();
	        for (Map.Entry<String, String> entry : params.entrySet()) {
	        	String key = entry.getKey();
	        	String value = entry.getValue();
	        	// Entries whose key or value is null or empty are dropped without notice; for
	        	// example {"a":"1","b":""} sends only a=1.
	        	if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
	        		builder.add(key, value);
	        	}
	        }
	     RequestBody body = builder.build();
		 HttpTask result = postBodySync(url, body);
		 return result;
	 }
	 /**
	  * 同步POST Bytes请求  服务器返回string
	  * @param url
	  * @param bytes
	  * @return
	  */
	 public HttpTask postBinary(String url, byte[] bytes) {
		// Unlike postBinarySync, this goes through postBodySync, so the reply body is read as a
		// string and not as bytes.
		HttpTask result = postBodySync(url, RequestBody.create(MediaType.parse(StringDecoder.decodeString(new byte[]{}, 245)), bytes));
		return result;
	 }
	 
	 /**
	  * 同步执行GET请求(无参数) 服务器返回string
	  * @param url
	  * @return
	  */
	 public HttpTask getStringSync(String url) {
		 return getStringSyncWithParams(url, null);
	 }
	 
	 /**
	  * 同步执行GET请求(有参数) 服务器返回string
	  * @param url
	  * @param params
	  * @return
	  */
	 public HttpTask getStringSyncWithParams(String url, Map<String, String> params) {
		 // With params {k1=v1} the query is appended by buildUrl; the request itself carries no
		 // tag, so cancel cannot reach sync calls.
		 String realUrl = buildUrl(url, params);
		 Request request = new Request.Builder()
	      .url(realUrl)
	      .get()
	      .build(); 
	     HttpTask result = new HttpTask();
	      try {
		      // execute() blocks the calling thread until the response arrives or a timeout fires,
		      // so this must not run on a thread that has to stay responsive.
		      Response response = client.newCall(request).execute(); 
		      result.setCode(response.code());
		      result.setMessage(response.message());
		      // string() reads the whole body into memory and closes it; if any step throws, the
		      // task is returned without the fields not yet set by this method.
		      result.setBody(response.body().string()); 
		 } catch (Exception e) {
			 e.printStackTrace();
		 }   
	    return result;
	 }
	 
	 /**
	  * 同步执行GET请求(有参数) 服务器返回byte[]
	  * @param url
	  * @param params
	  * @return
	  */
	 public HttpTask getBytesSyncWithParams(String url, Map<String, String> params) {
		 // Same flow as getStringSyncWithParams; only the way the body is read differs.
		 String realUrl = buildUrl(url, params);
		 Request request = new Request.Builder()
	      .url(realUrl)
	      .get()
	      .build();
	     HttpTask result = new HttpTask();
	      try {
	      Response response = client.newCall(request).execute(); 
	      result.setCode(response.code());
	      result.setMessage(response.message());
	      // bytes() loads the full body into memory, so very large downloads are held whole in the
	      // returned task.
	      result.setBodyBytes(response.body().bytes()); 
		 } catch (Exception e) {
			 e.printStackTrace();
		 }   
	      return result;
	 }
	 
	 /**
	  * 同步POST请求任意特定RequestBody
	  * @param url
	  * @param body
	  */
	 public HttpTask postBodySync(String url, RequestBody body) {
		 StringBuilder builder = new StringBuilder();
		 // Builds a log line from the URL and a decoded label before the body's toString() is
		 // appended; this is logging only and does not change the request.
		 StringBuilderHelper.LogFormatter(new byte[]{}, 193, builder, url);
		 Logger2.debugMessageAlt(TAG, builder.append(Base64Decryptor.decodeString(new byte[]{}, 30)).append(body.toString()).toString());
		 // The URL is used as given, with no buildUrl step, so any query parameters must already
		 // be in it.
		 Request request = new Request.Builder().url(url).post(body)
	      .build();
	     HttpTask result = new HttpTask();
	     try {
	    	 // A non-2xx reply is not treated as an error: its code, message and body are stored
	    	 // like any other.
	    	 Response response = client.newCall(request).execute(); 
		       result.setCode(response.code());
		       result.setMessage(response.message());
		      result.setBody(response.body().string());
		 } catch (Exception e) {
			 // Failures are only logged with the exception message, and the caller gets a task
			 // whose code was never set here.
			 Logger2.debugMessageChecked(TAG, e.getMessage());
		 }
	      return result;
	 }
	 
	 /**
	  * 同步POST Bytes请求
	  * @param url
	  * @param bytes
	  * @return
	  */
	 public HttpTask postBinarySync(String url, byte[] bytes) {
		 // Routes through postRequestSync, so the reply body comes back as bytes in setBodyBytes.
		 return postRequestSync(url, RequestBody.create(MediaType.parse(StringDecoder.decodeString(new byte[]{}, 249)), bytes));
	 }
	 
	 /**
	  * 同步POST请求任意特定RequestBody
	  * @param url
	  * @param body
	  */
	 public HttpTask postRequestSync(String url, RequestBody body) {
		 StringBuilder builder = new StringBuilder();
		 // Mirrors the logging in postBodySync but with a different helper and decoded label.
		 StringBuilderHelper.appendEncoded(new byte[]{}, 131, builder, url);
		 Logger2.debugMessageAlt(TAG, builder.append(StringDecoder.decodeString(new byte[]{}, 168)).append(body.toString()).toString());
		 Request request = new Request.Builder().url(url)
			      .post(body).build();
		 HttpTask result = new HttpTask();
		 try {
		    Response response = client.newCall(request).execute(); 
		 	result.setCode(response.code());
		 	result.setMessage(response.message());
		 	// The only difference from postBodySync is that the reply is stored as raw bytes
		 	// instead of a string.
		 	result.setBodyBytes(response.body().bytes());
		 } catch (Exception e) {
			 Logger2.debugMessageChecked(TAG, e.getMessage());
		 }
		 return result;
	 }
	 /*==========================Sync方法区结束========================Sync方法区结束========================Sync方法区结束=============================*/
	 
	 
	 
	 /*==================================Async方法区======================Async方法区===============Async方法区===============================*/
    /**
     * 异步执行GET请求
     * @param url		请求地址
     * @param params	请求参数
     * @param callback	异步回调
     */
    public void getAsync(String url, Map<String, String> params, final HttpClient.ResponseCallback callback, String tag){
      try {
    	  // Any exception while building the URL or request is caught below and printed, and then
    	  // the callback is never called.
    	  String realUrl = buildUrl(url, params);
          Request request = new Request.Builder()
            .url(realUrl)
            .tag(tag)
            .get()
            .build();  
          // One task per request is created before enqueue and filled in on whichever OkHttp
          // callback fires; each callback fires at most once per call.
          final HttpTask result = new HttpTask();
          client.newCall(request).enqueue(new Callback() {
            @Override 
            public void onFailure(Call call, IOException e) {
            	Logger2.debugMessageAlt(getTag(), StringDecoder.decodeString(new byte[]{}, 72)+e.toString());
            	if(callback!=null){
            		// The HTTP call never produced a response here, so invalidCode (-1) marks the
            		// failure and the exception message is stored as the message.
            		result.setCode(invalidCode);
            		result.setMessage(e.getMessage());
            		callback.onRequestFinish(result);
            	}
            }
            @Override 
            public void onResponse(Call call, Response response) throws IOException {
            	Logger2.debugMessageAlt(getTag(), Base64Decryptor.decodeString(new byte[]{}, 205)+response.toString());
            	if(callback!=null){
            		result.setCode(response.code());
            		result.setMessage(response.message());
            		// This runs on an OkHttp dispatcher thread, not the caller's thread, so
            		// callback.onRequestFinish must handle its own thread switching.
            		result.setBody(response.body().string());
            		callback.onRequestFinish(result);
            	}
            }
          });
      }catch (Exception e) {
    	  e.printStackTrace();
      }
    }
    
    /**
     * 异步执行POST请求
     * @param url		请求地址
     * @param params	请求参数
     * @param callback	异步回调
     */
    public void postTextAsync(String url, String params, final HttpClient.ResponseCallback callback, String tag){
    	// Delegates to postBodyAsync, which logs, tags and enqueues the body; the tag lets cancel
    	// stop this request later.
    	postBodyAsync(url, RequestBody.create(MediaType.parse(StringDecoder.decodeString(new byte[]{}, 143)), params), callback, tag);
    }
    
    /**
     * 异步执行POST请求
     * @param url		请求地址
     * @param params	请求参数
     * @param callback	异步回调
     */
    public void postStringAsync(String url, String params, final HttpClient.ResponseCallback callback, String tag){
    	// Same as postTextAsync apart from the decoded media type string.
    	postBodyAsync(url, RequestBody.create(MediaType.parse(Base64Decryptor.decodeString(new byte[]{}, 95)), params), callback, tag);
    }
    
    /**
     * 带Header的GET ASYNC
     * @param url
     * @param params
     * @param headers
     * @param callback
     * @param tag
     */
    public void getAsyncWithHeaders(String url, Map<String, String> params, Map<String, String> headers, final HttpClient.ResponseCallback callback, String tag){
        try {
      	  String realUrl = buildUrl(url, params);
      	  // The tag is set so that cancel(tag) can match this call in the dispatcher.
      	  Request.Builder builder = new Request.Builder().url(realUrl).tag(tag).get();
      	  if(headers!=null) {
      		  for (Map.Entry<String, String> entry : headers.entrySet()) {
      			  // Each header value is URL-encoded with a decoded charset name, and header()
      			  // replaces any earlier value with the same name; a null value makes encode
      			  // throw, which the outer catch prints, so the request is never sent.
      			  builder.header(entry.getKey(), URLEncoder.encode(entry.getValue(), StringDecoder.decodeString(new byte[]{}, 203)));
      		  }
      	  }
      	  Request request = builder.build();
            // From here on the flow matches getAsync: -1 on failure, and the real status with a
            // string body on a response.
            final HttpTask result = new HttpTask();
            client.newCall(request).enqueue(new Callback() {
              @Override 
              public void onFailure(Call call, IOException e) {
              	Logger2.debugMessageAlt(getTag(), Base64Decryptor.decodeString(new byte[]{}, 28)+e.toString());
              	if(callback!=null){
              		result.setCode(invalidCode);
              		result.setMessage(e.getMessage());
              		callback.onRequestFinish(result);
              	}
              }
              @Override 
              public void onResponse(Call call, Response response) throws IOException {
              	Logger2.debugMessageAlt(getTag(), Base64Decryptor.decodeString(new byte[]{}, 3)+response.toString());
              	if(callback!=null){
              		result.setCode(response.code());
              		result.setMessage(response.message());
              		result.setBody(response.body().string());
              		callback.onRequestFinish(result);
              	}
              }
            });
        }catch (Exception e) {
      	  e.printStackTrace();
        }
    }
    
    /**
     * 异步执行Get请求 返回Bytes
     * @param url		请求地址
     * @param params	请求参数
     * @param callback	异步回调
     */
    public void getBytesAsync(String url, Map<String, String> params, final HttpClient.ResponseCallback callback, String tag){
        try {
      	  String realUrl = buildUrl(url, params);
            Request request = new Request.Builder()
              .url(realUrl)
              .tag(tag)
              .get()
              .build();  
            // Same callback pattern as getAsync, but the body is delivered as bytes.
            final HttpTask result = new HttpTask();
            client.newCall(request).enqueue(new Callback() {
              @Override 
              public void onFailure(Call call, IOException e) {
              	Logger2.debugMessageAlt(getTag(), StringDecoder.decodeString(new byte[]{}, 40)+e.toString());
              	if(callback!=null){
              		result.setCode(invalidCode);
              		result.setMessage(e.getMessage());
              		callback.onRequestFinish(result);
              	}
              }
              @Override 
              public void onResponse(Call call, Response response) throws IOException {
              	Logger2.debugMessageAlt(getTag(), StringDecoder.decodeString(new byte[]{}, 237)+response.toString());
              	if(callback!=null){
              		result.setCode(response.code());
              		result.setMessage(response.message());
              		// bytes() reads and closes the body on the dispatcher thread before the
              		// callback gets the task.
              		result.setBodyBytes(response.body().bytes());
              		callback.onRequestFinish(result);
              	}
              }
            });
        }catch (Exception e) {
      	  e.printStackTrace();
        }
    }
    
    /**
     * 取消相同tag的请求
     * @param tag
     */
    public void cancel(String tag){
    	// A null or empty tag would match nothing useful, so the method returns at once.
    	if(TextUtils.isEmpty(tag)) return;
    	  // Calls already running are cancelled first; their enqueue callbacks then report through
    	  // onFailure with invalidCode.
    	  for (Call call : client.dispatcher().runningCalls()) {
      	    if(tag.equals(call.request().tag())) { call.cancel(); StringBuilderHelper.appendAndLog(new byte[]{}, 119, new StringBuilder(), tag, TAG); }
      	  }
      	  // Queued calls are checked too, since a call waiting for a dispatcher slot is in neither
      	  // list until it starts; requests with no tag have a null tag and never match.
      	  for (Call call : client.dispatcher().queuedCalls()) {
      	    if(tag.equals(call.request().tag())) { call.cancel(); StringBuilderHelper.appendAndLog(new byte[]{}, 193, new StringBuilder(), tag, TAG); }
      	  }
    }
    
    
    /*=========================Async方法区结束=========================Async方法区结束=====================Async方法区结束==========================*/
    
    
    /**
     * 异步post请求最终执行
     * @param url
     * @param body
     * @param callback
     */
    private void postBodyAsync(String url, RequestBody body, final HttpClient.ResponseCallback callback, String tag){
    	// Logging happens before the try block, so a failure while building the log line is not
    	// caught here and goes to the caller.
    	StringBuilder logBuilder = new StringBuilder();
    	StringBuilderHelper.appendEncoded(new byte[]{}, 103, logBuilder, url);
    	Logger2.debugMessageAlt(TAG,logBuilder.append(StringDecoder.decodeString(new byte[]{}, 32)).append(body.toString()).toString());
        try {
          Request request = new Request.Builder()
            .url(url)
            .post(body)
            .tag(tag)
            .build(); 
          final HttpTask result = new HttpTask();
          // Any exception from building or enqueuing the request is dropped below without logging,
          // and the callback is never called in that case.
          client.newCall(request).enqueue(new Callback() {
            @Override 
            public void onFailure(Call call, IOException e) {
            	Logger2.debugMessageAlt(getTag(), StringDecoder.decodeString(new byte[]{}, 193)+e.toString());
            	if(callback!=null){
            		result.setCode(invalidCode);
            		result.setMessage(e.getMessage());
            		// The callback is only called when non-null, so a null callback still sends
            		// the request and just discards the result.
            		callback.onRequestFinish(result);
            	}
            }
            @Override 
            public void onResponse(Call call, Response response) throws IOException {
            	Logger2.debugMessageAlt(getTag(), StringDecoder.decodeString(new byte[]{}, 203)+response.toString());
            	if(callback!=null){
            		result.setCode(response.code());
            		result.setMessage(response.message());
            		result.setBody(response.body().string());
            		callback.onRequestFinish(result);
            	}
            }
          });
        }catch (Exception e) {
        	
        }
    }

    
    
    
    /*================================================工具区=======================工具区===========================工具区================*/
    
    
    
    /**
     * 拼接GET请求的Url实体
     * @param url
     * @param params
     * @return
     */
    private String buildUrl(String url, Map<String, String> params) {
        // With null params the URL is returned as is; an empty map also leaves it unchanged
        // because the loop never runs.
        if (params == null) return url;
        StringBuilder builder = new StringBuilder(url);
        boolean isFirst = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
          // Only the first entry can get the leading separator, and only when the URL does not
          // already contain the decoded marker string; otherwise every entry, the first included,
          // uses the joining separator.
          if (isFirst && !url.contains(StringDecoder.decodeString(new byte[]{}, 37))) {
            builder.append(StringDecoder.decodeString(new byte[]{}, 21));
            builder.append(entry.getKey());
            builder.append(Base64Decryptor.decodeString(new byte[]{}, 100)); 
            builder.append(entry.getValue());   
            isFirst = false;
            continue;
          }
          // Example: url U without the marker and params {a=1, b=2} give U + sep21 + a + eq100 + 1
          // + sep90 + b + eq157 + 2; keys and values are appended without URL-encoding, and the
          // order follows the map's iteration order.
          builder.append(StringDecoder.decodeString(new byte[]{}, 90));
          builder.append(entry.getKey());
          builder.append(StringDecoder.decodeString(new byte[]{}, 157));
          builder.append(entry.getValue());
        }  
        return builder.toString();
    }
}
