/*
 * Serves four kinds of weather data to observers through shared LiveData, preferring a JSON copy
 * held in KvCache and calling the remote API when that copy is missing, blank or stale. Each fetch
 * method reads a cache entry under a prefixed key and checks its age. A fresh entry is parsed and
 * published. Otherwise the matching fetchRemote method validates the response, publishes it, and
 * writes it back through the cache and persist methods. The four MutableLiveData fields are the
 * shared state: they hold NamedRequiredValue at start, on error and on reset, NullableValue while
 * a cached hit is being delivered, and ValueOnly once data arrives.
 */
package app.data.cache

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.qds.h.StringDecoder

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper as DecodedStringBuilder
import app.weather.model.ForecastData
import app.weather.model.ForecastResult
import app.weather.model.CurrentWeatherSource
import app.weather.model.RealtimeWeather
import app.base.ui.common.core.util.NamedValue
import app.cache.store.KvCache
import app.cache.store.KvEntity
import app.network.api2.NetworkModule
import app.binding.mapper.model.constants.LaunchHost
import app.log2.Log2 as LogUtil
import app.common.util.AppContext
import util.json.JSONUtil

/**
 * A singleton, so every caller observes and updates the same four LiveData instances.
 */
object ContentRepository {

    // Cached JSON is served while it is younger than two hours.
    private const val CACHE_TTL_MS = 2 * 60 * 60 * 1000L

    /**
     * Holds realtime weather. It is exposed as realtimeWeather, position and getItemLiveData, is
     * filled only by the fetchItem path, and is not touched by resetLiveData.
     */
    val itemLiveData = MutableLiveData<NamedValue<RealtimeWeather>>(
        NamedValue.NamedRequiredValue(
            Base64Decryptor.decodeString(byteArrayOf(), 130)
        )
    )
    /**
     * Holds the forecast result. getWeatherSource, fetchQuery and fetchRemoteQuery fill it, and it
     * is exposed as forecast, dateToRecords and getQueryLiveData.
     */
    val queryLiveData = MutableLiveData<NamedValue<ForecastResult>>(
        NamedValue.NamedRequiredValue(
            Base64Decryptor.decodeString(byteArrayOf(), 216)
        )
    )
    val detailLiveData = MutableLiveData<NamedValue<ForecastData>>(
        NamedValue.NamedRequiredValue(
            Base64Decryptor.decodeString(byteArrayOf(), 147)
        )
    )
    val pageLiveData = MutableLiveData<NamedValue<CurrentWeatherSource>>(
        NamedValue.NamedRequiredValue(
            StringDecoder.decode(byteArrayOf(), 134)
        )
    )

    private val TAG = StringDecoder.decode(byteArrayOf(), 102)
    private val SCOPE = StringDecoder.decode(byteArrayOf(), 133)
    private val LABEL = Base64Decryptor.decodeString(byteArrayOf(), 53)
    private val GROUP = Base64Decryptor.decodeString(byteArrayOf(), 7)

    /**
     * The getter reads NetworkModule.apiClient on each access, so every remote fetch uses whatever
     * client that module holds at that moment.
     */
    private val weatherApi: LaunchHost
        get() = NetworkModule.apiClient

