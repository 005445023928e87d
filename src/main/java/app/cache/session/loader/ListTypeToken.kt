/*
 * Subclassing TypeToken keeps the ApiResponse<TrackEvent> type argument available for
 * deserialization.
 */
package app.cache.session.loader

import app.config.remote.TrackEvent
import app.network.model.ApiResponse
import app.typetoken.TypeToken

internal class ListTypeToken : TypeToken<ApiResponse<TrackEvent>>()
