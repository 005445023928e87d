/*
 * Backs a city search page with three LiveData streams: recent regions, cities found by name, and
 * region items flagged against the saved location list. Each loader collects a repository flow in
 * viewModelScope. A NamedRequiredValue is logged with its name, a NullableValue is ignored, and a
 * ValueOnly payload is posted. A boolean flag is read from and written to KvCache through RxJava
 * Singles, and a token is saved on the IO dispatcher.
 */
package app.main.ui.page.city.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.viewmodel.StatefulViewModel
import app.strings.codec.base64.Base64Decryptor
import app.cache.store.KvCache
import app.log2.Log2
import app.base.ui.common.core.util.NamedValue.NamedRequiredValue
import app.base.ui.common.core.util.NamedValue.NullableValue
import app.base.ui.common.core.util.NamedValue.ValueOnly
import app.address.model.AdminRegion
import app.address.model.CityArea
import app.flow.errors.ApiRepository
import app.data.cache.LocationRepository
import app.list.selection.SelectedItem
import com.qds.h.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ModelObserver : StatefulViewModel() {

    /**
     * The getter calls getInstance on every access instead of holding one reference.
     */
    private val repository: ApiRepository
        get() = ApiRepository.getInstance()

    /**
     * Holds one SelectedItem per region in the item list, in the same order, and is filled only by
     * updateSelectedItems.
     */
    val selectedItems = MutableLiveData<List<SelectedItem>>()
    /**
     * Receives the recent-region list from loadRegions; a null payload is not posted, so observers
     * keep the previous list.
     */
    val wind = MutableLiveData<List<AdminRegion>>()
    val cities = MutableLiveData<List<CityArea>>()

    // 标记已出现在位置列表中的地区
    private fun updateSelectedItems(list: List<AdminRegion>) {

        val selectedItemList = mutableListOf<SelectedItem>()

        // If the location LiveData has no value yet, the method returns before posting, and
        // selectedItems keeps its last value.
        val locationList =
            LocationRepository.getLocationListLiveData().value ?: return

        list.forEach { AdminRegion ->
            if (locationList.isConstant) {
                // A region counts as selected when any location's display name contains its
                // address name as a substring, so a location shown as "Haidian, Beijing" marks the
                // region "Haidian".
                val isSelected = locationList.value!!.any { locationInfo ->
                    locationInfo.displayName().contains(AdminRegion.getAddressNameValue())
                }
                selectedItemList.add(
                    SelectedItem(
                        region = AdminRegion,
                        isSelected = isSelected
                    )
                )
            } else {
                // When isConstant is false, every region is added unselected.
                selectedItemList.add(
                    SelectedItem(
                        region = AdminRegion,
                        isSelected = false
                    )
                )
            }
        }

        // postValue can be called off the main thread; if several posts arrive before the main
        // thread runs, observers see only the last.
        selectedItems.postValue(selectedItemList)
    }

    fun loadRegions() {
        val flow = repository.fetchRecentList()
        // The collection runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            flow.collect { value ->

                if (value is NamedRequiredValue) {
                    // 错误情况
                    val msg = Base64Decryptor.decrypt(byteArrayOf(), 38) + value.name
                    Log2.printLine(StringDecoder.decode(byteArrayOf(), 243), msg)
                } else if (value is NullableValue) {
                    // 不做处理
                } else if (value is ValueOnly) {
                    val list = value.value
                    if (list != null) {
                        wind.postValue(list)
                    }
                }
            }
        }
    }

    fun observeItemList() {
        val flow = repository.fetchItemList()
        viewModelScope.launch {

            flow.collect { value ->
                if (value is NamedRequiredValue) {
                    // 错误情况
                    val msg = Base64Decryptor.decrypt(byteArrayOf(), 218) + value.name
                    Log2.printLine(Base64Decryptor.decrypt(byteArrayOf(), 135), msg)
                } else if (value is NullableValue) {
                    // 不做处理
                } else if (value is ValueOnly) {
                    // The payload goes through updateSelectedItems rather than being posted
                    // directly.
                    updateSelectedItems(value.value!!)
                }
            }
        }
    }

    /**
     * Emits the cached boolean, or false when the key is absent, on the main thread; nothing is
     * read until the caller subscribes.
     */
    fun observeFlag(): Single<Boolean> {
        val flagCache =
            KvCache.rxCache.getBoolean(
                Base64Decryptor.decrypt(byteArrayOf(), 141),
                false
            )
                .observeOn(AndroidSchedulers.mainThread())
        return flagCache
    }

    fun saveToken(token: String) {
        // Runs on Dispatchers.IO so the store does not block the main thread; it is cancelled if
        // the ViewModel is cleared first.
        viewModelScope.launch(Dispatchers.IO) {

            repository.saveToken(token)
        }

    }

    fun putFlag(flag: Boolean) {

        val flagCache =
            KvCache.rxCache.putBoolean(StringDecoder.decode(byteArrayOf(), 38), flag)
        // Subscribing here starts the write, and a successful write only logs a message.
        flagCache.subscribeBy(
            onSuccess = {
                Log2.printMessage(Base64Decryptor.decrypt(byteArrayOf(), 15))
            }
        )
    }

    fun loadListByName(name: String) {

        val flow = repository.fetchListByName(name)
        // Later calls do not cancel earlier collectors, so cities holds whichever list was posted
        // last.
        viewModelScope.launch {
            flow.collect { value ->
                if (value is NamedRequiredValue) {
                    // 错误情况
                    val msg = Base64Decryptor.decrypt(byteArrayOf(), 78) + value.name
                    Log2.printLine(StringDecoder.decode(byteArrayOf(), 163), msg)
                } else if (value is NullableValue) {
                    // 不做处理
                } else if (value is ValueOnly) {
                    val list = value.value
                    if (list != null) {
                        cities.postValue(list)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * JvmField exposes TAG as a plain static field to Java callers.
         */
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 58)
    }
}
