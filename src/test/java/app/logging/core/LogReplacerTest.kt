package app.logging.core

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A link's text is replaced by the value of the first registered key it contains; none gives "". */
@RunWith(RobolectricTestRunner::class)
class LogReplacerTest {

    private fun lookup(text: String): String {
        var result: String? = null
        LogReplacer.instance.lookup(text, null) { result = it }
        return result!!
    }

    @Test
    fun linkTextMapsToItsReplacement() {
        LogReplacer.instance.addReplacement("weather/today", "/home/weather").addReplacement("tools", "")

        assertEquals("/home/weather", lookup("app://open/weather/today?city=1"))
        assertEquals("", lookup("app://open/calendar"))
        assertEquals("", lookup("app://open/tools"))
    }

    @Test
    fun lookupsWhileKeysAreAddedOnAnotherThreadStillAnswer() {
        val adder = Thread { repeat(2000) { LogReplacer.instance.addReplacement("page$it", "/page/$it") } }
        adder.start()
        while (adder.isAlive) assertEquals("", lookup("app://open/calendar"))
        adder.join()
    }
}
