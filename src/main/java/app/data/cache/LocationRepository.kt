/*
 * Keeps three pieces of location state in LiveData: a current location, a selected location and a
 * list of saved locations. Each is restored from the AppContext cache when the object starts, and
 * written back when changed through the mutators here. New locations come from Rx chains: a stored
 * copy reused while fresh, a remote lookup that yields IpLocationInfo, one-off device requests,
 * and LocationProvider events. Each source is turned into a LocationInfo by copying coordinates
 * and area fields, and reverse geocoding through LocationProvider.observeKeyValue when no place
 * name is present. sFirstLoad makes getLocations choose between the event stream and a direct
 * device request.
 */
package app.data.cache

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ui.common.core.util.NamedValue
import app.cache.store.KvCache as AppContext
import app.log2.Log2
import app.geo.LocationProvider
import app.geocode.model.GeocodeResult
import app.geocode.model.IpLocationInfo
import app.geocode.model.PoiItem
import app.geocode.model.IpLocationInfo as RemoteLocation
import app.geocode.model.RoadInfo
import app.weather.model.LocationInfo
import com.velraria.DeviceInfo
import app.geo.location.model.LocationRecord
import app.data.binding.SdkManager
import app.strings.builder.StringBuilderHelper as TextBuilder
import com.qds.h.StringDecoder as TextDecoder
import com.google.gson.Gson
import com.qds.h.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import org.reactivestreams.Publisher
import app.strings.codec.base64.Base64Decryptor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

/**
 * A Kotlin object, so the init block runs once, on first access to any member.
 */
object LocationRepository {

    /**
     * Starts false, so getLocations goes through observeLocations until markFirstLoad swaps in a
     * true instance.
     */
    private var sFirstLoad = AtomicBoolean(false)
    /**
     * Created on the first getLogger call and reused after that.
     */
    private val lazyLogger: Log2.Logger2 by lazy { Log2.Logger2() }
    private val currentLocationLiveData: MutableLiveData<NamedValue<LocationInfo>>
    private val locationListLiveData: MutableLiveData<NamedValue<List<LocationInfo>>>
    /**
     * Public and mutable, so outside code can set it directly and skip the cache write that
     * setCurrentLocation performs.
     */
    val selectedLocationLiveData: MutableLiveData<NamedValue<LocationInfo>>

    /**
     * The three cache reads start first, then each LiveData gets a NamedRequiredValue placeholder.
     * Every read hands its result to the main-thread scheduler. On success it replaces the
     * placeholder with ValueOnly. On error it is dropped, leaving the placeholder.
     */
    init {
        subscribeLocationSingle()
        subscribeCurrentLocation()
        observeSelectedLocation()
        currentLocationLiveData = MutableLiveData(NamedValue.NamedRequiredValue(StringDecoder.decode(byteArrayOf(), 229)))
        locationListLiveData = MutableLiveData(NamedValue.NamedRequiredValue(TextDecoder.decode(byteArrayOf(), 22)))
        selectedLocationLiveData = MutableLiveData(NamedValue.NamedRequiredValue(TextDecoder.decode(byteArrayOf(), 120)))
    }

    /**
     * These initializers run after init, because Kotlin runs property initializers and init blocks
     * in declaration order.
     */
    private val cacheKey = StringDecoder.decode(byteArrayOf(), 48)
    private val defaultName = StringDecoder.decode(byteArrayOf(), 172)
    private val emptyText = StringDecoder.decode(byteArrayOf(), 24)
    private val unknownLabel = StringDecoder.decode(byteArrayOf(), 215)
    private val fallbackLabel = StringDecoder.decode(byteArrayOf(), 216)

    /**
     * Fills the selected location from the entry that loadLocationSingleByName reads. Any failure
     * is ignored.
     */
    private fun subscribeLocationSingle() {
        val single = loadLocationSingleByName()
        single.subscribeBy(
            onError = { },
            onSuccess = { selectedLocationLiveData.value = NamedValue.ValueOnly(it) }
        )
    }

    fun getSelectedLocationLiveData(): LiveData<NamedValue<LocationInfo>> = selectedLocationLiveData

