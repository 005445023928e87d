/*
 * Wraps a list of ad templates in an AdResultData and pushes it to the script side through the
 * inherited TachikomaHandler send path, under the key that getKey supplies.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.jshandler.AdHandler;
import com.kwad.components.core.webview.tachikoma.handler.TachikomaHandler;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

import com.qds.h.StringDecoder;

public final class AdListHandler extends TachikomaHandler {

    public final void sendAdTemplates(@NonNull List<AdTemplate> adTemplates) {
        // Nothing checks the list for emptiness, so an empty list is still wrapped and sent.
        AdResultData data = new AdResultData();
        data.setAdTemplateList(adTemplates);
        super.send(new AdHandler.AdResultParams(data));
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{},
                91);
    }
}