    /**
     * Despite the name, this loads the forecast result into queryLiveData. For each non-null
     * location emitted on the io scheduler, it calls fetchQuery with the location's area code as
     * cache key and subscribes with no handlers. The returned subscription is not kept, so it
     * lasts as long as the location stream does.
     */
    fun getWeatherSource() {
        LocationRepository.observeLocations(AppContext.getContext())
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = {
                it?.let { location ->
                    fetchQuery(location.longitude, location.latitude, location.areaCode).subscribeBy()
                }
            })
    }

    val realtimeWeather: LiveData<NamedValue<RealtimeWeather>> get() = itemLiveData
    val position: LiveData<NamedValue<RealtimeWeather>> get() = itemLiveData
    val forecast: LiveData<NamedValue<ForecastResult>> get() = queryLiveData
    val weatherSource: LiveData<NamedValue<CurrentWeatherSource>> get() = pageLiveData
    val execute: LiveData<NamedValue<CurrentWeatherSource>> get() = pageLiveData
    fun dateToRecords(): LiveData<NamedValue<ForecastResult>> = queryLiveData
    fun refresh() = getWeatherSource()
    /**
     * These wrappers delegate directly; the cache-or-remote choice lives inside the fetch methods
     * they call.
     */
    fun fetchItemWithFallback(longitude: String, latitude: String, cacheKey: String) = fetchItem(longitude, latitude, cacheKey)
    fun fetchQueryWithFallback(longitude: String, latitude: String, cacheKey: String) = fetchQuery(longitude, latitude, cacheKey)
    fun fetchPageWithFallback(longitude: String, latitude: String, cacheKey: String) = fetchPage(longitude, latitude, cacheKey)
    fun fetchDetailWithFallback(longitude: String, latitude: String, cacheKey: String) = fetchDetail(longitude, latitude, cacheKey)

    fun getItemLiveData(): LiveData<NamedValue<RealtimeWeather>> = itemLiveData
    fun getPageLiveData(): LiveData<NamedValue<CurrentWeatherSource>> = pageLiveData
    fun getQueryLiveData(): LiveData<NamedValue<ForecastResult>> = queryLiveData
    fun getDetailLiveData(): LiveData<NamedValue<ForecastData>> = detailLiveData

    /**
     * Uses setValue, so it must be called on the main thread. It clears query, detail and page
     * back to NamedRequiredValue but leaves itemLiveData as it is.
     */
    fun resetLiveData(){
        queryLiveData.value = NamedValue.NamedRequiredValue(StringDecoder.decode(byteArrayOf(), 151))
        detailLiveData.value = NamedValue.NamedRequiredValue(StringDecoder.decode(byteArrayOf(), 112))
        pageLiveData.value = NamedValue.NamedRequiredValue(Base64Decryptor.decodeString(byteArrayOf(), 54))
    }

    // ---- Cache picks ----

    fun getCachedPage(key: String): Observable<KvEntity> {
        // defaultIfEmpty substitutes a placeholder entity, so a cache miss still emits one item
        // and reaches the expiry check in fetchPage instead of completing empty.
        return KvCache.rxCache
            .getEntry(StringDecoder.decode(byteArrayOf(), 40) + key)
            .defaultIfEmpty(KvEntity(""))
            .toObservable()
    }

    fun getCachedDetail(key: String): Observable<KvEntity> {
        return KvCache.rxCache
            .getEntry(Base64Decryptor.decodeString(byteArrayOf(), 109) + key)
            .defaultIfEmpty(KvEntity(""))
            .toObservable()
    }

    fun getCachedItem(key: String): Observable<KvEntity> {
        return KvCache.rxCache
            .getEntry(Base64Decryptor.decodeString(byteArrayOf(), 215) + key)
            .defaultIfEmpty(KvEntity(""))
            .toObservable()
    }

    fun getCachedQuery(key: String): Observable<KvEntity> {
        return KvCache.rxCache
            .getEntry(Base64Decryptor.decodeString(byteArrayOf(), 48) + key)
            .defaultIfEmpty(KvEntity(""))
            .toObservable()
    }

    // ---- Persist ----

    private fun cacheItem(key: String, item: RealtimeWeather) {
        // Publishing comes before persisting because persistItem reads the entity back out of
        // itemLiveData rather than taking it as a parameter.
        itemLiveData.value = NamedValue.ValueOnly(item)
        persistItem(key)
    }

    private fun cacheQuery(key: String, item: ForecastResult) {
        queryLiveData.value = NamedValue.ValueOnly(item)
        persistQuery(key)
    }

    private fun cachePage(key: String, item: CurrentWeatherSource) {
        pageLiveData.value = NamedValue.ValueOnly(item)
        persistPage(key)
    }

    private fun cacheDetail(key: String, item: ForecastData) {
        detailLiveData.value = NamedValue.ValueOnly(item)
        persistDetail(key)
    }

    /**
     * A blank key skips storage, so remote data fetched with an empty key is shown but never
     * cached. Nothing is written if the LiveData's wrapped value is null. The write only starts
     * because subscribeBy subscribes to it, and its result is ignored.
     */
    fun persistItem(key: String) {
        if (key.isEmpty()) return
        itemLiveData.value?.value?.let { entity ->
            KvCache.rxCache
                .putObject(Base64Decryptor.decodeString(byteArrayOf(), 228) + key, entity)
                .subscribeBy(onSuccess = {})
        }
    }

    fun persistQuery(key: String) {
        if (key.isEmpty()) return
        queryLiveData.value?.value?.let { entity ->
            KvCache.rxCache
                .putObject(StringDecoder.decode(byteArrayOf(), 249) + key, entity)
                .subscribeBy(onSuccess = {})
        }
    }

    fun persistPage(key: String) {
        if (key.isEmpty()) return
        pageLiveData.value?.value?.let { entity ->
            KvCache.rxCache
                .putObject(StringDecoder.decode(byteArrayOf(), 162) + key, entity)
                .subscribeBy(onSuccess = {})
        }
    }

    fun persistDetail(key: String) {
        if (key.isEmpty()) return
        detailLiveData.value?.value?.let { entity ->
            KvCache.rxCache
                .putObject(StringDecoder.decode(byteArrayOf(), 64) + key, entity)
                .subscribeBy(onSuccess = {})
        }
    }

    // ---- Live state ----

    private fun showItem(item: RealtimeWeather) {
        // Sets the LiveData without persisting, because this path is used for data that was just
        // read from the cache.
        itemLiveData.value = NamedValue.ValueOnly(item)
    }

    private fun showQuery(item: ForecastResult) {
        queryLiveData.value = NamedValue.ValueOnly(item)
    }

    private fun showPage(item: CurrentWeatherSource) {
        pageLiveData.value = NamedValue.ValueOnly(item)
    }

    private fun showDetail(item: ForecastData) {
        detailLiveData.value = NamedValue.ValueOnly(item)
    }

    /**
     * The throwable is ignored; the LiveData drops its previous data and returns to a
     * NamedRequiredValue. setValue requires the main thread, which the remote pipelines ensure by
     * calling observeOn before doOnError.
     */
    private fun onRemoteItemError(error: Throwable) {
        itemLiveData.value = NamedValue.NamedRequiredValue(StringDecoder.decode(byteArrayOf(), 18))
    }

    /**
     * Runs for errors raised inside the cached-path observable, after it has moved to the main
     * thread.
     */
    private fun onCachedItemError(error: Throwable) {
        itemLiveData.value = NamedValue.NamedRequiredValue(Base64Decryptor.decodeString(byteArrayOf(), 24))
    }

    private fun onRemoteQueryError(error: Throwable) {
        queryLiveData.value = NamedValue.NamedRequiredValue(StringDecoder.decode(byteArrayOf(), 4))
    }

    private fun onCachedQueryError(error: Throwable) {
        queryLiveData.value = NamedValue.NamedRequiredValue(Base64Decryptor.decodeString(byteArrayOf(), 181))
    }

    private fun onRemotePageError(error: Throwable) {
        pageLiveData.value = NamedValue.NamedRequiredValue(StringDecoder.decode(byteArrayOf(), 21))
    }

    private fun onCachedPageError(error: Throwable) {
        pageLiveData.value = NamedValue.NamedRequiredValue(Base64Decryptor.decodeString(byteArrayOf(), 102))
    }

    private fun onRemoteDetailError(error: Throwable) {
        detailLiveData.value = NamedValue.NamedRequiredValue(Base64Decryptor.decodeString(byteArrayOf(), 205))
    }

    private fun onCachedDetailError(error: Throwable) {
        detailLiveData.value = NamedValue.NamedRequiredValue(Base64Decryptor.decodeString(byteArrayOf(), 31))
    }

    /**
     * Uses postValue because doOnSubscribe runs on the subscribing thread, which can be the io
     * scheduler when the call comes from getWeatherSource.
     */
    private fun markQueryLoading() {
        queryLiveData.postValue(NamedValue.NullableValue())
    }

    private fun markPageLoading() {
        pageLiveData.postValue(NamedValue.NullableValue())
    }

    private fun markDetailLoading() {
        detailLiveData.postValue(NamedValue.NullableValue())
    }

    // ---- Cache-aware fetches ----

    fun fetchItem(longitude: String, latitude: String, cacheKey: String): Observable<RealtimeWeather> {
        // Unlike the other three fetches, this one never marks a loading state. The entry counts
        // as expired when its key or text is null or empty, or when its age reaches the TTL. For
        // example, with updatedAt 1,000,000 and now 7,000,000, the age is 6,000,000 ms, below
        // 7,200,000, so the cache is served. At now 8,200,000 the age equals 7,200,000 and the
        // remote call is made.
        return getCachedItem(cacheKey)
            .flatMap { entity ->
                val expired = entity.key.isNullOrEmpty()
                        || entity.text.isNullOrEmpty()
                        || System.currentTimeMillis() - entity.updatedAt >= CACHE_TTL_MS
                if (expired) {
                    fetchRemoteItem(longitude, latitude, cacheKey)
                } else {
                    // Emits the single parsed item and then publishes it on the main thread. No
                    // write-back happens because the data came from the cache.
                    Observable.just(JSONUtil.fromJson(entity.text, RealtimeWeather::class.java))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { showItem(it) }
                        .doOnError { onCachedItemError(it) }
                }
            }
    }

    /**
     * Same cache-or-remote rule as fetchItem. The loading mark is attached only to the cache-hit
     * branch, so a remote fetch goes straight from the old value to data or error.
     */
    fun fetchQuery(longitude: String, latitude: String, cacheKey: String): Observable<ForecastResult> {
        return getCachedQuery(cacheKey)
            .flatMap { entity ->
                val expired = entity.key.isNullOrEmpty()
                        || entity.text.isNullOrEmpty()
                        || System.currentTimeMillis() - entity.updatedAt >= CACHE_TTL_MS
                if (expired) {
                    fetchRemoteQuery(longitude, latitude, cacheKey)
                } else {
                    Observable.just(JSONUtil.fromJson(entity.text, ForecastResult::class.java))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { markQueryLoading() }
                        .doOnNext { showQuery(it) }
                        .doOnError { onCachedQueryError(it) }
                }
            }
    }

    /**
     * Same flow as fetchQuery, applied to pageLiveData and the page cache prefix.
     */
    fun fetchPage(longitude: String, latitude: String, cacheKey: String): Observable<CurrentWeatherSource> {
        return getCachedPage(cacheKey)
            .flatMap { entity ->
                val expired = entity.key.isNullOrEmpty()
                        || entity.text.isNullOrEmpty()
                        || System.currentTimeMillis() - entity.updatedAt >= CACHE_TTL_MS
                if (expired) {
                    fetchRemotePage(longitude, latitude, cacheKey)
                } else {
                    Observable.just(JSONUtil.fromJson(entity.text, CurrentWeatherSource::class.java))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { markPageLoading() }
                        .doOnNext { showPage(it) }
                        .doOnError { onCachedPageError(it) }
                }
            }
    }

    /**
     * Same flow as fetchQuery, applied to detailLiveData and the detail cache prefix.
     */
    fun fetchDetail(longitude: String, latitude: String, cacheKey: String): Observable<ForecastData> {
        return getCachedDetail(cacheKey)
            .flatMap { entity ->
                val expired = entity.key.isNullOrEmpty()
                        || entity.text.isNullOrEmpty()
                        || System.currentTimeMillis() - entity.updatedAt >= CACHE_TTL_MS
                if (expired) {
                    fetchRemoteDetail(longitude, latitude, cacheKey)
                } else {
                    Observable.just(JSONUtil.fromJson(entity.text, ForecastData::class.java))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { markDetailLoading() }
                        .doOnNext { showDetail(it) }
                        .doOnError { onCachedDetailError(it) }
                }
            }
    }

    // ---- Remote fetches ----

    fun fetchRemoteItem(
        longitude: String,
        latitude: String,
        cacheKey: String
    ): Observable<RealtimeWeather> {
        // A response is accepted only when both its code and its result status match the expected
        // values. The !! assertions rely on that status comparison having reached a non-null
        // result. Any other response throws a message-less RuntimeException, which
        // onRemoteItemError turns into a NamedRequiredValue and which still reaches the
        // subscriber.
        return weatherApi.getRealtimeWeather(longitude, latitude)
            .map { response ->
                if (response.code == StringDecoder.decode(byteArrayOf(), 106) && response.data?.result?.status == Base64Decryptor.decodeString(byteArrayOf(), 45)) {
                    response.data!!.result!!
                } else {
                    throw RuntimeException()
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { cacheItem(cacheKey, it) }
            .doOnError { onRemoteItemError(it) }
    }

    fun fetchRemoteQuery(
        longitude: String,
        latitude: String,
        cacheKey: String
    ): Observable<ForecastResult> {
        // The debug line is built and logged when the method is called, not when the returned
        // observable is subscribed, so it appears even if nobody subscribes.
        val builder = StringBuilder()
        DecodedStringBuilder.appendDecoded(byteArrayOf(), 92, builder, longitude)
        LogUtil.debug(builder.append(StringDecoder.decode(byteArrayOf(), 227)).append(latitude).toString())
        // The request runs on the io scheduler. The result is switched to the main thread before
        // cacheQuery, because that method uses setValue.
        return weatherApi.getForecastResult(longitude, latitude)
            .map { response ->
                if (response.code == Base64Decryptor.decodeString(byteArrayOf(), 137) && response.data?.result?.status == Base64Decryptor.decodeString(byteArrayOf(), 131)) {
                    response.data!!.result!!
                } else {
                    throw RuntimeException()
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { cacheQuery(cacheKey, it) }
            .doOnError { onRemoteQueryError(it) }
    }

    fun fetchRemotePage(
        longitude: String,
        latitude: String,
        cacheKey: String
    ): Observable<CurrentWeatherSource> {
        // Validation and threading match fetchRemoteItem; a successful result goes through
        // cachePage, which updates pageLiveData and stores it under the page prefix.
        return weatherApi.getCurrentWeatherSource(longitude, latitude)
            .map { response ->
                if (response.code == StringDecoder.decode(byteArrayOf(), 238) && response.data?.result?.status == Base64Decryptor.decodeString(byteArrayOf(), 48)) {
                    response.data!!.result!!
                } else {
                    throw RuntimeException()
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { cachePage(cacheKey, it) }
            .doOnError { onRemotePageError(it) }
    }

    fun fetchRemoteDetail(
        longitude: String,
        latitude: String,
        cacheKey: String
    ): Observable<ForecastData> {
        return weatherApi.getForecastData(longitude, latitude)
            .map { response ->
                if (response.code == StringDecoder.decode(byteArrayOf(), 200) && response.data?.result?.status == Base64Decryptor.decodeString(byteArrayOf(), 149)) {
                    // Copies the response-level updateTime onto the result before caching, so both
                    // the published value and the stored JSON carry it.
                    response.data!!.result!!.apply { updateTime = response.updateTime }
                } else {
                    throw RuntimeException()
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { cacheDetail(cacheKey, it) }
            .doOnError { onRemoteDetailError(it) }
    }

}
