package app.taskqueue.coroutines

/**
 * 可投递的任务：run 时执行 [execute]
 */
abstract class TaskBase : Runnable {
    abstract fun execute()

    override fun run() {
        execute()
    }
}
