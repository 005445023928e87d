package app.blur.qr

import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The share card's QR code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QrCodeGeneratorTest {
    @Test
    fun drawsTheCodeInBothColours() {
        val bitmap = QrCodeGenerator.generate("http://127.0.0.1/share", 120, 120, "UTF-8", "M", "1")!!
        assertEquals(120, bitmap.width)
        val pixels = IntArray(120 * 120).also { bitmap.getPixels(it, 0, 120, 0, 0, 120, 120) }
        assertTrue(pixels.any { it == Color.BLACK })
        assertTrue(pixels.any { it == Color.WHITE })
    }

    @Test
    fun negativeSizeGivesNoBitmap() {
        assertNull(QrCodeGenerator.generate("http://127.0.0.1/share", -1, 120, "UTF-8", "M", "1"))
    }
}
