/*
 * Keeps items in a first-in, first-out queue that many threads can use at once. It is backed by
 * ConcurrentLinkedQueue, so reads and writes need no external lock.
 */
package app.ads.core.engine.queue

import app.strings.codec.base64.Base64Decryptor
import java.util.concurrent.ConcurrentLinkedQueue

class AdQueue<T> {
    private val queue = ConcurrentLinkedQueue<T>()

    fun enqueue(item: T) {
        queue.add(item)
    }

    /**
     * ConcurrentLinkedQueue counts its size by walking the nodes, so the result may be stale while
     * other threads add or remove items.
     */
    fun size(): Int {
        return queue.size
    }

    fun removeItem(item: T): Boolean {
        return queue.remove(item)
    }

    /**
     * Same effect as enqueue: the item is added at the tail.
     */
    fun offer(item: T) {
        queue.add(item)
    }

    fun contains(item: T): Boolean {
        return queue.contains(item)
    }

    fun hasItems(): Boolean {
        return queue.size > 0
    }

    /**
     * Removes and returns the head, or null when the queue is empty.
     */
    fun dequeue(): T? {
        return queue.poll()
    }

    companion object {
        @JvmField
        val TAG: String = Base64Decryptor.decodeString(byteArrayOf(), 149)
    }
}
