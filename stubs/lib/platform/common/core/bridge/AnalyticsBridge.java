// Stand-in for the channel platform's bridge: the app's context and the buy channel the attribution gives.
package lib.platform.common.core.bridge;

import android.content.Context;

import app.config4.ActivityHolder;

public final class AnalyticsBridge {
    private static final AnalyticsBridge INSTANCE = new AnalyticsBridge();
    public String channel = "";
    public String subChannel = "";
    public int channelType;

    public static AnalyticsBridge getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return ActivityHolder.getInstance().getContext();
    }

    public synchronized void updateChannel(String channel, String subChannel, int type) {
        this.channel = channel;
        this.subChannel = subChannel;
        this.channelType = type;
    }
}