    /**
     * Returns the same object as getSelectedLocationLiveData, typed read-only.
     */
    fun getSelectedLocation(): LiveData<NamedValue<LocationInfo>> = selectedLocationLiveData

    fun getLocationListLiveData(): LiveData<NamedValue<List<LocationInfo>>> = locationListLiveData

    fun loadCachedLocation(): Flowable<LocationInfo> {
        // Flowable.just(1) delays the cache read until someone subscribes; the 1 itself is
        // ignored. subscribeOn moves the read, the decoding and any fallback subscription onto the
        // IO scheduler.
        return Flowable.just(1).flatMap { fetchStoredLocation(it) }.subscribeOn(Schedulers.io())
    }

    fun observeLocations(context: Context): Flowable<LocationInfo> {
        // Builds one log line from the device id, model and OS version joined by "#".
        val message =
            StringDecoder.decode(byteArrayOf(), 220) + (DeviceInfo.getDeviceId(context) + "#" + DeviceInfo.getDeviceModel(context) + "#" + DeviceInfo.getOsVersion(
                context
            ))
        Log2.alert(message)
        // Each provider event becomes a Publisher through resolveLocationFlow. An exception thrown
        // there ends the stream with an error.
        return LocationProvider.observeEvents().flatMap { resolveLocationFlow(context, it) }
    }

    fun getLocations(context: Context): Flowable<LocationInfo> =
        if (sFirstLoad.get()) fetchLocationsFromDevice(context) else observeLocations(context)

    /**
     * Changes the current location, not the selected one, and saves it through
     * saveCurrentLocation.
     */
    fun selectLocation(location: LocationInfo) {
        currentLocationLiveData.value = NamedValue.ValueOnly(location)
        saveCurrentLocation()
    }

    fun selectLocationAt(index: Int) {
        val model = locationListLiveData.value
        val items = model?.value
        // getOrNull makes a missing list or an out-of-range index a no-op. For example, index 5 on
        // a three-item list does nothing.
        val location = items?.getOrNull(index)
        location?.let { setCurrentLocation(it) }
    }

    fun addLocation(data: LocationInfo) {
        addToList(data)
        setCurrentLocation(data)
    }

    /**
     * Rebuilds the list without the given position: [A, B, C] with index 1 gives [A, C]. An
     * out-of-range index still republishes and saves an unchanged copy.
     */
    fun removeLocationAt(index: Int) {
        val model = locationListLiveData.value
        val items = model?.value
        if (model != null && items != null) {
            val updated = mutableListOf<LocationInfo>()
            for (i in items.indices) {
                if (index != i) {
                    updated.add(items[i])
                }
            }
            locationListLiveData.value = NamedValue.ValueOnly(updated)
            saveLocationList()
        }
    }

    /**
     * Drops every entry with a matching id, so duplicates all go. The current and selected
     * locations are left as they are.
     */
    fun removeLocationById(id: String) {
        val model = locationListLiveData.value
        val items = model?.value
        if (model != null && items != null) {
            val updated = mutableListOf<LocationInfo>()
            for (item in items) {
                if (id != item.id) {
                    updated.add(item)
                }
            }
            locationListLiveData.value = NamedValue.ValueOnly(updated)
            saveLocationList()
        }
    }

    fun getCurrentLocationLiveData(): MutableLiveData<NamedValue<LocationInfo>> = currentLocationLiveData

    /**
     * Mutable handles to the same objects, for callers that need to set values directly.
     */
    fun getSelectedLocationLiveData2(): MutableLiveData<NamedValue<LocationInfo>> = selectedLocationLiveData

    fun getLocationListLiveData2(): MutableLiveData<NamedValue<List<LocationInfo>>> = locationListLiveData

    /**
     * Turns each remote result into a LocationInfo through resolveCachedLocation and writes each
     * emitted location to the cache with publishLocation.
     */
    fun loadRemoteLocations(): Flowable<LocationInfo> {
        val flowable = LocationProvider.observeRemoteLocation().flatMap { resolveCachedLocation(it) }
        val locationWriter = LocationRepository::publishLocation
        val runnable = LocationRepository::logCompletion
        return flowable.doOnNext(locationWriter).doOnComplete(runnable)
    }

