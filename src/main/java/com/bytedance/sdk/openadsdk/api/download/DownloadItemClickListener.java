/*
 * Forwards download-item clicks as event 223200 to the EventListener held by ApiEventBase. When a
 * listener is present, the model, the event config and the controller are each wrapped in a bridge
 * object and packed into the payload; otherwise the event goes out with a null payload.
 */
package com.bytedance.sdk.openadsdk.api.download;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bytedance.sdk.openadsdk.api.ApiEventBase;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;

import app.bridge.proto.values.builder.impl.AdPlugin;
import app.bridge.proto.values.builder.impl.BridgeCallback;

public class DownloadItemClickListener extends ApiEventBase implements OnItemClickListener {

    public DownloadItemClickListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }
    @Override
    public void onItemClick(DownloadModel model, DownloadEventConfig config, DownloadController controller) {
        AdPlugin resultValueSet = null;
        // The bridges are not built when nobody listens, so sendEvent then receives null instead
        // of a payload.
        if (!hasNoListener()) {
            BridgeCallback b = BridgeCallback.create();
            b.valueMap.put(223201, new DownloadModelBridge(model));
            b.valueMap.put(223202, new EventConfigBridge(config));
            b.valueMap.put(223203, new DownloadControllerBridge(controller));
            resultValueSet = new AdPlugin(false, -1, null, b.build(), null);
        }
        sendEvent(223200, resultValueSet);
    }
}
