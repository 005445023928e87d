/*
 * Exposes an AdController's values as non-null strings under message-style names. Each property
 * reads one controller getter or slot on every access and substitutes an empty string when it
 * returns null. Nothing is cached, so every read reflects the controller's current state, and
 * toString gathers all the values into one labelled line.
 */
package ad.config.model

import com.qds.h.StringDecoder as StringCipher
import com.qds.h.StringDecoder

class NoticeDisplay(private val adController: AdController) {

    override fun toString(): String {
        // Alternates decoded label segments with the property values in a fixed order and closes
        // with a parenthesis; because each value falls back to an empty string, no value part is
        // ever null.
        return StringCipher.decode(byteArrayOf(), 194) + loadingMsgValue +
            StringCipher.decode(byteArrayOf(), 143) + icon1Value + StringDecoder.decode(byteArrayOf(), 110) +
            msgTypeValue + StringCipher.decode(byteArrayOf(), 221) + icon2Value +
            StringCipher.decode(byteArrayOf(), 44) + perValue + StringDecoder.decode(byteArrayOf(), 69) + finishMsgValue +
            StringCipher.decode(byteArrayOf(), 62) + text1Value + StringCipher.decode(byteArrayOf(), 143) + text2Value + StringDecoder.decode(byteArrayOf(), 224) +
            btnTextValue + ")"
    }

    val data: AdController
        get() = adController

    val loadingMsgValue: String
        get() {
            return adController.getVideoBack() ?: ""
        }

    val msgTypeValue: String
        get() {
            return adController.slotTwo ?: ""
        }

    val icon2Value: String
        get() {
            return adController.getCode() ?: ""
        }

    val perValue: String
        get() {
            return adController.getRelated() ?: ""
        }

    val icon1Value: String
        get() {
            return adController.getVideoBase() ?: ""
        }


    val finishMsgValue: String
        get() {
            return adController.getAppKey() ?: ""
        }

    val text2Value: String
        get() {
            return adController.getAppId() ?: ""
        }

    val btnTextValue: String
        get() {
            return adController.getListMsg() ?: ""
        }

    val text1Value: String
        get() {
            return adController.slotOne ?: ""
        }
}
