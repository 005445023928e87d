/*
 * Answers environment queries for offline components by forwarding each one to an SDK utility,
 * ServiceProvider or a config value, with no state of its own. The audio methods share one
 * AudioFocusManager fetched per call through getInstance(context), so listeners added here are
 * removed through that same manager. Some identity strings come from decoded constants instead of
 * runtime lookups. Location queries fall back to zero when no fix is available.
 */
package com.kwad.components.core.offline.adapter;

import android.content.Context;
import android.location.Location;

import com.kwad.components.offline.api.core.api.IEnvironment;
import com.kwad.components.offline.api.core.api.OfflineOnAudioConflictListener;
import com.kwad.sdk.AppConfig;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.core.config.ConfigItems;
import com.kwad.sdk.core.network.DefaultUserAgentProvider;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.DeviceUtil;
import com.kwad.sdk.utils.LocationUtil;
import com.kwad.sdk.utils.OperatorUtil;
import com.kwad.sdk.utils.SystemUtil;
import com.kwad.sdk.utils.location.LocationInfo;
import com.kwad.sdk.view.util.StatusBarHelper;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

public final class OfflineEnvironment implements IEnvironment {
    @Override
    public final void addOnAudioConflictListener(Context context,
                                                 OfflineOnAudioConflictListener listener) {
        // If either argument is null, the call returns without registering anything, and no error
        // reaches the caller.
        if (context == null || listener == null) {
            return;
        }
        com.kwad.components.core.audio.AudioFocusManager.getInstance(context).addListener(listener);
    }

    @Override
    public final String getAppId() {
        return ServiceProvider.getAppId();
    }

    @Override
    public final String getAppVersion() {
        // This is a fixed decoded constant, so it does not track the host app's installed version.
        return Base64Decryptor.decodeString(new byte[]{},54);
    }

    @Override
    public final String getBiz() {
        return AppConfig.BIZ;
    }

    @Override
    public final Context getContext() {
        return ServiceProvider.getContext();
    }

    @Override
    public final String getDeviceId() {
        return DeviceUtil.getDeviceId();
    }

    @Override
    public final String getKpf() {
        return StringDecoder.decodeString(new byte[]{},255);
    }

    @Override
    public final String getKpn() {
        return StringDecoder.decodeString(new byte[]{},203);
    }

    /**
     * Both the LocationInfo and its Location may be null; either case leaves the result at 0.0. A
     * real fix on the equator therefore looks the same as having no fix.
     */
    @Override
    public final double getLatitude(Context context) {
        double result = 0.0;
        LocationInfo locationInfo = LocationUtil.getLocationInfo(context);
        if (locationInfo != null) {
            Location location = locationInfo.location;
            if (location != null) {
                result = location.getLatitude();
            }
        }
        return result;
    }

    @Override
    public final double getLongitude(Context context) {
        double result = 0.0;
        // LocationUtil is queried again here rather than sharing the latitude call's lookup, so
        // the two coordinates can come from different fixes.
        LocationInfo locationInfo = LocationUtil.getLocationInfo(context);
        if (locationInfo != null) {
            Location location = locationInfo.location;
            if (location != null) {
                result = location.getLongitude();
            }
        }
        return result;
    }

    @Override
    public final String getOperator(Context context) {
        // The numeric operator type is returned as its decimal text; for example, type 3 becomes
        // "3".
        return String.valueOf(OperatorUtil.getOperatorType(context));
    }

    @Override
    public final String getOsVersion() {
        return DeviceUtil.getOsVersion();
    }

    @Override
    public final String getProcessName(Context context) {
        return SystemUtil.getProcessName(context);
    }

    @Override
    public final String getSdkVersion() {
        return Base64Decryptor.decodeString(new byte[]{},103);
    }

    @Override
    public final int getStatusBarHeight(Context context) {
        return StatusBarHelper.getStatusBarHeight(context);
    }

    @Override
    public final String getUserAgent() {
        return DefaultUserAgentProvider.getDefaultUserAgent();
    }

    @Override
    public final boolean isArm64(Context context) {
        return AbiUtil.isArm64(context);
    }

    @Override
    public final boolean isDebug() {
        // This returns a constant false, whatever the develop flag or build type.
        return false;
    }

    @Override
    public final boolean isDevelopEnable() {
        // CoreConfig.developEnable is read on each call, so a later change to the flag is seen on
        // the next query.
        return com.kwad.components.core.CoreConfig.developEnable;
    }

    @Override
    public final boolean isInMainProcess(Context context) {
        return SystemUtil.isInMainProcess(context);
    }

    @Override
    public final boolean isTKCrashCollectEnable() {
        // The switch value is read on each call, so it reflects the most recently loaded config.
        return ConfigItems.switchConfig.getValue();
    }

    @Override
    public final String localIpAddress() {
        if (com.kwad.components.core.CoreConfig.developEnable) {
            ComponentRegistry.get(DevelopMangerComponents.class);
        }
        // The same decoded constant is returned whether or not the develop flag is set.
        return StringDecoder.decodeString(new byte[]{},10);
    }

    @Override
    public final void removeOnAudioConflictListener(Context context,
                                                    OfflineOnAudioConflictListener listener) {
        // This uses the same null guard as registration, so a null call is a no-op and never
        // reaches the manager.
        if (context == null || listener == null) {
            return;
        }
        com.kwad.components.core.audio.AudioFocusManager.getInstance(context).removeListener(listener);
    }

    @Override
    public final boolean requestAudioFocus(Context context, boolean gain) {
        // The gain flag and the manager's answer pass through unchanged, and context goes to
        // getInstance without the null check that the listener methods make.
        return com.kwad.components.core.audio.AudioFocusManager.getInstance(context).requestAudioFocus(gain);
    }
}
