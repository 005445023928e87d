package app.data.cache

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ui.common.core.util.NamedValue
import app.data.core.common.storage.store.AppContext
import app.log2.Log2
import app.geo.LocationProvider
import app.geocode.model.GeocodeResult
import app.geocode.model.IpLocationInfo
import app.geocode.model.PoiItem
import app.data.feature.location.remote.model.RemoteLocation
import app.geocode.model.RoadInfo
import app.weather.model.LocationInfo
import app.device.DeviceInfo
import app.geo.location.model.LocationRecord
import app.data.binding.SdkManager
import app.strings.builder.helper.TextBuilder
import app.strings.codec.text.impl.TextDecoder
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

object LocationRepository {

    private var sFirstLoad = AtomicBoolean(false)
    private val lazyLogger: Log2.Logger2 by lazy { Log2.Logger2() }
    private val currentLocationLiveData: MutableLiveData<NamedValue<LocationInfo>>
    private val locationListLiveData: MutableLiveData<NamedValue<List<LocationInfo>>>
    private val selectedLocationLiveData: MutableLiveData<NamedValue<LocationInfo>>

    init {
        subscribeLocationSingle()
        subscribeCurrentLocation()
        observeSelectedLocation()
        currentLocationLiveData = MutableLiveData(NamedValue.NamedRequiredValue(StringDecoder.decode(byteArrayOf(), 229)))
        locationListLiveData = MutableLiveData(NamedValue.NamedRequiredValue(TextDecoder.decode(byteArrayOf(), 22)))
        selectedLocationLiveData = MutableLiveData(NamedValue.NamedRequiredValue(TextDecoder.decode(byteArrayOf(), 120)))
    }

    private val cacheKey = StringDecoder.decode(byteArrayOf(), 48)
    private val defaultName = StringDecoder.decode(byteArrayOf(), 172)
    private val emptyText = StringDecoder.decode(byteArrayOf(), 24)
    private val unknownLabel = StringDecoder.decode(byteArrayOf(), 215)
    private val fallbackLabel = StringDecoder.decode(byteArrayOf(), 216)

    private fun subscribeLocationSingle() {
        val single = loadLocationSingleByName()
        single.subscribeBy(
            onError = { },
            onSuccess = { selectedLocationLiveData.value = NamedValue.ValueOnly(it) }
        )
    }

    fun getSelectedLocationLiveData(): LiveData<NamedValue<LocationInfo>> = selectedLocationLiveData

    fun getLocationListLiveData(): LiveData<NamedValue<List<LocationInfo>>> = locationListLiveData

    fun loadCachedLocation(): Flowable<LocationInfo> {
        return Flowable.just(1).flatMap { fetchStoredLocation(it) }.subscribeOn(Schedulers.io())
    }

    fun observeLocations(context: Context): Flowable<LocationInfo> {
        val message =
            StringDecoder.decode(byteArrayOf(), 220) + (DeviceInfo.getDeviceId(context) + "#" + DeviceInfo.getDeviceModel(context) + "#" + DeviceInfo.getOsVersion(
                context
            ))
        Log2.alert(message)
        return LocationProvider.observeEvents().flatMap { resolveLocationFlow(context, it) }
    }

    fun getLocations(context: Context): Flowable<LocationInfo> =
        if (sFirstLoad.get()) fetchLocationsFromDevice(context) else observeLocations(context)

    fun selectLocation(location: LocationInfo) {
        currentLocationLiveData.value = NamedValue.ValueOnly(location)
        saveCurrentLocation()
    }

    fun selectLocationAt(index: Int) {
        val model = locationListLiveData.value
        val items = model?.getValue()
        val location = items?.getOrNull(index)
        location?.let { setCurrentLocation(it) }
    }

    fun addLocation(data: LocationInfo) {
        addToList(data)
        setCurrentLocation(data)
    }

