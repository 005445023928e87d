package app.prefs

import app.common.util.AppContext
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Byte values: the bytes read back are the bytes stored, also where they are not UTF-8 text. */
@RunWith(RobolectricTestRunner::class)
class SharedPrefsStoreTest {

    @Test
    fun binaryBytesReadBackAsStored() {
        AppContext.setApplication(RuntimeEnvironment.getApplication())
        val store = SharedPrefsStore()
        val bytes = byteArrayOf(0x41, 0x80.toByte(), 0xFF.toByte(), 0xC3.toByte(), 0x10)

        store.putBytes("digest", bytes)

        assertArrayEquals(bytes, store.getBytes("digest"))
    }
}
