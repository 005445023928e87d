/*
 * Maps an API name to a host string for offline components: one decoded key gets the SDK's own API
 * host, and every other name gets a decoded prefix joined to a host resolved by IdcManager.
 */
package com.kwad.components.core.offline.adapter;

import com.kwad.components.offline.api.core.network.IIdc;
import com.kwad.sdk.HostProvider;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

public final class IdcHostResolver implements IIdc {
    @Override
    public final String hostForAPI(String str) {
        // The key is compared with equals called on str, so str must not be null.
        if (str.equals(Base64Decryptor.decodeString(new byte[]{},217))) {
            return HostProvider.getApiHost();
        }
        // The null second argument is passed straight to resolveHost, and whatever it returns is
        // appended after the prefix.
        return new StringBuilder(StringDecoder.decodeString(new byte[]{},247)).append(IdcManager.getInstance().resolveHost(str,
                null)).toString();
    }
}
