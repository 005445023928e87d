package app.geo

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import app.base.ui.common.core.util.NamedValue
import app.common.util.AppContext
import app.flow.errors.ApiRepository
import app.flow.errors.SessionRepository
import app.geo.location.model.LocationRecord
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.asFlowable
import java.util.concurrent.TimeUnit

/**
 * Where the device is: its position from Android's LocationManager, the address of a position
 * (reverse geocode), a region by its code, and the region of the device's IP address.
 */
object LocationProvider {
    /** The position the requests give when the device has none. */
    val emptyLocation = Location("")

    @SuppressLint("MissingPermission")
    private fun lastKnown(): Location {
        val manager = AppContext.getContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return try {
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time } ?: emptyLocation
        } catch (e: SecurityException) {
            emptyLocation
        }
    }

    /** The device's last position, or [emptyLocation]. */
    fun requestSingleLocation(): Flowable<Location> = Flowable.fromCallable { lastKnown() }

    /** As [requestSingleLocation], waiting at most [timeoutMs] for it. */
    fun requestLocation(timeoutMs: Long): Flowable<Location> =
        requestSingleLocation().timeout(timeoutMs, TimeUnit.MILLISECONDS, Flowable.just(emptyLocation))

    /** The device position as a locating record (the SDK's address lookup runs off the main thread); no position is a failed record. */
    fun observeEvents(): Flowable<LocationRecord> =
        requestSingleLocation().subscribeOn(Schedulers.io())
            .map { LocationRecord(it, if (it === emptyLocation) LocationRecord.NO_POSITION else 0) }

    /** The address of a position: the reverse-geocode result. */
    fun observeKeyValue(longitude: String, latitude: String): Flowable<NamedValue<*>> =
        SessionRepository.instance.queryByPair(longitude, latitude).asFlowable().map { it as NamedValue<*> }

    /** The region with this code. */
    fun observeTag(areaCode: String): Flowable<NamedValue<*>> =
        ApiRepository.getInstance().fetchByEncodedId(areaCode).asFlowable().map { it as NamedValue<*> }

    /** The region of the device's IP address. */
    fun observeRemoteLocation(): Flowable<NamedValue<*>> =
        ApiRepository.getInstance().fetchSettings().asFlowable().map { it as NamedValue<*> }

    /** Where the device is when it has no position of its own: by its IP address. */
    fun observeStatus(): Flowable<NamedValue<*>> = observeRemoteLocation()
}
