/*
 * Declares an event sink for raw strings, named events with string parameters, and integer-coded
 * close, error and impression events.
 */
package app.logging.events;

import java.util.Map;

public interface Tracker {
    void send(String str);

    void trackClose(int i);

    void trackError(int i);

    void trackEvent(String str, Map<String, String> map);

    void trackImpression(int i);
}
