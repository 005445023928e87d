/*
 * Controls loading and installing APKs through a delegate supplied by the SDK plugin. The
 * constructor requires an initialized SDK, a non-empty app ID and a valid non-null context. Only
 * then does it mark the manager available and start GDTApkDelegateInitTask on the SDK executor.
 * Until that task sets delegateReady, loadGDTApk only counts requests, and the task replays them
 * later on the main thread.
 */
package com.qq.e.ads.dfa;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.ContextChecker;
import com.qq.e.comm.managers.SdkManager;
import com.qq.e.comm.pi.DFA;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.atomic.AtomicInteger;

import app.strings.codec.base64.Base64Decryptor;

/**
 * APK下载控制器，用于管理APK下载与安装动作
 * 
 */

public class GDTApkManager {
	public boolean available = false;// 传入了合法的context
	public Context context;
	public DFA apkDelegate;
	/**
	 * Only GDTApkDelegateInitTask sets this flag.
	 */
	public boolean delegateReady = false;
	/**
	 * Counts loadGDTApk calls made before the delegate is ready; it is incremented by callers and
	 * drained on the main thread.
	 */
	public AtomicInteger pendingLoads = new AtomicInteger(0);

	/**
	 * <p>
	 * Description: sdk构造函数
	 * </p>
	 * 
	 * @param context
	 *            上下文
	 * @param listener
	 *            下载事件的监听者
	 */
	public GDTApkManager(final Context context, final IGDTApkListener listener) {
		if (!SdkManager.getInstance().isInitialized()) {// 如果尚未初始化完成，直接返回
			// Returns silently, leaving available false and apkDelegate null, so later calls do
			// nothing.
			return;
		}

		if (TextUtils.isEmpty(SdkManager.getInstance().getAppId())) {
			GDTLogger.e(Base64Decryptor.decodeString(new byte[] {}, 120));
			return;
		}
		if (context == null) {
			GDTLogger.e(Base64Decryptor.decodeString(new byte[] {}, 120));
			return;
		}
		if (!ContextChecker.isValid(context)) {
			GDTLogger.e(Base64Decryptor.decodeString(new byte[] {}, 242));
			return;
		}

		available = true;
		this.context = context;
		SdkManager.EXECUTOR.execute(new GDTApkDelegateInitTask(this, listener));
	}

	/**
	 * 调用下载器接口加载GDTApk，委托尚未就绪时先记录待执行的次数
	 */
	public final void loadGDTApk() {
		if (!available) {
			return;
		}
		if (delegateReady) {
			if (apkDelegate != null) {
				apkDelegate.loadGDTApk();
			} else {
				// The delegate is ready but null when the factory was null or creating the
				// delegate failed.
				GDTLogger.e(Base64Decryptor.decodeString(new byte[] {}, 91));
			}
		} else {
			pendingLoads.incrementAndGet();
		}
	}

	/**
	 * 安装GDTApk
	 */

	public final void startInstall(GDTApk apk) {
		// Checks neither available nor delegateReady; before the delegate exists, the call is
		// dropped rather than queued.
		if (apkDelegate != null) {
			apkDelegate.startInstall(context, apk);
		}
	}

}
