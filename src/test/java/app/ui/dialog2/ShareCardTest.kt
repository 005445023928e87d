package app.ui.dialog2

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import app.ui.binding3.ChoLayoutBinding
import app.weather.model2.WeatherInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The share card's layout binds the day's weather and the city through the project's binding.
 * (Showing the card stops at its QR code: the shared address and the encoder settings are hidden, see README.)
 */
@RunWith(RobolectricTestRunner::class)
class ShareCardTest {

    @Test
    fun cardShowsTheDayTheWindAndTheCity() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val card = ChoLayoutBinding.inflate(LayoutInflater.from(activity), null, false)
        card.setViewModel(WeatherInfo().apply {
            tempLow = "12"; tempHigh = "24"; dateText = "12-16"; windName = "3"
        })
        card.setTitle("Hangzhou")
        card.executePendingBindings()

        assertEquals("12-16", card.slotThree.text.toString())
        assertEquals("3", card.slotSix.text.toString())
        assertEquals("Hangzhou", card.slotFive.text.toString())
        assertNotNull(card.iconThird.drawable)
        assertNotNull(card.containerBottom.background)
    }
}
