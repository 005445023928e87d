// Stand-in for the attribution SDK's report address: the event path on the server the app's server_url setting names.
package sdk.core.internal.impl.event.sign;

import app.network.ServerAddress;

public final class ReportUrlProvider {
    public static String get() {
        return ServerAddress.or(null) + "attribution/event";
    }
}
