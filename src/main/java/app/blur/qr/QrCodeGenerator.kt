/*
 * Encodes text into a QR code with ZXing and converts the module matrix into an ARGB bitmap.
 * Character set, error correction and margin go to the writer as string hints. Each matrix cell is
 * then mapped to the foreground or background colour.
 */
package app.blur.qr

import android.graphics.Bitmap
import android.graphics.Color
import androidx.annotation.ColorInt
import app.strings.codec.base64.Base64Decryptor
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.qds.h.StringDecoder
import java.util.Hashtable

object QrCodeGenerator {

    fun generate(
        content: String,
        width: Int,
        height: Int,
        characterSet: String = StringDecoder.decodeString(byteArrayOf(), 122),
        errorCorrection: String = Base64Decryptor.decodeString(byteArrayOf(), 66),
        margin: String = StringDecoder.decodeString(byteArrayOf(), 130),
        @ColorInt foreground: Int = Color.BLACK,
        @ColorInt background: Int = Color.WHITE,
    ): Bitmap? {
        // Only negative sizes are rejected here; a zero width or height passes this check.
        if (width < 0 || height < 0) return null
        return try {
            val hints = Hashtable<EncodeHintType, String>().apply {
                put(EncodeHintType.CHARACTER_SET, characterSet)
                put(EncodeHintType.ERROR_CORRECTION, errorCorrection)
                put(EncodeHintType.MARGIN, margin)
            }

            val matrix = QRCodeWriter().encode(
                content,
                BarcodeFormat.QR_CODE,
                width,
                height,
                hints,
            )

            // The pixels are stored row-major, so with width 200, cell (3, 2) lands at 2 x 200 + 3
            // = 403.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    pixels[y * width + x] = if (matrix.get(x, y)) foreground else background
                }
            }
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                setPixels(pixels, 0, width, 0, 0, width, height)
            }
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        }
    }
}
