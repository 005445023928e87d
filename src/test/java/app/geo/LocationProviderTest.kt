package app.geo

import android.Manifest
import android.location.Location
import android.location.LocationManager
import app.common.util.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The device position from Android's LocationManager as the locating flow reads it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocationProviderTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppContext.setApplication(app)

    @Test
    fun devicePositionBecomesALocatingRecord() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.23; longitude = 121.47; time = System.currentTimeMillis()
        })
        val record = LocationProvider.observeEvents().blockingFirst()
        assertEquals(0, record.errorCode)
        assertEquals(121.47, record.longitudeValue, 1e-6)
        assertEquals(31.23, record.latitudeValue, 1e-6)
    }

    @Test
    fun withoutPermissionThereIsNoPosition() {
        assertSame(LocationProvider.emptyLocation, LocationProvider.requestSingleLocation().blockingFirst())
        assertTrue(LocationProvider.observeEvents().blockingFirst().errorCode != 0)
    }
}