    fun markFirstLoad() {
        // Replaces the object instead of calling set(true). Nothing here switches it back.
        sFirstLoad = AtomicBoolean(true)
    }

    fun fetchLocationsFromDevice(context: Context): Flowable<LocationInfo> {
        // Network type 2 uses requestLocation with 2000L; any other value uses
        // requestSingleLocation.
        val rateLimit = if (SdkManager.networkType == 2) LocationProvider.requestLocation(2000L)
        else LocationProvider.requestSingleLocation()
        // ensureLocation can emit either a Location or a status value, so mapToLocationItem
        // chooses by runtime type.
        val flowable = rateLimit.flatMap { ensureLocation(it) }.flatMap { mapToLocationItem(it) }
        val locationWriter = LocationRepository::noopLocation
        val runnable = LocationRepository::logLocationFlowDone
        return flowable.doOnNext(locationWriter).doOnComplete(runnable)
    }

    /**
     * Used by selectLocationAt and addLocation. Despite its name it updates the selected LiveData,
     * then persists it.
     */
    fun setCurrentLocation(location: LocationInfo) {
        selectedLocationLiveData.value = NamedValue.ValueOnly(location)
        saveSelectedLocation()
    }

    /**
     * A null value or null LiveData content skips the write. Otherwise the cache write runs
     * asynchronously and only success is observed.
     */
    fun saveCurrentLocation() {
        val model = currentLocationLiveData.value
        val location = model?.value
        location?.let {
            AppContext.rxCache.putObject(StringDecoder.decode(byteArrayOf(), 211), it)
                .subscribeBy(onSuccess = { })
        }
    }

    fun saveSelectedLocation() {
        val model = selectedLocationLiveData.value
        val location = model?.value
        location?.let {
            AppContext.rxCache.putObject(StringDecoder.decode(byteArrayOf(), 230), it)
                .subscribeBy(onSuccess = { })
        }
    }

    /**
     * Stores the whole list under one key. Every list mutation above calls this after publishing.
     */
    fun saveLocationList() {
        val model = locationListLiveData.value
        val list = model?.value
        list?.let {
            AppContext.rxCache.putObject(StringDecoder.decode(byteArrayOf(), 72), it)
                .subscribeBy(onSuccess = { })
        }
    }

    /**
     * Restores the current location. Failures are ignored, so the placeholder from init stays.
     */
    private fun subscribeCurrentLocation() {
        val single = loadLocationSingle()
        single.subscribeBy(
            onError = { },
            onSuccess = { currentLocationLiveData.value = NamedValue.ValueOnly(it) }
        )
    }

    /**
     * Restores the saved list. The string is decoded with parseLocationList before it reaches the
     * main thread.
     */
    private fun observeSelectedLocation() {
        val flowable: Single<List<LocationInfo>> =
            AppContext.rxCache.getString(TextDecoder.decode(byteArrayOf(), 221)).map { parseLocationList(it) }
                .observeOn(AndroidSchedulers.mainThread())
        flowable.subscribeBy(
            onError = { },
            onSuccess = { locationListLiveData.value = NamedValue.ValueOnly(it) }
        )
    }

    // The stored location is reused while its age stays below the stored threshold.
    private fun fetchStoredLocation(value: Int): Publisher<LocationInfo> {
        // With no entry the method goes straight to the remote lookup.
        val entry = AppContext.getEntry(StringDecoder.decode(byteArrayOf(), 108))
        if (entry != null) {
            // A null text is decoded as an empty string.
            val location = Base64Decryptor.decodeString(entry.text ?: "", LocationInfo::class.java)
            // The threshold defaults to 0 when absent. abs(...) < 0 is never true, so without a
            // stored threshold the cached entry is never reused.
            val threshold = AppContext.getLong(TextDecoder.decode(byteArrayOf(), 222), 0L)
            val builder = StringBuilder()
            TextBuilder.appendLong(byteArrayOf(), 147, builder, threshold)
            Log2.alert(builder.append(StringDecoder.decode(byteArrayOf(), 215)).toString())
            // abs also accepts timestamps in the future. Example: updatedAt 600000 ms ago with
            // threshold 900000 returns the cached copy; 1000000 ms ago falls through to
            // loadRemoteLocations.
            if (abs(entry.updatedAt - System.currentTimeMillis()) < threshold) {
                return Flowable.just(location)
            }
        }
        return loadRemoteLocations()
    }

