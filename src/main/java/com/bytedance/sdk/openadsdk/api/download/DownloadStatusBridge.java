/*
 * Relays each DownloadStatusChangeListener callback to the EventListener set in the constructor,
 * and gives each callback its own event id from 223600 to 223606. Progress details are wrapped in
 * ShortInfoBridge under key 223607, with the byte count under 223608 where the callback supplies
 * one. onDownloadStart wraps the model and controller instead. Each payload is built only when
 * hasNoListener() reports a listener; otherwise the event is sent with a null payload, and onIdle
 * never carries one.
 */
package com.bytedance.sdk.openadsdk.api.download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bytedance.sdk.openadsdk.api.ApiEventBase;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadShortInfo;

import app.bridge.proto.values.builder.impl.AdPlugin;
import app.bridge.proto.values.builder.impl.BridgeCallback;

public class DownloadStatusBridge extends ApiEventBase implements DownloadStatusChangeListener {

    public DownloadStatusBridge(EventListener eventListener) {
        this.eventListener = eventListener;
    }
    @Override
    public void onIdle() {
        sendEvent(223600);
    }

    @Override
    public void onDownloadActive(DownloadShortInfo downloadShortInfo, int totalBytes) {
        AdPlugin resultValueSet = null;
        if (!hasNoListener()) {
            BridgeCallback b = BridgeCallback.create();
            b.valueMap.put(223607, new ShortInfoBridge(downloadShortInfo));
            // totalBytes travels as an int under 223608, next to the wrapped short info under
            // 223607. onDownloadPaused uses the same two keys, so a receiver tells active and
            // paused apart only by the event id, 223602 or 223603.
            b.putInt(223608, totalBytes);
            resultValueSet = new AdPlugin(false, -1, null, b.build(), null);
        }
        sendEvent(223602, resultValueSet);
    }

    @Override
    public void onDownloadPaused(DownloadShortInfo downloadShortInfo, int totalBytes) {
        AdPlugin resultValueSet = null;
        if (!hasNoListener()) {
            BridgeCallback b = BridgeCallback.create();
            b.valueMap.put(223607, new ShortInfoBridge(downloadShortInfo));
            b.putInt(223608, totalBytes);
            resultValueSet = new AdPlugin(false, -1, null, b.build(), null);
        }
        sendEvent(223603, resultValueSet);
    }

    @Override
    public void onDownloadFailed(DownloadShortInfo downloadShortInfo) {
        AdPlugin resultValueSet = null;
        if (!hasNoListener()) {
            BridgeCallback b = BridgeCallback.create();
            // Failure events carry only the wrapped short info, with no byte-count key, unlike the
            // active and paused events.
            b.valueMap.put(223607, new ShortInfoBridge(downloadShortInfo));
            resultValueSet = new AdPlugin(false, -1, null, b.build(), null);
        }
        sendEvent(223604, resultValueSet);
    }

    @Override
    public void onDownloadStart(@NonNull DownloadModel downloadModel, @Nullable DownloadController downloadController) {
        AdPlugin resultValueSet = null;
        if (!hasNoListener()) {
            BridgeCallback b = BridgeCallback.create();
            // Keys 223201 and 223203 are the ones DownloadItemClickListener uses for the model and
            // the controller. The controller may be null, as its annotation allows, and is wrapped
            // anyway.
            b.valueMap.put(223201, new DownloadModelBridge(downloadModel));
            b.valueMap.put(223203, new DownloadControllerBridge(downloadController));
            resultValueSet = new AdPlugin(false, -1, null, b.build(), null);
        }
        sendEvent(223601, resultValueSet);
    }

    @Override
    public void onDownloadFinished(DownloadShortInfo downloadShortInfo) {
        AdPlugin resultValueSet = null;
        if (!hasNoListener()) {
            BridgeCallback b = BridgeCallback.create();
            b.valueMap.put(223607, new ShortInfoBridge(downloadShortInfo));
            resultValueSet = new AdPlugin(false, -1, null, b.build(), null);
        }
        sendEvent(223606, resultValueSet);
    }

    @Override
    public void onInstalled(DownloadShortInfo info) {
        AdPlugin resultValueSet = null;
        if (!hasNoListener()) {
            BridgeCallback b = BridgeCallback.create();
            b.valueMap.put(223607, new ShortInfoBridge(info));
            resultValueSet = new AdPlugin(false, -1, null, b.build(), null);
        }
        // Installed maps to 223605 while finished maps to 223606, so the ids do not follow the
        // order of the methods in this class.
        sendEvent(223605, resultValueSet);
    }
}
