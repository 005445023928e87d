/*
 * Reports a notch exactly when the package manager declares one system feature; insets use
 * inherited defaults.
 */
package app.notch

import android.content.Context
import app.strings.codec.base64.Base64Decryptor

class FeatureNotchProvider : NotchProvider() {
    override fun hasNotch(context: Context): Boolean {
        return context.packageManager.hasSystemFeature(Base64Decryptor.decrypt(byteArrayOf(), 244))
    }
}
