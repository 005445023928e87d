/*
 * Success callback that publishes the received LocationInfo, wrapped as a value-only result, to
 * the selected-location LiveData.
 */
package app.data.cache

import app.weather.model.LocationInfo
import app.base.ui.common.core.util.NamedValue.ValueOnly as NamedSuccessValue

internal object ItemStateSetter : (LocationInfo) -> Unit {
    override fun invoke(item: LocationInfo) {
        LocationRepository.getSelectedLocationLiveData2().value = NamedSuccessValue(item)
    }
}
