/*
 * Captures ApiResponse<AppConfig2> as a runtime type for ConfigLoader's cached-JSON parsing.
 */
package app.cache.session.loader

import app.config.remote.AppConfig2
import app.network.model.ApiResponse
import app.typetoken.TypeToken

internal class ConfigTypeToken : TypeToken<ApiResponse<AppConfig2>>()
