package app.debug.info

import android.os.SystemClock
import androidx.fragment.app.FragmentActivity

/**
 * The version row's action on the tools and settings pages: the row itself leads nowhere, but tapping it
 * [TAPS] times in a row (each tap within [GAP_MS] of the last) opens the debug info dialog.
 */
class FeedbackPromptTask(private val activity: FragmentActivity) : Runnable {
    private var taps = 0
    private var lastTap = 0L

    override fun run() {
        val now = SystemClock.elapsedRealtime()
        taps = if (now - lastTap <= GAP_MS) taps + 1 else 1
        lastTap = now
        if (taps < TAPS) return
        taps = 0
        DebugInfoFragment().show(activity.supportFragmentManager, DebugInfoFragment::class.java.name)
    }

    companion object {
        const val TAPS = 5
        const val GAP_MS = 1000L
    }
}
