/*
 * Loads an ad asynchronously and reports the outcome on the main thread. fetchAd checks SDK
 * initialization and the environment, then obtains the plugin's POFactory on SdkManager's
 * executor. The subclass's createAd is then called on the main thread, and the result goes to
 * onAdLoaded or an error code to onError. The flags requested, executing and finished track
 * progress, and callers can query them through isRunning and isFinished.
 */
package com.qq.e.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qds.h.StringDecoder;
import com.qq.e.comm.EnvironmentChecker;
import com.qq.e.comm.managers.SdkManager;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import app.strings.builder.StringBuilderHelper;
import com.qds.h.StringDecoder;

public abstract class AbstractAD<T> {

	/**
	 * requested is set on every fetchAd call, executing only once work is dispatched, and finished
	 * only on the asynchronous paths; the synchronous 2003 and 4002 errors leave finished false.
	 */
	public volatile boolean requested;
	public volatile boolean executing=false;
	public volatile boolean finished=false;
	public final Handler mainHandler=new Handler(Looper.getMainLooper());
	public T result;

	public final void notifyError(final int errorCode) {
		// onError always runs on the main thread: directly when called from it, otherwise posted
		// through mainHandler.
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			onError(errorCode);
		} else {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					onError(errorCode);
				}
			});
		}
	}

	public abstract T createAd(Context context, POFactory poFactory, String appId, String posId,
								  String posExt);

	public final void logError(String str) {
		StringBuilder builder=new StringBuilder();
		builder.append(getClass().getSimpleName());
		StringBuilderHelper.append( new byte[]{}, 91, builder, str);
		GDTLogger.e(builder.append(StringDecoder.decodeString( new byte[]{}, 237)).toString());
	}

	public abstract void onAdLoaded(T ad);

	public abstract void onError(int errorCode);

	public final boolean isRunning() {
		// executing is never cleared in this class, so this stays true even after loading has
		// finished.
		return requested && executing;
	}

	public final boolean isFinished() {
		return finished;
	}

	public final void loadAd(Context context, final String posId) {
		if (context != null && !TextUtils.isEmpty(posId)) {
			// The plain variant passes an empty extension, whereas loadAdWithPosId rejects an
			// empty one; both report 2001 for invalid input.
			fetchAd(context, posId, "");
		} else {
			GDTLogger.e(StringDecoder.decode( new byte[]{}, 26));
			notifyError(2001);
		}
	}

	public final void loadAdWithPosId(Context context, final String posId, final String posExt) {
		if (context != null && !TextUtils.isEmpty(posId) && !TextUtils.isEmpty(posExt)) {
			fetchAd(context, posId, posExt);
		} else {
			GDTLogger.e(StringDecoder.decodeString( new byte[]{}, 67));
			notifyError(2001);
		}
	}

	public final void fetchAd(final Context context, final String posId, final String posExt) {
		requested=true;
		int errorCode;
		// Error codes: 2003 when the SDK is not initialized and 4002 when the environment check
		// fails, both delivered by the notifyError call at the end.
		if (!SdkManager.getInstance().isInitialized()) {
			errorCode=2003;
		} else {
			final String appId=SdkManager.getInstance().getAppId();
			if (EnvironmentChecker.isAvailable(context)) {
				executing=true;
				// 在后台线程获取 POFactory，再切回主线程创建广告
				SdkManager.EXECUTOR.execute(new Runnable() {
					@Override
					public void run() {
						try {
							// The factory is fetched off the main thread, but createAd and the
							// callbacks run on the main thread via mainHandler.
							final POFactory poFactory=SdkManager.getInstance().getPluginManager().getPOFactory();
							mainHandler.post(new Runnable() {
								@Override
								public void run() {
									try {
										if (poFactory != null) {
											result=createAd(context, poFactory, appId, posId, posExt);
											// Set before the callbacks so that isFinished is
											// already true inside onAdLoaded or onError.
											finished=true;
											if (result == null) {
												notifyError(200103);
											} else {
												onAdLoaded(result);
											}
										} else {
											finished=true;
											notifyError(200102);
										}
									} catch (Throwable e) {
										GDTLogger.e(StringDecoder.decodeString( new byte[]{}, 138), e);
										finished=true;
										notifyError(2001);
									}
								}
							});
						} catch (Throwable e) {
							GDTLogger.e(StringDecoder.decode( new byte[]{}, 192), e);
							finished=true;
							notifyError(200102);
						}
					}
				});
				// Returns early because the outcome is reported asynchronously; the shared
				// notifyError below handles only the synchronous failures.
				return;
			}
			GDTLogger.e(StringDecoder.decode( new byte[]{}, 29));
			errorCode=4002;
		}
		notifyError(errorCode);
	}
}
