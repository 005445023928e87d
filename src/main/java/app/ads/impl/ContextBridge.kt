/*
 * Passes context and value to AdReporter, fixing its middle argument.
 */
package app.ads.impl

import android.content.Context
import app.strings.codec.base64.Base64Decryptor

class ContextBridge(context: Context, value: String = "") : AdReporter(
    context, Base64Decryptor.decodeString(byteArrayOf(), 105), value
)
