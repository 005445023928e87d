/*
 * A static facade that forwards ad calls from the app layer to two back ends: the manager from
 * AppContext.getManager() and the singleton ad.mediation.adapter.AdManager. Most methods pass
 * their arguments straight through, and ints stand in for booleans (1 or 0) where a result is
 * returned. Opening and refreshing ads are posted to the main thread through MainHandler, so they
 * run after the calling method has returned. Other methods fetch the app context or activity from
 * ActivityHolder to report events, read the screen size or launch NoticeActivity. Log tags, JSON
 * keys and intent keys come from StringDecoder and Base64Decryptor calls.
 */
package com.bratatec.ads;

import android.content.Intent;
import android.os.Looper;

import com.qds.h.StringDecoder;

import java.util.HashMap;
import java.util.List;

import app.strings.builder.StringBuilderHelper;
import ad.mediation.adapter.AppContext;
import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.ParamMap;
import app.device.util.EventReporter;
import app.device.util.Logger2;
import app.device.util.IntPair;
import app.device.util.DeviceInfoHelper;
import app.device.util.MainHandler;
import app.strings.codec.base64.Base64Decryptor;
import oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract.WebViewBridge;
import app.sdk.core.common.analytics.Analytics;
import com.miteno.notice.NoticeActivity;
import app.config4.ActivityHolder;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdManager {
	/**
	 * 设置应用key
	 */
	public static void setAppKey(String appKey) {
		AppContext.getManager().setAppKey(appKey);
	}

	/**
	 * 记录日志
	 */
	public static void enableLogging() {
		AppContext.getManager().setLogEnabled(true);
	}

	/**
	 * 在主线程打开广告，并记录日志
	 *
	 * @param posid 广告位id
	 */
	public static void openAdAndLog(final String posid) {
		// Only the open is posted to the main thread; the log lines below run right away on the
		// caller's thread, so the log entry can appear before the ad opens.
		MainHandler.post2(new Runnable() {
			@Override
			public void run() {
				ad.mediation.adapter.AdManager.getInstance().openAD(posid);
			}
		});

		StringBuilder builder = new StringBuilder();
		String logMessage = StringBuilderHelper.buildWithPrefix(new byte[]{}, 8, builder,
				posid);
		Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 74), logMessage);
	}

	/**
	 * 延迟打开广告
	 *
	 * @param posid 广告位id
	 */
	public static void openAdDelayed(final String posid) {
		// The delay stays 0 unless posid contains the decoded marker; in that case it is 100 ms.
		int delayMillis = 0;
		if (posid.contains(StringDecoder.decodeString(new byte[]{}, 41))) {
			// posid含特定标记时延迟100毫秒打开
			delayMillis = 100;
		}
		MainHandler.postDelayed2(new Runnable() {
			@Override
			public void run() {
				// The parse runs inside the runnable, so it happens on the main thread after the
				// delay; only the first item's ad id is reported, and refreshAd runs even when the
				// list is null or empty.
				List<AdItem> adItems = AppContext.getManager().parseActionItems(posid);
				if (adItems != null && adItems.size() > 0) {
					// 上报第一个广告
					EventReporter.report(ActivityHolder.getInstance().getContext(),
							adItems.get(0).getAdId());
				}
				AppContext.getManager().refreshAd(posid);
			}
		}, delayMillis);
	}

	public static void loadAd(String posid, boolean isTrackedByCloud) {
		// The final 0 is the delay; loadAdWithDelay passes the caller's delay to the same manager
		// method.
		AppContext.getManager().loadAd(posid, isTrackedByCloud,0);
	}

	public static void closeAd(String posid) {
		AppContext.getManager().closeAD(posid);
	}

	public static void cancelAd(String posid) {
		AppContext.getManager().discardAd(posid);
	}

	public static void preloadAd(String posid) {
		AppContext.getManager().checkAdById(posid);
	}

	public static void removeAd(String posid) {
		AppContext.getManager().removeAd(posid);
	}

	/**
	 * 解析参数并交给广告管理器处理
	 *
	 * @return 处理成功返回1，否则返回0
	 */
	public static int showAdIfValid(String posid) {
		ParamMap paramMap = new ParamMap();
		// This returns 1 only when posid parses and requestAdSource accepts the map; a failed
		// parse and a rejected request both give 0.
		if (paramMap.parse(posid)) {
			return AppContext.getManager().requestAdSource(paramMap) ? 1 : 0;
		}
		return 0;
	}

	public static int getAdCount() {
		return AppContext.getManager().getAdCount();
	}

	public static void setAdCount(String ad_id, int count) {
		AppContext.getManager().setAdCount(ad_id,count);
	}

	public static int getAdPrice(int index_id) {
		// The index is looked up through findActionById, and the price of the item it returns is
		// passed back.
		return AppContext.getManager().findActionById(index_id).getPrice();
	}

    public static int queryState(int k) {
        return AppContext.getManager().queryState(k);
    }

	/**
	 * 通过WebView桥接校验，未设置桥接时返回0
	 *
	 * @return 校验通过返回1，否则返回0
	 */
	public static int checkAdUrl(String bridgeKey, String openUrl) {
		WebViewBridge webViewSDK = Analytics.webViewBridge;
		if (webViewSDK != null) {
			// Whether the bridge knows the key is worked out first, then passed with the key and
			// URL to checkPermission, which makes the decision.
			boolean containsProtocol = webViewSDK.hasBridgeKey(bridgeKey);
			return Analytics.webViewBridge.checkPermission(containsProtocol, bridgeKey,
					openUrl) ? 1 : 0;
		}
		return 0;
	}

	/**
	 * 处理加载回调
	 */
	public static void handleLoadEnd(int op, String config) {
		// replaceAll treats each decoded pattern as a regular expression, and both are removed
		// before the config is logged or parsed as JSON.
		config = config.replaceAll(StringDecoder.decodeString(new byte[]{}, 3), "")
				.replaceAll(Base64Decryptor.decodeString(new byte[]{}, 224), "");
		StringBuilder builder = new StringBuilder();
		StringBuilderHelper.appendWithPrefix(new byte[]{}, 234, builder, op);
		Logger2.info(StringDecoder.decodeString(new byte[]{}, 253),
						StringBuilderHelper.buildWithPrefix(new byte[]{}, 51, builder, config));
		// item stays null when the config is not valid JSON or lacks the key; in that case the
		// cleaned string itself goes to onLoadEnd, and otherwise the found item's own config
		// replaces it.
		AdItem item = null;
		try {
			JSONObject params = new JSONObject(config);
			if (params.has(StringDecoder.decodeString(new byte[]{}, 51))) {
				item = AppContext.getManager().findActionById(
						Integer.valueOf(params.getString(Base64Decryptor.decodeString(new byte[]{}, 205))));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (item != null) {
			config = item.getConfig();
		}
		ad.mediation.adapter.AdManager.getInstance().onLoadEnd(op, config, item);
	}

	/**
	 * The body is empty, so calls have no effect.
	 */
	public static void onAdEventStub(String adKey, String param){

	}

	public static void reportColdSplashResult(int code, int waitTime) {
		ad.mediation.adapter.AdManager.getInstance().coldSplashOpenResult(code,
				waitTime);
	}

	/**
	 * The map holds two entries, the screen size's first and second values as decimal strings,
	 * under decoded keys.
	 */
	public static HashMap<String, String> getDeviceInfo() {
		IntPair size = DeviceInfoHelper.getScreenSize(ActivityHolder.getInstance().getContext());
		HashMap<String, String> params = new HashMap<String, String>();
		params.put(StringDecoder.decodeString(new byte[]{}, 125), String.valueOf(size.getFirst()));
		params.put(Base64Decryptor.decodeString(new byte[]{}, 116), String.valueOf(size.getSecond()));
		return params;
	}

	public static void openNoticeActivity(String message) {
		StringBuilder builder = new StringBuilder();
		String logMessage = StringBuilderHelper.buildWithPrefix(new byte[]{}, 104, builder, message);
		Logger2.debug(StringDecoder.decodeString(new byte[]{}, 125), logMessage);
		// The message travels as an intent extra, and FLAG_ACTIVITY_NEW_TASK is added to the
		// intent before the held activity starts NoticeActivity.
		Intent intent = new Intent(ActivityHolder.getInstance().getContext(), NoticeActivity.class);
		intent.putExtra(Base64Decryptor.decodeString(new byte[]{}, 110), message);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ActivityHolder.getInstance().getActivity().startActivity(intent);
	}

	public static void initSplash() {
		ad.mediation.adapter.AdManager.getInstance().init();
	}

	/**
	 * 判断是否当前线程是主线程。
	 *
	 * @return true for 主线程，否则false
	 */
	public static boolean isMainThread() {
		// The check compares the thread owned by the main Looper with the calling thread.
		return (Looper.getMainLooper().getThread() == Thread.currentThread());
	}

	/**
	 * The body is empty, so the code is ignored.
	 */
	public static void ignoreCode(int code) {

	}

	/**
	 * clear
	 */
	public static void clearAds() {
		AppContext.getManager().pruneActions();
	}

	public static void loadAdWithDelay(final String posid, final boolean isTrackedByCloud,final int delay) {
		// Same as loadAd except that the caller chooses the delay instead of 0.
		AppContext.getManager().loadAd(posid, isTrackedByCloud,delay);
	}

}
