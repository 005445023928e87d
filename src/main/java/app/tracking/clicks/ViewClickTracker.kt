/*
 * Wraps the click listeners of every view in a resumed fragment so that each click is logged,
 * possibly deferred, and reported as an event. trackFragment attaches a draw listener once per
 * fragment. On each draw pass, traverseView walks the tree depth-first, children before parents,
 * and calls bindClickTracking on every view. bindClickTracking reads the view's current listener
 * by reflection, tags the view and installs a wrapper that calls trackClick. The tracked lists and
 * the single drawListener field are shared by all fragments, and clear resets them.
 */
package app.tracking.clicks

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.ads.listener.AdEventLogger
import app.data.binding.EventReporter
import app.log2.Log2
import app.network.request.DownloadRequest
import app.scheduling.lifecycle.TaskManager
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

object ViewClickTracker {

    private val trackedIds = mutableListOf<Int>()
    /**
     * Fragments that already have a draw listener; this check keeps repeated resumes from adding a
     * second one.
     */
    private val trackedFragments = mutableListOf<Fragment>()

    private fun getAnalytics(): Log2.Logger2 {
        return Log2.forTag(StringDecoder.decode(byteArrayOf(), 93))
    }

    fun trackFragment(fragment: Fragment, traceTag: String) {
        fragment.lifecycleScope.launchWhenResumed {
            if (trackedFragments.contains(fragment))
                return@launchWhenResumed

            // If the view is null, the fragment is not recorded, so a later trackFragment call can
            // retry.
            val view = fragment.view ?: return@launchWhenResumed

            trackedFragments.add(fragment)

            // The root view must be a ViewGroup, or this cast throws.
            OnDrawListener(view as ViewGroup, fragment, traceTag).also {
                drawListener = it
                fragment.view?.viewTreeObserver?.addOnDrawListener(drawListener)
            }
        }
    }

    private var drawListener: ViewTreeObserver.OnDrawListener? = null

    /**
     * Detaches the stored listener from each tracked fragment and empties both lists, so fragments
     * can be tracked again.
     */
    fun clear() {
        trackedFragments.forEach { fragment ->
            fragment.view?.viewTreeObserver?.removeOnDrawListener(drawListener)
        }

        drawListener = null
        trackedFragments.clear()
        trackedIds.clear()
    }

    class OnDrawListener(
        private val view: View,
        private val fragment: Fragment,
        private val traceTag: String
    ) : ViewTreeObserver.OnDrawListener {
        /**
         * Runs on every draw pass, so the whole tree is walked again each frame.
         */
        override fun onDraw() {
            traverseView(view, fragment, traceTag)
        }
    }

    private fun traverseView(view: View, fragment: Fragment, traceTag: String) {
        // Pager contents are not descended into, but the pager itself still reaches
        // bindClickTracking.
        if (view is ViewGroup && view !is ViewPager && view !is ViewPager2) {
            view.children.forEach { child ->
                traverseView(child, fragment, traceTag)
            }
        }

        bindClickTracking(view, fragment, traceTag)
    }

    private fun trackClick(listener: View.OnClickListener, it: View, tag: String, fragment: Fragment, traceTag: String) {
        // While the task is pending the click is delivered later through the delegate
        if (TaskManager.getInstance().isPending(StringDecoder.decode(byteArrayOf(), 181))) {
            TaskManager.getInstance().dispatchStates(fragment, Base64Decryptor.decrypt(byteArrayOf(), 4), ClickDelegate(listener, it))
        } else {
            // Otherwise a fresh AdEventLogger is registered with the fragment, and the original
            // listener runs at once.
            TaskManager.getInstance().observe(fragment, StringDecoder.decode(byteArrayOf(), 209), AdEventLogger())
            listener.onClick(it)
        }

        // The event is sent in both branches, with traceTag and the view's resource entry name.
        EventReporter.sendEvent(
            Base64Decryptor.decrypt(byteArrayOf(), 244),
            mapOf(
                Base64Decryptor.decrypt(byteArrayOf(), 154) to traceTag,
                Base64Decryptor.decrypt(byteArrayOf(), 111) to tag
            )
        )
    }

    /**
     * Calls a private no-argument method on View to get a holder object, then reads a field from
     * that holder. Any failure prints a stack trace and returns null, which leaves the view
     * untouched.
     */
    private fun findClickListener(view: View): View.OnClickListener? {
        return try {
            val accessorMethod =
                View::class.java.getDeclaredMethod(Base64Decryptor.decrypt(byteArrayOf(), 56))
            accessorMethod.isAccessible = true
            val holder = accessorMethod.invoke(view)
            val listenerField =
                holder.javaClass.getDeclaredField(Base64Decryptor.decrypt(byteArrayOf(), 46))
            listenerField.isAccessible = true
            listenerField[holder] as? View.OnClickListener
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun bindClickTracking(view: View, fragment: Fragment, traceTag: String) {
        if (view.tag == Base64Decryptor.decrypt(byteArrayOf(), 180))
            return

        var id = view.id

        // Views without an id get a generated one. Such ids have no resource entry, so
        // getResourceEntryName throws and the fallback name is used.
        if (id == View.NO_ID) {
            view.id = View.generateViewId()
            id = view.id
        }

        val resources = view.context.resources
        val resourceName = try {
            resources.getResourceEntryName(id)
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), 194)
        }

        if (resourceName == null) {
            return
        }

        if (view is EditText)
            return

        // Views with no click listener are left as they are.
        val clickListener = findClickListener(view)
            ?: return

        val analytics = getAnalytics()
        val builder = StringBuilder()
        StringBuilderHelper.appendDecoded(byteArrayOf(), 81, builder, resourceName)
        analytics.traceMessage(builder.append(StringDecoder.decode(byteArrayOf(), 193)).append(view.id).toString())

        // Overwrites any tag the view already had.
        view.tag = StringDecoder.decode(byteArrayOf(), 58)

        // The lambda keeps the original listener, so replacing it here still forwards every click
        // through trackClick.
        view.setOnClickListener {
            trackClick(clickListener, it, resourceName, fragment, traceTag)
        }
    }

    class ClickDelegate(
        private val listener: View.OnClickListener,
        private val view: View
    ) : AdEventLogger() {
        /**
         * Both outcomes deliver the deferred click, so it runs once the task reports either
         * result.
         */
        override fun onFailure(request: DownloadRequest) {
            listener.onClick(view)
        }

        override fun onRetry(request: DownloadRequest) {
            listener.onClick(view)
        }
    }
}
