package app.broadcast.events

// Value type carrying the result of one broadcast, with dedupe support.

data class ActionEvent(
    val sticky: Boolean,
    val action: String,
    val timestamp: Long
) {
    fun isDuplicate(other: ActionEvent): Boolean {
        if (action != other.action) return false
        if (sticky != other.sticky) return false
        val elapsed = other.timestamp - timestamp
        return elapsed < 800L
    }
}
