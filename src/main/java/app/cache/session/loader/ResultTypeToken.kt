/*
 * Captures ApiResponse<AppConfig>, not AppConfig2, as a type object for parsing.
 */
package app.cache.session.loader

import app.config.remote.AppConfig
import app.network.model.ApiResponse
import app.typetoken.TypeToken

internal class ResultTypeToken : TypeToken<ApiResponse<AppConfig>>()
