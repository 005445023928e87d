// Stand-in for the attribution SDK's error record: keeps the errors it is told of.
package sdk.core.internal.impl.util.prefs;

import java.util.ArrayList;
import java.util.List;

public final class PrefsStore {
    public static final List<String> errors = new ArrayList<>();

    public static void logError(int code, String message, String detail, String tag, String where, int level) {
        synchronized (errors) {
            errors.add(code + " " + tag + " " + where + ": " + message);
        }
    }
}
