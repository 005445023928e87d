package app.broadcast.events.listener

/** Told of each system event EventReceiverHub lets through. */
fun interface EventListener2 {
    fun onEvent(sticky: Boolean, action: String)
}
