/*
 * Success callback for the location list: the whole list, empty included, becomes one value-only
 * result in the list LiveData that ErrorStateSetter also writes.
 */
package app.data.cache

import app.weather.model.LocationInfo
import app.base.ui.common.core.util.NamedValue.ValueOnly as NamedSuccessValue

internal object ListSuccessSetter : (List<LocationInfo>) -> Unit {
    override fun invoke(list: List<LocationInfo>) {
        LocationRepository.getLocationListLiveData2().value =
            NamedSuccessValue<List<LocationInfo>>(list)
    }
}
