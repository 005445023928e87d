/*
 * Runs queued tasks one at a time, in the order they were added, inside a coroutine. Tasks come in
 * through addSync, addSuspend or enqueue. drain then polls and runs each one until the queue is
 * empty or a task returns false, and finally calls onFinished, or onError if polling threw.
 * Builder.launchScoped creates a queue, applies the caller's configuration and, by default,
 * launches drain in the given scope.
 */
package app.taskqueue.coroutines

import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TaskQueue private constructor() {
    abstract class Task {
        abstract suspend fun run(): Boolean
    }

    class SuspendTask(
        private val block: (Continuation<Boolean>) -> Unit,
    ) : Task() {
        /**
         * The coroutine suspends until the block resumes the continuation it was handed. Wrapping
         * that continuation in OnceContinuation keeps a callback that resumes twice from reaching
         * the real continuation a second time.
         */
        override suspend fun run(): Boolean = suspendCoroutine { cont ->
            block(OnceContinuation(cont))
        }
    }

    class SyncTask(
        private val block: () -> Boolean,
    ) : Task() {
        override suspend fun run(): Boolean {
            return block()
        }
    }

    // Forwards only the first resume to the delegate; later resumes are logged and dropped
    class OnceContinuation(private val delegate: Continuation<Boolean>) : Continuation<Boolean> {
        private val resumed = AtomicBoolean()

        override val context: CoroutineContext
            get() = delegate.context

        override fun resumeWith(result: Result<Boolean>) {
            // compareAndSet lets exactly one resume through, even when several threads resume at
            // the same moment.
            if (resumed.compareAndSet(false, true)) delegate.resumeWith(result)
            else Log2.info(Base64Decryptor.decrypt(byteArrayOf(), 49))
        }
    }

    var onFinished: Runnable? = null
    var onError: Runnable? = null

    private val tasks: LinkedList<Task> = LinkedList()
    private val running = AtomicBoolean(false)

    /**
     * The new task goes onto the queue passed as q, which need not be this one.
     */
    fun addSuspend(q: TaskQueue, block: (Continuation<Boolean>) -> Unit): Task {
        return SuspendTask(block).also { q.enqueue(it) }
    }

    fun addSync(q: TaskQueue, block: () -> Boolean): Task {
        return SyncTask(block).also { q.enqueue(it) }
    }

    suspend fun drain() {
        // running is set here and nothing in drain clears it, so only the first call on a queue
        // runs its tasks.
        if (!running.compareAndSet(false, true)) return

        var failed = false
        var taskReady = true
        while (taskReady) {
            // poll() gives null once the queue is empty
            val currentTask: Task? = try {
                tasks.poll()
            } catch (e: java.lang.Exception) {
                failed = true
                break
            }
            // A null from an empty queue, or a false result, ends the loop. For example, results
            // true, false, true run two tasks, leave the third queued, and then call onFinished.
            // An exception thrown by run() is not caught and skips both callbacks.
            taskReady = currentTask?.run() ?: false
        }

        if (failed) {
            onError?.run()
        } else {
            onFinished?.run()
        }
    }

    fun enqueue(task: Task) {
        tasks.offer(task)
    }

    companion object Builder {
        fun launchScoped(
            scope: CoroutineScope,
            start: Boolean = true,
            configure: TaskQueue.() -> Unit,
        ): TaskQueue {
            val queue = create()
            // Configuration runs before launch, so tasks and callbacks added there are already in
            // place when drain starts.
            queue.configure()
            if (start) {
                scope.launch {
                        queue.drain()
                    }
            }
            return queue
        }

        @JvmStatic
        fun create(): TaskQueue {
            return TaskQueue()
        }
    }
}