    private fun ensureLocation(location: Location): Publisher<out Any> =
        if (location == LocationProvider.emptyLocation) {
            // An emptyLocation result is swapped for the provider's status stream, which
            // mapToLocationItem then handles in its NamedValue branch.
            LocationProvider.observeStatus().subscribeOn(Schedulers.io())
        } else {
            Flowable.just(location)
        }

    private fun resolveCachedLocation(result: NamedValue<*>): Publisher<LocationInfo> {
        // A null payload throws, which ends the remote stream with an error instead of emitting a
        // location.
        if (result.value == null) {
            throw RuntimeException(TextDecoder.decode(byteArrayOf(), 127) + result)
        }
        // The cast fails with ClassCastException for any payload that is not a RemoteLocation.
        val remote = result.value as RemoteLocation
        val tracedLog =
            TextDecoder.decode(byteArrayOf(), 222) + remote.location.longitude + TextDecoder.decode(
                byteArrayOf(), 66
            ) + remote.location.latitude
        getLogger().traceMessage(tracedLog)
        val location = LocationInfo()
        location.adcode = trimAddressPrefix(remote.adcode)
        location.province = remote.province
        location.city = remote.city
        location.latitude = remote.location.latitude.toString()
        location.longitude = remote.location.longitude.toString()
        // Side effect: the remote country is saved to the cache while the location is built.
        AppContext.putString(
            TextDecoder.decode(byteArrayOf(), 240),
            remote.country
        )
        return Flowable.just(location)
    }

    private fun mapToLocationItem(source: Any): Publisher<LocationInfo> {
        Log2.traceTagged(
            TextDecoder.decode(byteArrayOf(), 109),
            TextDecoder.decode(byteArrayOf(), 152) + source + TextDecoder.decode(byteArrayOf(), 104)
        )
        // Location values are reverse geocoded. NamedValue values must carry IpLocationInfo and
        // are copied directly. Anything else throws.
        return when (source) {
            is Location -> {
                getLogger().traceMessage(
                    (StringDecoder.decode(byteArrayOf(), 97) + source.longitude) + TextDecoder.decode(
                        byteArrayOf(), 172
                    ) + source.latitude
                )
                LocationProvider.observeKeyValue(
                    source.longitude.toString(),
                    source.latitude.toString()
                ).map { buildLocationInfo(source, it) }
            }

            is NamedValue<*> -> {
                Log2.traceTagged(
                    TextDecoder.decode(byteArrayOf(), 223),
                    TextDecoder.decode(byteArrayOf(), 137) + source.value
                )
                // A NamedValue with any other payload, including null, ends the stream with an
                // error.
                if (!(source.value is IpLocationInfo)) {
                    throw RuntimeException(TextBuilder.concatWith(byteArrayOf(), 117, StringBuilder(), source))
                }
                val info = source.value as IpLocationInfo
                getLogger().traceMessage(
                    (TextDecoder.decode(byteArrayOf(), 56) + info) + TextDecoder.decode(
                        byteArrayOf(), 122
                    ) + info.info.longitude + TextDecoder.decode(
                        byteArrayOf(), 213
                    ) + info.info.latitude
                )
                val model = LocationInfo()
                model.adcode = trimAddressPrefix(info.adcode)
                model.province = info.province
                model.city = info.city
                model.latitude = info.info.latitude.toString()
                model.longitude = info.info.longitude.toString()
                Flowable.just(model)
            }

            else -> throw RuntimeException(TextBuilder.formatWith(byteArrayOf(), 25, StringBuilder(), source))
        }
    }

    /**
     * Copies the record's coordinates and area fields. placeName comes from the POI or AOI name,
     * and areaName is picked relative to that place name.
     */
    private fun buildLocationItem(record: LocationRecord): LocationInfo {
        logLocationDetails(record)
        val location = LocationInfo()
        location.latitude = record.latitudeValue.toString()
        location.longitude = record.longitudeValue.toString()
        location.adcode = record.areaCode
        location.city = record.cityName
        location.province = record.provinceName
        location.district = record.districtName
        location.placeName = buildAddressText(record)
        location.areaName = pickDisplayName(location.placeName, record)
        return location
    }

