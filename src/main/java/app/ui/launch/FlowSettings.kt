/*
 * Groups a string key, a Long duration, an enabled flag and a Flow of any element type into one
 * value; retrying is false unless passed.
 */
package app.ui.launch

import kotlinx.coroutines.flow.Flow

data class FlowSettings(
    val key: String,
    val durationMillis: Long,
    val enabled: Boolean,
    val flow: Flow<*>,
    val retrying: Boolean = false,
)
