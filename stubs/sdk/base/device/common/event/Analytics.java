// Stand-in for the widget SDK's analytics bridge: records events on this machine, sends nothing.
package sdk.base.device.common.event;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Analytics {
    public static Analytics instance = new Analytics();

    public final List<String> events = new ArrayList<>();

    public void trackEvent(Context context, String name, Map<String, String> params) {
        events.add(name + " " + params);
    }
}
