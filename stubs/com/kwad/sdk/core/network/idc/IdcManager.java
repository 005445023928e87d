// Stand-in for the Kuaishou SDK's data-centre host switcher (one host here: a host resolves to itself).
package com.kwad.sdk.core.network.idc;

public final class IdcManager {
    private static final IdcManager INSTANCE = new IdcManager();

    private IdcManager() {
    }

    public static IdcManager getInstance() {
        return INSTANCE;
    }

    public String resolveHost(String host, String type) {
        return host;
    }
}
