package app.taskqueue.coroutines

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Task queue: tasks that all go on run in order, and the queue ends finished once they are done. */
class TaskQueueTest {

    @Test
    fun aQueueWhoseTasksAllGoOnEndsFinished() {
        val heard = mutableListOf<String>()
        val queue = TaskQueue.create()
        queue.onFinished = Runnable { heard += "finished" }
        queue.onError = Runnable { heard += "error" }
        queue.addSync(queue) { heard += "first"; true }
        queue.addSync(queue) { heard += "second"; true }

        runBlocking { queue.drain() }

        assertEquals(listOf("first", "second", "finished"), heard)
    }
}
