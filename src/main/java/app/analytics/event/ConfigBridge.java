/*
 * Offers one shared entry point that forwards event reporting, listener setup and event-name
 * registration to the default EventDispatcher. It also reads stored long, int and boolean values
 * from KvStore, each under the caller's key with a decoded prefix in front.
 */
package app.analytics.event;

import com.qds.h.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;

import app.device.util.KvStore;
import app.strings.codec.base64.Base64Decryptor;

public class ConfigBridge {

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static ConfigBridge getInstance() {
        if (instance == null) {
            instance = new ConfigBridge();
        }
        return instance;
    }

    private static ConfigBridge instance;

    public void reportEvent(String eventName, HashMap<String, String> eventDataMap) {
        EventDispatcher.getDefault().dispatchEvent(eventName, eventDataMap);
    }

    public long getLong(String key) {
        // Returns -1 when nothing is stored under the prefixed key.
        return KvStore.getLong4(StringDecoder.decodeString(new byte[]{}, 118) + key, -1L);
    }

    public int getInt(String key) {
        // Returns 0 when nothing is stored; the prefix comes from Base64Decryptor, not
        // StringDecoder as in getLong.
        return KvStore.getInt5(Base64Decryptor.decodeString(new byte[]{}, 223) + key, 0);
    }

    public void logEvent(String eventName, HashMap<String, String> eventDataMap) {
        EventDispatcher.getDefault().trackEvent(eventName, eventDataMap);
    }

    public void addListener(final ConfigBridge.Listener hook) {
        EventDispatcher.getDefault().setCallback(hook);
    }

    public boolean getBoolean(String key) {
        // Returns false when nothing is stored under the prefixed key.
        return KvStore.getBoolean3(Base64Decryptor.decodeString(new byte[]{}, 143) + key, false);

    }

    public void registerKeys(ArrayList<String> keys) {
        EventDispatcher.getDefault().setEventNames(keys);
    }

    public interface Listener {
        void onEvent(String eventName, HashMap<String, String> eventDataMap);
    }

    /**
     * Uses the same lookup and default as getInt, differing only in the decoder argument that
     * builds the prefix.
     */
    public int getCounter(String key) {
        return KvStore.getInt5(Base64Decryptor.decodeString(new byte[]{}, 110)+ key, 0);
    }
}
