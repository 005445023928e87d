// Stand-in for the attribution SDK's state checks: logs use before init; an event needs a name.
package lib.solar.engine.core.util;

import lib.solar.engine.core.model.CustomEvent;
import lib.solarsdk.internal.core.log.impl.SolarLogger;

public final class StateChecker {
    public static void checkInitialized(boolean ready) {
        if (!ready) SolarLogger.warn("SolarEngineSDK.SolarEngine", "SDK is not initialized");
    }

    public static boolean isValidEvent(CustomEvent event) {
        return event != null && event.eventName != null && !event.eventName.isEmpty();
    }
}
