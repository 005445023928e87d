/*
 * Calls a suspending request and emits its payload into the flow as a plain value only when the
 * response reports success with data.
 */
package app.flow.errors

import app.network.model.ApiResponse
import app.geocode.model.GeocodeAddress
import app.base.ui.common.core.util.NamedValue
import kotlinx.coroutines.flow.FlowCollector

/** 仅在 hasData && isSuccess 时 emit 的工具 */
internal suspend fun FlowCollector<NamedValue<GeocodeAddress>>.dataEmitter(block: suspend () -> ApiResponse<GeocodeAddress>) {
    val resp = block()
    if (resp.hasData() && resp.isSuccess()) {
        emit(NamedValue.ValueOnly(resp.data!!))
    }
}
