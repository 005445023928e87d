/*
 * Holds ad settings as string pairs and answers yes/no questions about which kinds of ad are on. A
 * subclass implements load. The lookups shown read only cache, so until something fills it, every
 * key falls back to the fixed value in getCachedValue. Each is*Enabled method compares one
 * looked-up value with its own expected decoded string, and isAdEnabled chooses which of those
 * checks to run from the device state.
 */
package ad.config.model

import app.device.check.util.DeviceCheck
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

public abstract class AbstractAdConfig {
    /**
     * A LinkedHashMap keeps these pairs in insertion order, and keys copies them in that same
     * order.
     */
    public val defaultValues: LinkedHashMap<String, String> = linkedMapOf(
        StringDecoder.decodeString(byteArrayOf(), 210) to StringDecoder.decodeString(byteArrayOf(), 55),
        StringDecoder.decodeString(byteArrayOf(), 25) to Base64Decryptor.decodeString(byteArrayOf(), 64),
        Base64Decryptor.decodeString(byteArrayOf(), 194) to StringDecoder.decodeString(byteArrayOf(), 7),
        StringDecoder.decodeString(byteArrayOf(), 94) to StringDecoder.decodeString(byteArrayOf(), 9),
        StringDecoder.decodeString(byteArrayOf(), 225) to Base64Decryptor.decodeString(byteArrayOf(), 229)
    )

    public abstract fun load(): Unit

    public val cache: HashMap<String, String> = HashMap()
    /**
     * This must stay declared after defaultValues, because it reads that map during construction.
     * It is a snapshot and does not follow later changes to the map.
     */
    public val keys: List<String> = defaultValues.keys.toList()

    // Falls back to a fixed value when the key is missing or its value is empty.
    public fun getCachedValue(key: String): String {
        val value: String? = cache[key]
        return if (value.isNullOrEmpty()) StringDecoder.decodeString(byteArrayOf(), 187) else value
    }

    public fun isInterstitialEnabled(): Boolean {
        return getCachedValue(StringDecoder.decodeString(byteArrayOf(), 87)) == Base64Decryptor.decodeString(byteArrayOf(), 146)
    }

    public fun isPreAdEnabled(): Boolean {
        return getCachedValue(StringDecoder.decodeString(byteArrayOf(), 186)) == StringDecoder.decodeString(byteArrayOf(), 113)
    }

    public fun isExcitingAdEnabled(): Boolean {
        return getCachedValue(StringDecoder.decodeString(byteArrayOf(), 131)) == Base64Decryptor.decodeString(byteArrayOf(), 233)
    }

    public fun isBannerEnabled(): Boolean {
        return getCachedValue(StringDecoder.decodeString(byteArrayOf(), 117)) == Base64Decryptor.decodeString(byteArrayOf(), 178)
    }

    public fun isFlagEnabled(): Boolean {
        return getCachedValue(StringDecoder.decodeString(byteArrayOf(), 13)) == Base64Decryptor.decodeString(byteArrayOf(), 106)
    }

    // Picks the flag to check from the device state; otherwise the device's own key is looked up.
    public fun isAdEnabled(): Boolean {
        // Branches are tried top to bottom and the first true one wins, so a low-end device gets
        // the banner check even if it is also a tablet or a test device.
        return when {
            DeviceCheck.isLowEndDevice() -> isBannerEnabled()
            // This compares the first entry of regions with the current text size setting, and is
            // reached only on devices that are not low-end.
            DeviceCheck.regions[0].equals(DeviceCheck.getSettings().textSize) -> isPreAdEnabled()
            DeviceCheck.isTabletDevice() -> isExcitingAdEnabled()
            DeviceCheck.isTestDevice() -> isFlagEnabled()
            else -> {
                val textSize: String = DeviceCheck.getSettings().textSize
                getCachedValue(textSize) == Base64Decryptor.decodeString(byteArrayOf(), 132)
            }
        }
    }

}
