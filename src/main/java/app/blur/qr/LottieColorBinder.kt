/*
 * Tints a Lottie animation once its composition is loaded. setColorFilter registers a load
 * listener, and applyColorFilter then resolves key paths from a decoded pattern and logs each one.
 * Paths matching one of two decoded names get a constant color callback.
 */
@file:JvmName("LottieColorBinder")

package app.blur.qr

import android.annotation.SuppressLint
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.qds.h.StringDecoder

private fun applyColorFilter(
    view: LottieAnimationView,
    color: Int?,
    resolved: LottieComposition
) {
    val localColor = LottieProperty.COLOR
    val keyPaths: MutableIterable<KeyPath> = view.resolveKeyPath(
        KeyPath(StringDecoder.decodeString(byteArrayOf(), 75))
    )
    for (kp in keyPaths) {
        Log2.printLine(
            StringDecoder.decodeString(byteArrayOf(), 199),
            StringDecoder.decodeString(byteArrayOf(), 217) + kp)

        // A path is kept if it matches the first name at depth 2 or the second name at depth 1.
        // Every other path is skipped after it has been logged.
        if (!kp.matches(Base64Decryptor.decodeString(byteArrayOf(), 181), 2) &&
            !kp.matches(StringDecoder.decodeString(byteArrayOf(), 16), 1))
            continue

        // Every matching layer always reports the given color
        view.addValueCallback(kp, localColor, SimpleLottieValueCallback { color })
    }
}

@SuppressLint("RestrictedApi")
fun setColorFilter(view: LottieAnimationView, sourceColor: Int?) {
    // Null and 0 both mean no tint, so no listener is added. Any other ARGB value goes ahead, even
    // one with zero alpha such as 0x00FF0000.
    if (sourceColor == null || sourceColor == 0) return
    // Each call adds another listener, and none is removed here.
    view.addLottieOnCompositionLoadedListener(
        LottieOnCompositionLoadedListener { applyColorFilter(view, sourceColor, it) }
    )
}
