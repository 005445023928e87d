/*
 * Declares a source of string key-value parameters, the same map type Tracker.trackEvent takes.
 */
package app.logging.events;

import java.util.Map;

public interface ParamsProvider {
    Map<String, String> getParams();
}
