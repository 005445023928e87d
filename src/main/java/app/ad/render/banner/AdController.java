/*
 * Defines an ad controller contract with one NativeAdCard listener slot, ad data with priority,
 * code and weight, and requests keyed by an AdEvent plus a string that defaults to empty.
 */
package app.ad.render.banner;

import app.network.request.Entry;
import app.ads.nativead.card.AdEvent;
import app.ads.nativead.card.NativeAdCard;
import com.qds.h.StringDecoder;

public interface AdController {
    void close();

    Entry getAdData();

    int getPriority();

    int getCode();

    void setListener(NativeAdCard nativeAdCard);

    NativeAdCard getListener();

    void reset();

    void request(AdEvent adEvent, String str);

    /**
     * Passes an empty string, so implementers only need to supply the two-argument form.
     */
    default void request(AdEvent adEvent) {
        request(adEvent, "");
    }

    int getWeight();

    public final class Defaults {
        // Default-argument bridge: bit 2 of the mask replaces the string with an empty one
        public static void request(AdController adController, AdEvent adEvent, String str, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecoder.decodeString(new byte[]{}, 177));
            }
            if ((i & 2) != 0) {
                str = "";
            }
            // A mask of 2 or 3 sends an empty string, and 0 or 1 keeps the caller's string. A
            // non-null last argument throws before the mask is read.
            adController.request(adEvent, str);
        }
    }
}
