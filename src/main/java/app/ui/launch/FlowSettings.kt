package app.ui.launch

import kotlinx.coroutines.flow.Flow

data class FlowSettings(
    val name: String,
    val timeoutMillis: Long,
    val enabled: Boolean,
    val source: Flow<*>,
    val retrying: Boolean = false,
)