    private fun buildAddressText(record: LocationRecord): String =
        buildString {
            // The POI name wins. An empty POI name falls back to the AOI name, and when both are
            // empty the result is "".
            if (record.poiName.length > 0) {
                append(record.poiName)
            } else if (record.aoiName.length > 0) {
                append(record.aoiName)
            }
        }

    private fun pickDisplayName(name: String, record: LocationRecord): String =
        if (name != record.cityName) record.cityName else record.provinceName

    private fun buildLocationInfo(source: Any, result: NamedValue<*>): LocationInfo {
        // Only a constant result with a geocode and an address component returns a location. Every
        // other case throws, with separate messages for fixed and other results.
        if (result.isConstant) {
            val geocode = result.value as GeocodeResult?
            if (geocode != null) {
                val address = geocode.addressComponent
                if (address != null) {
                    val location = LocationInfo()
                    // Non-String fields become "", so these three fields are never null here.
                    location.province = address.province as? String ?: ""
                    location.adcode = trimAddressPrefix(address.adcode)
                    location.city = address.city as? String ?: ""
                    val point = source as Location
                    location.latitude = point.latitude.toString()
                    location.longitude = point.longitude.toString()
                    location.district = address.district as? String ?: ""
                    return location
                }
            }
            throw RuntimeException(TextDecoder.decode(byteArrayOf(), 135))
        }
        if (result.isFixed) {
            throw RuntimeException(TextBuilder.formatWith(byteArrayOf(), 171, StringBuilder(), source))
        }
        throw RuntimeException(TextBuilder.concatWith(byteArrayOf(), 89, StringBuilder(), source))
    }

    private fun fetchLocationFlow(location: LocationInfo, result: NamedValue<*>): LocationInfo? {
        Log2.alert(TextDecoder.decode(byteArrayOf(), 243) + result)
        // A constant result with a null geocode returns null. The caller applies !!, which turns
        // that null into a NullPointerException in the stream.
        if (result.isConstant) {
            val geocode = result.value as GeocodeResult?
            return if (geocode != null) geocodeToLocation(location, geocode) else null
        }
        if (result.isLocked) {
            throw RuntimeException(TextDecoder.decode(byteArrayOf(), 90) + result)
        }
        if (result.isFixed) {
            throw RuntimeException(StringDecoder.decode(byteArrayOf(), 6) + result)
        }
        throw RuntimeException(TextDecoder.decode(byteArrayOf(), 169) + result)
    }

    private fun resolveLocationFlow(context: Context, record: LocationRecord): Publisher<LocationInfo> {
        // Error code 0 means the record is used. Any other code falls back to a fresh device
        // request through fetchLocationsFromDevice.
        return if (record.errorCode == 0) {
            val location = buildLocationItem(record)
            Log2.alert(StringDecoder.decode(byteArrayOf(), 89) + location.placeName)
            // Reverse geocoding runs only when neither a POI nor an AOI name was present.
            if (location.placeName.isEmpty()) {
                LocationProvider.observeKeyValue(location.longitude, location.latitude)
                    .map { fetchLocationFlow(location, it)!! }
            } else {
                Flowable.just(location)
            }
        } else {
            fetchLocationsFromDevice(context)
        }
    }

