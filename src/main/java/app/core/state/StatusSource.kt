package app.core.state

interface StatusSource {
    val tag: String
    suspend fun checkAvailable(): Boolean
    fun toFlagCode(avail: Boolean): Int
    fun isEnabled(): Boolean
    fun setEnabled(enabled: Boolean)
    fun durationFor(level: Int): Long
}
