/*
 * Routes a key to its AdLoader according to two stored per-key settings. dispatch first checks a
 * block flag and disables the ad when it is set; otherwise a non-empty cached value selects
 * fetchAdInfo and its absence selects requestWithRetry. A static map lets routers be registered
 * and looked up by key.
 */
package app.download.task;

import android.text.TextUtils;

import java.util.HashMap;

import app.ad.request.AdLoader;
import app.device.util.KvStore;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

public class TaskRouter {

    /**
     * Shared by all instances and never cleared here; entries are only added through register.
     */
    public static final HashMap<String, TaskRouter> handlers = new HashMap<>();

    public void handle(String key) {
        dispatch(key);
        Logger2.log(Base64Decryptor.decodeString(new byte[]{}, 135), StringBuilderHelper.appendPath(new byte[]{}, 66, new StringBuilder().append(key)));
    }

    // True when a non-empty value is stored for this key.
    private boolean processCached(String key) {
        // The stored name is a fixed prefix followed by the key, so each key reads its own entry.
        String cached = KvStore.getString6(Base64Decryptor.decodeString(new byte[]{}, 144) + key, "");
        if (!TextUtils.isEmpty(cached)) {
            Logger2.log(Base64Decryptor.decodeString(new byte[]{}, 160), StringBuilderHelper.buildDecoded(new byte[]{}, 240, StringBuilderHelper.newBuilder(key), cached));
            return true;
        }
        return false;
    }

    /**
     * Checked before the cache in dispatch, so a blocked key is disabled even if a cached value
     * exists.
     */
    private boolean isBlocked(String key) {
        return KvStore.getBoolean3(Base64Decryptor.decodeString(new byte[]{}, 174) + key, false);
    }

    public static TaskRouter getHandler(String key) {
        return handlers.get(key);
    }

    /**
     * The first registration wins: registering the same key again keeps the original handler.
     */
    public static void register(String key, TaskRouter handler) {
        if (!handlers.containsKey(key)) {
            handlers.put(key, handler);
        }
    }

    /**
     * Each branch skips its work when no AdLoader exists for the key.
     */
    public void dispatch(String key) {
        if (!isBlocked(key)) {
            if (processCached(key)) {
                AdLoader loader = AdLoader.getLoader(key);
                if (loader != null) {
                    loader.fetchAdInfo(key);
                }
            } else {
                AdLoader loader = AdLoader.getLoader(key);
                if (loader != null) {
                    loader.requestWithRetry(key);
                }
            }
        } else {
            Logger2.log(Base64Decryptor.decodeString(new byte[]{}, 161), StringBuilderHelper.appendPath(new byte[]{}, 232, StringBuilderHelper.newBuilder(key)));
            AdLoader loader = AdLoader.getLoader(key);
            if (loader != null) {
                loader.disableAd(key);
            }
        }
    }

}