    // Tries the first POI, then the building, the street number, the district, the city and the province.
    private fun geocodeToLocation(location: LocationInfo, result: GeocodeResult): LocationInfo {
        Log2.alert(TextDecoder.decode(byteArrayOf(), 33) + result)
        val gson2 = Gson()
        val pois = result.pois
        if (pois != null && !pois.isEmpty()) {
            try {
                // A Gson round trip turns the untyped first POI into a PoiItem. Any exception from
                // this or the String cast is logged, and the next source is tried.
                val poi = gson2.fromJson(gson2.toJson(result.pois[0]), PoiItem::class.java)
                val address = poi.address
                if (address != null) {
                    location.placeName = address as String
                    location.areaName = chooseDisplayName(address, result)
                    Log2.alert(StringDecoder.decode(byteArrayOf(), 31) + poi)
                    return location
                }
            } catch (th: Exception) {
                Log2.alert(TextDecoder.decode(byteArrayOf(), 96) + th)
            }
        }
        val building = result.addressComponent.building
        if (building != null) {
            // A building name counts only when it is a non-empty String.
            if ((building.name as? String ?: "").length > 0) {
                location.placeName = building.name as? String ?: ""
                location.areaName = chooseDisplayName(location.placeName, result)
                return location
            }
        }
        val streetNumber = result.addressComponent.streetNumber
        if (streetNumber != null) {
            try {
                val info = gson2.fromJson(gson2.toJson(streetNumber), RoadInfo::class.java)
                // A null or non-String street throws inside the try, so control falls through to
                // the district.
                location.placeName = info?.street as String
                location.areaName = chooseDisplayName(location.placeName, result)
                return location
            } catch (th2: Exception) {
                Log2.alert(StringDecoder.decode(byteArrayOf(), 207) + th2)
            }
        }
        val district = result.addressComponent.district as? String
        if (district != null) {
            location.placeName = district
            location.areaName = chooseDisplayName(location.placeName, result)
            return location
        }
        val city = result.addressComponent.city as? String
        if (city != null) {
            location.placeName = city
            location.areaName = chooseDisplayName(location.placeName, result)
            return location
        }
        // Last resort: areaName is not set here, so it keeps whatever value the location already
        // had.
        location.placeName = result.addressComponent.province as? String ?: ""
        return location
    }

    private fun logLocationFlowDone() {
        getLogger().traceMessage(StringDecoder.decode(byteArrayOf(), 161))
    }

    /**
     * Passed to doOnNext only to give it a callback; the value is ignored.
     */
    private fun noopLocation(location: LocationInfo) {}

    private fun logCompletion() {
        getLogger().traceMessage(TextDecoder.decode(byteArrayOf(), 67))
    }

    /**
     * A fire-and-forget cache write for each remote location; only success is observed.
     */
    private fun publishLocation(location: LocationInfo) {
        AppContext.rxCache.putObject(TextDecoder.decode(byteArrayOf(), 129), location)
            .subscribeBy(onSuccess = { })
    }

    private fun parseLocationList(s: String): List<LocationInfo> {
        return Base64Decryptor.decodeList(s, LocationInfo::class.java)
    }

    /**
     * Both this and findLocationFromList decode one LocationInfo from a stored string; each backs
     * one of the two loaders below.
     */
    private fun findLocationById(s: String): LocationInfo {
        return Base64Decryptor.decodeString(s, LocationInfo::class.java)
    }

    private fun findLocationFromList(s: String): LocationInfo {
        return Base64Decryptor.decodeString(s, LocationInfo::class.java)
    }

    // While the list is still in its initial state, the new item replaces it; otherwise it is appended once.
    private fun addToList(location: LocationInfo) {
        val list = mutableListOf<LocationInfo>()
        val model = locationListLiveData
        // The !! throws if the LiveData has no value. init normally sets a placeholder first.
        val isFixed = model.value?.isFixed!!
        if (isFixed) {
            list.add(location)
            model.value = NamedValue.ValueOnly(list)
            saveLocationList()
            return
        }
        val items = model.value?.value
        if (items != null) {
            // Copies the list, so observers receive a new list instance instead of a mutated one.
            val updated = ArrayList<LocationInfo>(items)
            if (updated.isEmpty()) {
                updated.add(location)
                model.value = NamedValue.ValueOnly(updated)
            } else {
                // Duplicates are matched by id. With [A(id 1)], adding id 1 returns without
                // publishing or saving, while id 2 gives [A, B], which is saved.
                var exists = false
                for (item in updated) {
                    if (item.id == location.id) {
                        exists = true
                        break
                    }
                }
                if (!exists) {
                    updated.add(location)
                    locationListLiveData.value = NamedValue.ValueOnly(updated)
                } else {
                    return
                }
            }
            saveLocationList()
        }
    }

