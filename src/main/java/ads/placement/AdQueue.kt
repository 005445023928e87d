package ads.placement

import ads.manager.core.ConfigManager
import ads.manager.logging.LogChannel
import app.ad.render.banner.AdController
import app.ads.nativead.card.AdEvent
import app.log.debug
import app.ads.core.engine.queue.AdQueue as PendingQueue
import com.qds.h.StringDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class AdQueue private constructor() {
    private val tasksByKey = ConcurrentHashMap<String, AdPlacement>()
    private val queue = PendingQueue<AdController>()
    private var draining = AtomicBoolean(false)

    @Synchronized
    private fun drain() {
        if (draining.get()) return
        draining.set(true)
        var ad: AdController?
        while ((queue.dequeue().also { ad = it }) != null) {
            if (passesFilters(ad!!)) {
                forwardToTask(ad!!)
            } else {
                ad!!.request(AdEvent.FILTERED)
            }
        }
        draining.set(false)
    }

    /** Returns false as soon as one of the configured filters matches the ad's data. */
    private fun passesFilters(ad: AdController): Boolean {
        val filters = ConfigManager.getInstance().filters
        for (filter in filters) {
            if (filter.apply(ad.getAdData())) {
                LogChannel.DEFAULT.debug(StringDecoder.decodeString(byteArrayOf(), 50), StringDecoder.decodeString(byteArrayOf(), 137) + ad.getAdData() + "]")
                return false
            }
        }
        return true
    }

    private fun forwardToTask(ad: AdController) {
        val task = getOrCreateTask(ad)
        task?.discardAd(ad)
    }

    private fun getOrCreateTask(ad: AdController): AdPlacement? {
        val key = ad.getAdData().getKey()
        if (key.length == 0) return null
        synchronized(this) {
            return tasksByKey.getOrPut(key) { AdPlacement(key) }
        }
    }

    /** Marks the ad as queued, adds it to the pending queue and drains the queue. */
    fun enqueue(ad: AdController) {
        ad.request(AdEvent.QUEUED)
        queue.offer(ad)
        drain()
    }

    /** Marks the ad as queued, inserts it with [PendingQueue.enqueue] and drains the queue. */
    fun enqueueFirst(ad: AdController) {
        ad.request(AdEvent.QUEUED)
        queue.enqueue(ad)
        drain()
    }

    /** Removes the ad from the pending queue and passes it to its placement. */
    fun remove(ad: AdController) {
        queue.removeItem(ad)
        val task = getOrCreateTask(ad)
        task?.enqueueAd(ad)
    }

    /** Returns whether the ad is in the pending queue or held by its placement. */
    fun isPending(ad: AdController): Boolean {
        val inQueue = queue.contains(ad)
        if (inQueue) return true
        val task = getOrCreateTask(ad)
        return task?.containsAd(ad) == true
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decodeString(byteArrayOf(), 14)

        private val queue by lazy { AdQueue() }

        fun getInstance(): AdQueue {
            return queue
        }
    }
}
