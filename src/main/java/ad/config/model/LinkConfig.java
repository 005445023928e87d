/*
 * Immutable holder for a deep link URL, a second URL and an open delay, keyed by Gson
 * SerializedName. The no-argument constructor supplies defaults, which Gson can overwrite on the
 * final fields through reflection during deserialization.
 */
package ad.config.model;

import com.google.gson.annotations.SerializedName;
import app.strings.codec.base64.Base64Decryptor;

public final class LinkConfig {
    @SerializedName("deepLinkUrl")
    private final String deepLinkUrl;
    @SerializedName("lotteUrl")
    private final String lotteUrl;
    @SerializedName("openDelay")
    private final String openDelay;

    public LinkConfig() {
        super();
        this.deepLinkUrl = "";
        this.lotteUrl = "";
        // The delay default comes from a decoded constant and stays a String, so any numeric use
        // needs parsing by the caller.
        this.openDelay = Base64Decryptor.decodeString(new byte[]{}, 0XCA);
    }

    public final String getDeepLinkUrl() {
        return this.deepLinkUrl;
    }

    public final String getLotteUrl() {
        return this.lotteUrl;
    }

    public final String getOpenDelay() {
        return this.openDelay;
    }
}
