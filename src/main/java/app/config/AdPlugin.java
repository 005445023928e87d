/*
 * Exposes a configuration map keyed by strings, with values of any type.
 */
package app.config;

import java.util.Map;

public interface AdPlugin {
 Map<String, Object> getConfig();
}
