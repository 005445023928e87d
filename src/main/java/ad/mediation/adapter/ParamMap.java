/*
 * Holds a string-to-string settings map, given at construction or accepted from JSON by parse, and
 * reads named entries from it. The three getters each look up one fixed decoded key through
 * lookup. Lookup turns a missing map or a missing entry into an empty string.
 */
package ad.mediation.adapter;

import app.ad.util.AdConfigManager;
import app.strings.codec.base64.Base64Decryptor;

import java.util.HashMap;

public class ParamMap {
    /**
     * Null until the map constructor or a successful parse sets it, and lookup treats null as
     * empty.
     */
    private HashMap<String, String> values = null;

    public ParamMap() {
    }

    public ParamMap(HashMap<String, String> values) {
        this.values = values;
    }

    // Returns the stored value for the name, or an empty string if there is none.
    public String lookup(String name) {
        String found = "";
        if (values != null) {
            found = values.get(name);
        }

        String result = found;
        // This covers both an absent key and a key stored with a null value.
        if (found == null) {
            result = "";
        }

        return result;
    }

    public String getFirst() {
        return this.lookup(Base64Decryptor.decodeString(new byte[]{}, 144));
    }

    public String getSecond() {
        return this.lookup(Base64Decryptor.decodeString(new byte[]{}, 21));
    }

    public String getThird() {
        return this.lookup(Base64Decryptor.decodeString(new byte[]{}, 133));
    }

    // Accepts the parsed map only if it contains the required entry.
    public boolean parse(String json) {
        HashMap<String, String> parsed = AdConfigManager.parseJsonMap(json);
        String requiredKey = Base64Decryptor.decodeString(new byte[]{}, 180);
        boolean found = parsed.containsKey(requiredKey);
        // On a miss the previous map is kept, so a rejected string leaves earlier values in place.
        if (found) {
            this.values = parsed;
        }

        return found;
    }

}
