/*
 * Filters named analytics events against an allow-list and forwards the matching ones to a
 * ConfigBridge.Listener, keeping per-event counters and flags in KvStore. getDefault hands out one
 * shared instance. setEventNames and setCallback must run before events arrive, because with no
 * list or no callback nothing is forwarded. dispatchEvent accepts only one fixed event name with
 * non-null args, bumps two counters, then forwards. trackEvent accepts any non-empty name on the
 * list, stores a flag and the current time under keys built from that name, then forwards.
 */
package app.analytics.event;

import android.text.TextUtils;

import com.qds.h.StringDecoder;

import app.device.util.KvStore;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class EventDispatcher {
    /**
     * Created lazily by getDefault; nothing in this class resets it once set.
     */
    private static EventDispatcher instance = null;
    /**
     * Stays null until setEventNames gets a non-empty list. The list is kept by reference, so
     * later changes made by the caller also change the filtering.
     */
    private ArrayList<String> eventNames;
    private ConfigBridge.Listener callback;

    public static final String LOG_TAG = Base64Decryptor.decodeString(new byte[]{}, 240);

    /**
     * Logs the args, then increments a per-event counter whose KvStore key is a fixed prefix plus
     * the event value from args; a null event value is concatenated as the text "null".
     */
    private void countRetry(HashMap<String, String> args) {
        String msg = StringDecoder.decodeString(new byte[]{}, 227) + args;
        Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 1), msg);

        String event = args.get(StringDecoder.decodeString(new byte[]{}, 196));
        String callback = args.get(StringDecoder.decodeString(new byte[]{}, 114));

        // Only counted when the callback value is present and not the default one
        if (TextUtils.isEmpty(callback) || Base64Decryptor.decodeString(new byte[]{}, 69).equals(callback)) return;

        int hits = KvStore.getInt5(Base64Decryptor.decodeString(new byte[]{}, 159) + event, 0);

        hits++;
        KvStore.putInt3(Base64Decryptor.decodeString(new byte[]{}, 55) + event, hits);
    }

    /**
     * Same counting pattern as countRetry but with no condition: it reads the stored count (0 if
     * absent), adds one and writes it back, so a stored 4 becomes 5.
     */
    private void countHit(HashMap<String, String> args) {
        String msg = StringDecoder.decodeString(new byte[]{}, 84) + args;
        Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 38), msg);

        String eventName = args.get(Base64Decryptor.decodeString(new byte[]{}, 163));
        int oldCount = KvStore.getInt5(Base64Decryptor.decodeString(new byte[]{}, 105) + eventName, 0);
        oldCount++;

        KvStore.putInt3(Base64Decryptor.decodeString(new byte[]{}, 84) + eventName, oldCount);
    }

    public static EventDispatcher getDefault() {
        if (instance == null) {
            instance = new EventDispatcher();
        }
        return instance;
    }

    public void setCallback(ConfigBridge.Listener cb) {
        String info = StringDecoder.decodeString(new byte[]{}, 84) + cb;
        Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 161), info);
        // A null listener is ignored rather than clearing the current one, so once set the
        // callback can be replaced but never removed.
        if (cb != null) {
            callback = cb;
        }
    }

    public void setEventNames(ArrayList<String> names) {
        String msg = Base64Decryptor.decodeString(new byte[]{}, 158) + names.toString();
        Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 254), msg);
        // An empty list is ignored and the previous list, or null, stays in force. A null list
        // throws NullPointerException at names.toString() before this check is reached.
        if (names.size() > 0) {
            this.eventNames = names;
        }
    }

    public void dispatchEvent(final String name, final HashMap<String, String> args) {
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendDecoded(new byte[]{}, 43, builder, name);
        String msg = builder.append(Base64Decryptor.decodeString(new byte[]{}, 133)).append(args).toString();
        Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 149), msg);
        // Returns early for every name except one fixed value, and for null args, so countHit and
        // countRetry always receive a non-null map.
        if (!Base64Decryptor.decodeString(new byte[]{}, 115).equals(name) || args == null) {
            return;
        }

        // The counters are updated before the allow-list and callback checks, so they grow even
        // when the event is not forwarded.
        countHit(args);
        countRetry(args);

        if (eventNames != null && eventNames.contains(name) && callback != null) {
            callback.onEvent(name, args);
        }
    }

    public void trackEvent(final String name, HashMap<String, String> args) {
        StringBuilder builder = new StringBuilder();
        String msg = StringBuilderHelper.appendDecodedToString(new byte[]{}, 241, builder, name);
        Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 63), msg);

        // A null or empty name stops here, before any KvStore write.
        if (TextUtils.isEmpty(name)) return;

        if (eventNames != null && eventNames.contains(name)) {
            // The flag and timestamp keys depend only on the name, so repeating an event
            // overwrites its earlier timestamp rather than adding an entry.
            long now = System.currentTimeMillis();
            KvStore.putBoolean3(Base64Decryptor.decodeString(new byte[]{}, 236) + name, true);
            KvStore.putLong3(StringDecoder.decodeString(new byte[]{}, 175) + name, now);
            // Unlike dispatchEvent, the KvStore writes here happen even when no callback is set.
            if (callback != null) {
                callback.onEvent(name, args);
            }
        } else {
            Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 27),
                    StringDecoder.decodeString(new byte[]{}, 38));
        }
    }
}
