/*
 * Runs a download service whose real work is done by an SVSD delegate, which the SDK's factory
 * builds lazily once the SDK has initialized. Only onBind and onStartCommand can create the
 * delegate, through ensureDelegate, and only when the incoming intent carries a non-empty string
 * extra. Every other lifecycle callback forwards to the delegate if one exists; otherwise it does
 * nothing or falls back to the Service default. The delegate field is the only state, and nothing
 * here resets it once it is set.
 */
package com.qq.e.comm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;
import android.text.TextUtils;

import com.qds.h.StringDecoder;
import com.qq.e.comm.managers.SdkManager;
import com.qq.e.comm.pi.SVSD;
import com.qq.e.comm.util.GDTLogger;

import app.strings.codec.base64.Base64Decryptor;

/**
 * Service that forwards its lifecycle calls to an APK download service delegate
 * obtained from the SDK's factory.
 */
public class DownloadService extends Service {

  /**
   * Stays null until ensureDelegate succeeds, so every forwarding method must null-check it.
   */
  public SVSD delegate;

  /**
   * Starts this service with the action that opens the app download list page.
   *
   * @param context context used to start the service
   */
  public static void enterAPPDownloadListPage(Context context) {
    // Without a context no intent can be built, so the call only logs an error and starts nothing.
    if (context == null) {
      GDTLogger.e(StringDecoder.decodeString(
new byte[]{},
44));
      return;
    }
    Intent intent = new Intent(context, DownloadService.class);
    String appid = SdkManager.getInstance().getAppId();
    intent.putExtra(Base64Decryptor.decodeString(
new byte[]{},
249), appid);
    intent.setAction(Base64Decryptor.decodeString(
new byte[]{},
155));
    context.startService(intent);
  }

  /**
   * Creates the delegate on first use if the SDK is ready.
   *
   * @return whether a delegate is available
   */
  public final boolean ensureDelegate() {
    if (delegate == null) {
      try {
        // If the SDK is not initialized yet, no delegate is made and false is returned; a later
        // call can try again.
        if (SdkManager.getInstance().isInitialized()) {
          delegate = SdkManager.getInstance().getPluginManager().getPOFactory().getAPKDownloadServiceDelegate(this);
          // onCreate is forwarded by hand because this service's own onCreate ran before the
          // delegate existed.
          delegate.onCreate();
        }
      } catch (Throwable e) {
        // Failures are logged and swallowed. If the factory succeeded but delegate.onCreate threw,
        // delegate stays set and the method still returns true.
        GDTLogger.e(StringDecoder.decodeString(
new byte[]{},
72), e);
      }
    }
    return delegate != null;
  }

  @Override
  public IBinder onBind(Intent intent) {
    GDTLogger.d(Base64Decryptor.decodeString(
new byte[]{},
179));
    // A delegate made by an earlier start or bind handles the bind whatever extras the intent
    // carries.
    if (delegate != null) {
      return delegate.onBind(intent);
    }
    String stringExtra = intent.getStringExtra(Base64Decryptor.decodeString(
new byte[]{},
19));
    GDTLogger.d(StringDecoder.decodeString(
new byte[]{},
202) + stringExtra);
    // A bind without the expected extra gets a null binder and never creates the delegate.
    if (TextUtils.isEmpty(stringExtra)) {
      return null;
    }
    if (ensureDelegate()) {
      return delegate.onBind(intent);
    }
    return null;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    if (delegate != null) {
      delegate.onConfigurationChanged(newConfig);
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
  }

  @Override
  public void onDestroy() {
    if (delegate != null) {
      delegate.onDestroy();
    }
  }

  @Override
  public void onLowMemory() {
    if (delegate != null) {
      delegate.onLowMemory();
    }
  }

  @Override
  public void onRebind(Intent intent) {
    if (delegate != null) {
      delegate.onRebind(intent);
    }
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // 2 is START_NOT_STICKY, so the system will not recreate the service after this start id is
    // stopped.
    if (intent == null) {
      stopSelf(startId);
      return 2;
    }
    String stringExtra = intent.getStringExtra(Base64Decryptor.decodeString(
new byte[]{},
102));
    if (!TextUtils.isEmpty(stringExtra)) {
      if (ensureDelegate()) {
        return delegate.onStartCommand(intent, flags, startId);
      }
    }
    // Reached when the extra is empty or no delegate could be made; the service is not stopped
    // here.
    GDTLogger.w(StringDecoder.decodeString(
new byte[]{},
66));
    return 2;
  }

  @Override
  public void onTaskRemoved(Intent rootIntent) {
    if (delegate != null) {
      delegate.onTaskRemoved(rootIntent);
    }
  }

  @Override
  public void onTrimMemory(int level) {
    if (delegate != null) {
      delegate.onTrimMemory(level);
    }
  }

  @Override
  public boolean onUnbind(Intent intent) {
    if (delegate != null) {
      return delegate.onUnbind(intent);
    }
    return super.onUnbind(intent);
  }
}
