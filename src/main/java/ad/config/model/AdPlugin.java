/*
 * Fills the inherited cache with one string per key from getKeys, choosing between two decoded
 * constant values by whether that key also appears in the list a subclass returns from
 * getEnabledKeys.
 */
package ad.config.model;

import app.strings.codec.base64.Base64Decryptor;
import com.qds.h.StringDecoder;

public abstract class AdPlugin extends AbstractAdConfig {
    public abstract java.util.List<String> getEnabledKeys();

    @Override  // ad.config.model.AbstractAdConfig
    public void load() {
        java.util.List<String> enabledKeys = this.getEnabledKeys();
        for (String key : this.getKeys()) {
            // The value depends only on membership, so keys listed only in getEnabledKeys are
            // never cached.
            java.lang.String value = enabledKeys.contains(key) ? Base64Decryptor.decodeString(new byte[]{}, 0X3C) : StringDecoder.decodeString(new byte[]{0X31}, 0X30);
            this.getCache().put(key, value);
        }
    }
}
