// Stand-in for the Kuaishou SDK's default user agent: the platform's http.agent.
package com.kwad.sdk.core.network;

public final class DefaultUserAgentProvider {
    private DefaultUserAgentProvider() {
    }

    public static String getDefaultUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent != null ? agent : "";
    }
}