    fun removeLocationAt(index: Int) {
        val model = locationListLiveData.value
        val items = model?.getValue()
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

    fun removeLocationById(id: String) {
        val model = locationListLiveData.value
        val items = model?.getValue()
        if (model != null && items != null) {
            val updated = mutableListOf<LocationInfo>()
            for (item in items) {
                if (id != item.getId()) {
                    updated.add(item)
                }
            }
            locationListLiveData.value = NamedValue.ValueOnly(updated)
            saveLocationList()
        }
    }

    fun getCurrentLocationLiveData2(): LiveData<NamedValue<LocationInfo>> = currentLocationLiveData

    fun loadRemoteLocations(): Flowable<LocationInfo> {
        val flowable = LocationProvider.observeRemoteLocation().flatMap { resolveCachedLocation(it) }
        val locationWriter = LocationRepository::publishLocation
        val runnable = LocationRepository::logCompletion
        return flowable.doOnNext(locationWriter).doOnComplete(runnable)
    }

    fun markFirstLoad() {
        sFirstLoad = AtomicBoolean(true)
    }

    fun fetchLocationsFromDevice(context: Context): Flowable<LocationInfo> {
        val rateLimit = if (SdkManager.getNetworkType() == 2) LocationProvider.requestLocation(2000L)
        else LocationProvider.requestSingleLocation()
        val flowable = rateLimit.flatMap { ensureLocation(it) }.flatMap { mapToLocationItem(it) }
        val locationWriter = LocationRepository::noopLocation
        val runnable = LocationRepository::logLocationFlowDone
        return flowable.doOnNext(locationWriter).doOnComplete(runnable)
    }

    fun setCurrentLocation(location: LocationInfo) {
        selectedLocationLiveData.value = NamedValue.ValueOnly(location)
        saveSelectedLocation()
    }

    fun saveCurrentLocation() {
        val model = currentLocationLiveData.value
        val location = model?.getValue()
        location?.let {
            AppContext.getRxCache().putObject(StringDecoder.decode(byteArrayOf(), 211), it)
                .subscribeBy(onSuccess = { })
        }
    }

    fun saveSelectedLocation() {
        val model = selectedLocationLiveData.value
        val location = model?.getValue()
        location?.let {
            AppContext.getRxCache().putObject(StringDecoder.decode(byteArrayOf(), 230), it)
                .subscribeBy(onSuccess = { })
        }
    }

    fun saveLocationList() {
        val model = locationListLiveData.value
        val list = model?.getValue()
        list?.let {
            AppContext.getRxCache().putObject(StringDecoder.decode(byteArrayOf(), 72), it)
                .subscribeBy(onSuccess = { })
        }
    }

    private fun subscribeCurrentLocation() {
        val single = loadLocationSingle()
        single.subscribeBy(
            onError = { },
            onSuccess = { currentLocationLiveData.value = NamedValue.ValueOnly(it) }
        )
    }

    private fun observeSelectedLocation() {
        val flowable: Single<List<LocationInfo>> =
            AppContext.getRxCache().getString(TextDecoder.decode(byteArrayOf(), 221)).map { parseLocationList(it) }
                .observeOn(AndroidSchedulers.mainThread())
        flowable.subscribeBy(
            onError = { },
            onSuccess = { locationListLiveData.value = NamedValue.ValueOnly(it) }
        )
    }

    // The stored location is reused while its age stays below the stored threshold.
    private fun fetchStoredLocation(value: Int): Publisher<LocationInfo> {
        val entry = AppContext.getEntry(StringDecoder.decode(byteArrayOf(), 108))
        if (entry != null) {
            val location = Base64Decryptor.decodeString(entry.getTextValue(), LocationInfo::class.java)
            val threshold = AppContext.getLong(TextDecoder.decode(byteArrayOf(), 222), 0L)
            val builder = StringBuilder()
            TextBuilder.appendLong(byteArrayOf(), 147, builder, threshold)
            Log2.alert(builder.append(StringDecoder.decode(byteArrayOf(), 215)).toString())
            if (abs(entry.getUpdatedAt() - System.currentTimeMillis()) < threshold) {
                return Flowable.just(location)
            }
        }
        return loadRemoteLocations()
    }

    private fun ensureLocation(location: Location): Publisher<out Any> =
        if (location == LocationProvider.getEmptyLocation()) {
            LocationProvider.observeStatus().subscribeOn(Schedulers.io())
        } else {
            Flowable.just(location)
        }

    private fun resolveCachedLocation(result: NamedValue<*>): Publisher<LocationInfo> {
        if (result.getValue() == null) {
            throw RuntimeException(TextDecoder.decode(byteArrayOf(), 127) + result)
        }
        val remote = result.getValue() as RemoteLocation
        val tracedLog =
            TextDecoder.decode(byteArrayOf(), 222) + remote.getLocation().getLongitude() + TextDecoder.decode(
                byteArrayOf(), 66
            ) + remote.getLocation().getLatitude()
        getLogger().traceMessage(tracedLog)
        val location = LocationInfo()
        location.setAdcode(trimAddressPrefix(remote.getAdcode()))
        location.setProvince(remote.getProvince())
        location.setCity(remote.getCity())
        location.setLatitude(remote.getLocation().getLatitude().toString())
        location.setLongitude(remote.getLocation().getLongitude().toString())
        AppContext.putExpiring(
            TextDecoder.decode(byteArrayOf(), 240),
            remote.getCountry()
        )
        return Flowable.just(location)
    }

    private fun mapToLocationItem(source: Any): Publisher<LocationInfo> {
        Log2.traceTagged(
            TextDecoder.decode(byteArrayOf(), 109),
            TextDecoder.decode(byteArrayOf(), 152) + source + TextDecoder.decode(byteArrayOf(), 104)
        )
        return when (source) {
            is Location -> {
                getLogger().traceMessage(
                    (StringDecoder.decode(byteArrayOf(), 97) + source.getLongitude()) + TextDecoder.decode(
                        byteArrayOf(), 172
                    ) + source.getLatitude()
                )
                LocationProvider.observeKeyValue(
                    source.getLongitude().toString(),
                    source.getLatitude().toString()
                ).map { buildLocationInfo(source, it) }
            }

            is NamedValue<*> -> {
                Log2.traceTagged(
                    TextDecoder.decode(byteArrayOf(), 223),
                    TextDecoder.decode(byteArrayOf(), 137) + source.getValue()
                )
                if (!(source.getValue() is IpLocationInfo)) {
                    throw RuntimeException(TextBuilder.concatWith(byteArrayOf(), 117, StringBuilder(), source))
                }
                val info = source.getValue() as IpLocationInfo
                getLogger().traceMessage(
                    (TextDecoder.decode(byteArrayOf(), 56) + info) + TextDecoder.decode(
                        byteArrayOf(), 122
                    ) + info.getInfo().getLongitude() + TextDecoder.decode(
                        byteArrayOf(), 213
                    ) + info.getInfo().getLatitude()
                )
                val model = LocationInfo()
                model.setAdcode(trimAddressPrefix(info.getAdcode()))
                model.setProvince(info.getProvince())
                model.setCity(info.getCity())
                model.setLatitude(info.getInfo().getLatitude().toString())
                model.setLongitude(info.getInfo().getLongitude().toString())
                Flowable.just(model)
            }

            else -> throw RuntimeException(TextBuilder.formatWith(byteArrayOf(), 25, StringBuilder(), source))
        }
    }

    private fun buildLocationItem(record: LocationRecord): LocationInfo {
        logLocationDetails(record)
        val location = LocationInfo()
        location.setLatitude(record.latitudeValue.toString())
        location.setLongitude(record.longitudeValue.toString())
        location.setAdcode(record.areaCode)
        location.setCity(record.cityName)
        location.setProvince(record.provinceName)
        location.setDistrict(record.districtName)
        location.setPlaceName(buildAddressText(record))
        location.setAreaName(pickDisplayName(location.getPlaceName(), record))
        return location
    }

    private fun buildAddressText(record: LocationRecord): String =
        buildString {
            if (record.poiName.length > 0) {
                append(record.poiName)
            } else if (record.aoiName.length > 0) {
                append(record.aoiName)
            }
        }

    private fun pickDisplayName(name: String, record: LocationRecord): String =
        if (name != record.cityName) record.cityName else record.provinceName

    private fun buildLocationInfo(source: Any, result: NamedValue<*>): LocationInfo {
        if (result.isConstant()) {
            val geocode = result.getValue() as GeocodeResult?
            if (geocode != null) {
                val address = geocode.getComponent()
                if (address != null) {
                    val location = LocationInfo()
                    location.setProvince(address.getProvince())
                    location.setAdcode(trimAddressPrefix(address.getAdcode()))
                    location.setCity(address.getCity() as? String ?: "")
                    val point = source as Location
                    location.setLatitude(point.getLatitude().toString())
                    location.setLongitude(point.getLongitude().toString())
                    location.setDistrict(address.getDistrict() as? String ?: "")
                    return location
                }
            }
            throw RuntimeException(TextDecoder.decode(byteArrayOf(), 135))
        }
        if (result.isFixed()) {
            throw RuntimeException(TextBuilder.formatWith(byteArrayOf(), 171, StringBuilder(), source))
        }
        throw RuntimeException(TextBuilder.concatWith(byteArrayOf(), 89, StringBuilder(), source))
    }

    private fun fetchLocationFlow(location: LocationInfo, result: NamedValue<*>): LocationInfo? {
        Log2.alert(TextDecoder.decode(byteArrayOf(), 243) + result)
        if (result.isConstant()) {
            val geocode = result.getValue() as GeocodeResult?
            return if (geocode != null) geocodeToLocation(location, geocode) else null
        }
        if (result.isFailed()) {
            throw RuntimeException(TextDecoder.decode(byteArrayOf(), 90) + result)
        }
        if (result.isFixed()) {
            throw RuntimeException(StringDecoder.decode(byteArrayOf(), 6) + result)
        }
        throw RuntimeException(TextDecoder.decode(byteArrayOf(), 169) + result)
    }

    private fun resolveLocationFlow(context: Context, record: LocationRecord): Publisher<LocationInfo> {
        return if (record.errorCode == 0) {
            val location = buildLocationItem(record)
            Log2.alert(StringDecoder.decode(byteArrayOf(), 89) + location.getPlaceName())
            if (location.getPlaceName().isEmpty()) {
                LocationProvider.observeKeyValue(location.getLongitude(), location.getLatitude())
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
        val pois = result.getPois()
        if (pois != null && !pois.isEmpty()) {
            try {
                val poi = gson2.fromJson(gson2.toJson(result.getPois()[0]), PoiItem::class.java)
                val address = poi.getAddress()
                if (address != null) {
                    location.setPlaceName(address)
                    location.setAreaName(chooseDisplayName(address, result))
                    Log2.alert(StringDecoder.decode(byteArrayOf(), 31) + poi)
                    return location
                }
            } catch (th: Exception) {
                Log2.alert(TextDecoder.decode(byteArrayOf(), 96) + th)
            }
        }
        val building = result.getComponent()?.getBuilding()
        if (building != null) {
            if ((building.getName() as? String ?: "").length > 0) {
                location.setPlaceName(building.getName() as? String ?: "")
                location.setAreaName(chooseDisplayName(location.getPlaceName(), result))
                return location
            }
        }
        val streetNumber = result.getComponent()?.getStreetNumber()
        if (streetNumber != null) {
            try {
                val info = gson2.fromJson(gson2.toJson(streetNumber), RoadInfo::class.java)
                location.setPlaceName(info?.getStreet() as String)
                location.setAreaName(chooseDisplayName(location.getPlaceName(), result))
                return location
            } catch (th2: Exception) {
                Log2.alert(StringDecoder.decode(byteArrayOf(), 207) + th2)
            }
        }
        val district = result.getComponent().getDistrict() as? String
        if (district != null) {
            location.setPlaceName(district)
            location.setAreaName(chooseDisplayName(location.getPlaceName(), result))
            return location
        }
        val city = result.getComponent().getCity() as? String
        if (city != null) {
            location.setPlaceName(city)
            location.setAreaName(chooseDisplayName(location.getPlaceName(), result))
            return location
        }
        location.setPlaceName(result.getComponent().getProvince())
        return location
    }

    private fun logLocationFlowDone() {
        getLogger().traceMessage(StringDecoder.decode(byteArrayOf(), 161))
    }

    private fun noopLocation(location: LocationInfo) {}

    private fun logCompletion() {
        getLogger().traceMessage(TextDecoder.decode(byteArrayOf(), 67))
    }

    private fun publishLocation(location: LocationInfo) {
        AppContext.getRxCache().putObject(TextDecoder.decode(byteArrayOf(), 129), location)
            .subscribeBy(onSuccess = { })
    }

    private fun parseLocationList(s: String): List<LocationInfo> {
        return Base64Decryptor.decodeList(s, LocationInfo::class.java)
    }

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
        val isFixed = model.value?.isFixed()!!
        if (isFixed) {
            list.add(location)
            model.value = NamedValue.ValueOnly(list)
            saveLocationList()
            return
        }
        val items = model.value?.getValue()
        if (items != null) {
            val updated = ArrayList<LocationInfo>(items)
            if (updated.isEmpty()) {
                updated.add(location)
                model.value = NamedValue.ValueOnly(updated)
            } else {
                var exists = false
                for (item in updated) {
                    if (item.getId() == location.getId()) {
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

    fun loadLocationSingle(): Single<LocationInfo> {
        return AppContext.getRxCache().getString(TextDecoder.decode(byteArrayOf(), 188))
            .map(LocationRepository::findLocationById)
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun loadLocationSingleByName(): Single<LocationInfo> {
        return AppContext.getRxCache().getString(TextDecoder.decode(byteArrayOf(), 147))
            .map(LocationRepository::findLocationFromList)
            .observeOn(AndroidSchedulers.mainThread())
    }

    // Keeps the first four characters and appends a fixed suffix.
    fun trimAddressPrefix(text: String): String {
        if (text.length < 6) {
            return text
        }
        val sub = text.substring(0, 4)
        return TextBuilder.appendDecoded(byteArrayOf(), 16, StringBuilder().append(sub))
    }

    private fun chooseDisplayName(current: String, result: GeocodeResult): String {
        val district = result.getComponent().getDistrict() as? String
        if (district != null && current != district) {
            return district
        }
        val city = result.getComponent().getCity() as? String
        if (city != null && city != district) {
            return city
        }
        return result.getComponent().getProvince()
    }

    private fun logLocationDetails(location: LocationRecord) {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 158))
            .append(TextDecoder.decode(byteArrayOf(), 45) + location.getLocateTime() + "\n")
            .append(TextDecoder.decode(byteArrayOf(), 122) + location.getLongitude() + "\n")
            .append(StringDecoder.decode(byteArrayOf(), 169) + location.getLatitude() + "\n")
            .append(StringDecoder.decode(byteArrayOf(), 67) + location.getAccuracy() + StringDecoder.decode(
                byteArrayOf(), 30
            ))
            .append(StringDecoder.decode(byteArrayOf(), 156) + location.getProvider() + "\n")
            .append(StringDecoder.decode(byteArrayOf(), 140) + location.getSpeed() + StringDecoder.decode(
                byteArrayOf(), 239
            ))
            .append(TextDecoder.decode(byteArrayOf(), 240) + location.getBearing() + "\n")
            .append(TextDecoder.decode(byteArrayOf(), 250) + location.getAltitudeText() + "\n")
            .append(TextDecoder.decode(byteArrayOf(), 230) + location.getDistrict() + "\n")
            .append(StringDecoder.decode(byteArrayOf(), 16) + location.getCity() + "\n")
            .append(TextDecoder.decode(byteArrayOf(), 209) + location.getCountry() + "\n")
            .append(StringDecoder.decode(byteArrayOf(), 200) + location.getProvince() + "\n")
            .append(TextDecoder.decode(byteArrayOf(), 186) + location.getStreet() + "\n")
            .append(StringDecoder.decode(byteArrayOf(), 215) + location.getAddress() + "\n")
            .append(TextDecoder.decode(byteArrayOf(), 44) + location.getName() + "\n")
            .append(TextDecoder.decode(byteArrayOf(), 118) + location.getLabel() + "\n")
            .append(TextDecoder.decode(byteArrayOf(), 130) + location.getTypeName() + "\n")
            .append(StringDecoder.decode(byteArrayOf(), 181) + location.getAdcode() + "\n")
            .append(StringDecoder.decode(byteArrayOf(), 32) + location.getCityCode() + "\n")
            .append(StringDecoder.decode(byteArrayOf(), 249) + location.getTownCode() + "\n")
            .append(StringDecoder.decode(byteArrayOf(), 177) + location.getTimeText() + "\n")
            .append(TextDecoder.decode(byteArrayOf(), 138) + System.currentTimeMillis() + "\n")
        Log2.alert(TextDecoder.decode(byteArrayOf(), 77) + builder)
    }

    private fun getLogger(): Log2.Logger2 {
        return lazyLogger
    }
}
