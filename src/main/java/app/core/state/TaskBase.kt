package app.core.state

/**
 * A task UniqueClassWorker runs by class name: checkAvailable does the work, and while the task
 * stays enabled the worker runs it again after durationFor.
 */
abstract class TaskBase : StatusSource {
    private var enabled = true

    override fun isEnabled(): Boolean = enabled

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun toFlagCode(avail: Boolean): Int = if (avail) 1 else 0
}