    /**
     * Reads the current-location entry, decodes it and delivers it on the main thread;
     * subscribeCurrentLocation is its consumer here.
     */
    fun loadLocationSingle(): Single<LocationInfo> {
        return AppContext.rxCache.getString(TextDecoder.decode(byteArrayOf(), 188))
            .map(LocationRepository::findLocationById)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same pattern for the selected-location entry, consumed by subscribeLocationSingle.
     */
    fun loadLocationSingleByName(): Single<LocationInfo> {
        return AppContext.rxCache.getString(TextDecoder.decode(byteArrayOf(), 147))
            .map(LocationRepository::findLocationFromList)
            .observeOn(AndroidSchedulers.mainThread())
    }

    // Keeps the first four characters and appends a fixed suffix.
    fun trimAddressPrefix(text: String): String {
        // Strings shorter than 6 characters are returned untouched: "12345" stays "12345", while
        // "123456" becomes "1234" plus the suffix.
        if (text.length < 6) {
            return text
        }
        val sub = text.substring(0, 4)
        return TextBuilder.appendDecoded(byteArrayOf(), 16, StringBuilder().append(sub))
    }

    /**
     * Prefers a district that differs from the current name, then a city that differs from the
     * district, then the province. Example: current "D", district "D", city "C" gives "C". If city
     * equals district, the province is returned, or "" if it is not a String.
     */
    private fun chooseDisplayName(current: String, result: GeocodeResult): String {
        val district = result.addressComponent.district as? String
        if (district != null && current != district) {
            return district
        }
        val city = result.addressComponent.city as? String
        if (city != null && city != district) {
            return city
        }
        return result.addressComponent.province as? String ?: ""
    }

    private fun logLocationDetails(location: LocationRecord) {
        // Builds a multi-line dump with one labelled record field per line, ending with the
        // current clock time.
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 158))
            .append(TextDecoder.decode(byteArrayOf(), 45) + location.locateTime + "\n")
            .append(TextDecoder.decode(byteArrayOf(), 122) + location.longitude + "\n")
            .append(StringDecoder.decode(byteArrayOf(), 169) + location.latitude + "\n")
            .append(StringDecoder.decode(byteArrayOf(), 67) + location.accuracy + StringDecoder.decode(
                byteArrayOf(), 30
            ))
            .append(StringDecoder.decode(byteArrayOf(), 156) + location.provider + "\n")
            .append(StringDecoder.decode(byteArrayOf(), 140) + location.speed + StringDecoder.decode(
                byteArrayOf(), 239
            ))
            .append(TextDecoder.decode(byteArrayOf(), 240) + location.bearing + "\n")
            .append(TextDecoder.decode(byteArrayOf(), 250) + location.altitudeText + "\n")
            .append(TextDecoder.decode(byteArrayOf(), 230) + location.district + "\n")
            .append(StringDecoder.decode(byteArrayOf(), 16) + location.city + "\n")
            .append(TextDecoder.decode(byteArrayOf(), 209) + location.country + "\n")
            .append(StringDecoder.decode(byteArrayOf(), 200) + location.province + "\n")
            .append(TextDecoder.decode(byteArrayOf(), 186) + location.street + "\n")
            .append(StringDecoder.decode(byteArrayOf(), 215) + location.address + "\n")
            .append(TextDecoder.decode(byteArrayOf(), 44) + location.name + "\n")
            .append(TextDecoder.decode(byteArrayOf(), 118) + location.label + "\n")
            .append(TextDecoder.decode(byteArrayOf(), 130) + location.typeName + "\n")
            .append(StringDecoder.decode(byteArrayOf(), 181) + location.adcode + "\n")
            .append(StringDecoder.decode(byteArrayOf(), 32) + location.cityCode + "\n")
            .append(StringDecoder.decode(byteArrayOf(), 249) + location.townCode + "\n")
            .append(StringDecoder.decode(byteArrayOf(), 177) + location.timeText + "\n")
            .append(TextDecoder.decode(byteArrayOf(), 138) + System.currentTimeMillis() + "\n")
        // The whole dump goes out as a single alert.
        Log2.alert(TextDecoder.decode(byteArrayOf(), 77) + builder)
    }

    private fun getLogger(): Log2.Logger2 {
        // Reading lazyLogger creates the logger on the first call.
        return lazyLogger
    }
}
