/*
 * Builds a settings screen from a preference XML resource with two timestamp switches and two
 * tap-only options. Each switch shows as checked when the timestamp it keeps in MmkvSettings lies
 * within 24 hours of now, and tapping it stores the current time or zero and reports a message
 * through EventReporter. The tap-only options send their clicks to onPreferenceClick, which
 * matches the preference key and opens a route with a parameter when a context exists.
 * findCachedView fills a per-instance view cache lazily, and onDestroyView empties it.
 */
package app.ui.settings

import android.os.Bundle
import android.view.View
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.data.binding.EventReporter
import app.strings.codec.base64.Base64Decryptor
import app.permission.flow.openRouteWithParam
import app.databinding.generated2.settings.MmkvSettings
import com.veldedex.weather.R
import com.qds.h.StringDecoder
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Implements the click listener itself so preferences can register the fragment as their handler.
 */
class SettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

    companion object {
        @JvmStatic
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }

        @JvmField
        val rootKey = StringDecoder.decodeString(byteArrayOf(), 12)

        /**
         * Runs after the switch has toggled itself, so isChecked is already the new state: checked
         * stores now as longFifth, while unchecked or null stores 0. A stored 0 gives abs(now -
         * 0), about now in millis and far above 86,400,000, so the switch loads unchecked next
         * time.
         */
        private fun handleTimeSwitch(
            timeSwitch: SwitchPreferenceCompat?,
            preference: Preference?
        ): Boolean {
            val message: String

            if (timeSwitch != null && timeSwitch.isChecked) {
                MmkvSettings.getInstance().longFifth = System.currentTimeMillis()
                message = StringDecoder.decodeString(byteArrayOf(), 23)
            } else {
                MmkvSettings.getInstance().longFifth = 0
                message = Base64Decryptor.decodeString(byteArrayOf(), 224)
            }

            // Exactly one message is reported per tap, whichever branch ran.
            EventReporter.sendMessage(message)
            // Returning false does not consume the click, so default preference click handling
            // still runs.
            return false
        }

        /**
         * Same pattern as handleTimeSwitch, but it writes primaryLong, which the recent switch
         * reads back with the same 24-hour test.
         */
        private fun handleRecentSwitch(
            recentSwitch: SwitchPreferenceCompat?,
            preference: Preference?
        ): Boolean {
            val message: String

            if (recentSwitch != null && recentSwitch.isChecked) {
                MmkvSettings.getInstance().primaryLong = System.currentTimeMillis()
                message = StringDecoder.decodeString(byteArrayOf(), 96)
            } else {
                MmkvSettings.getInstance().primaryLong = 0
                message = Base64Decryptor.decodeString(byteArrayOf(), 21)
            }

            EventReporter.sendMessage(message)
            return false
        }
    }

    // Keys
    private val timeSwitchKey get() = Base64Decryptor.decodeString(byteArrayOf(), 242)
    /**
     * Each key getter decodes again on every access; onCreatePreferences reads each one once.
     */
    private val recentSwitchKey get() = StringDecoder.decodeString(byteArrayOf(), 15)
    private val aboutKey get() = Base64Decryptor.decodeString(byteArrayOf(), 101)
    private val shareKey get() = StringDecoder.decodeString(byteArrayOf(), 144)

    // View cache
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * On a cache miss it looks the id up in the fragment's view; with no view or no match, the
     * non-local return yields null before anything is stored, so a later call tries again.
     */
    fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            view?.findViewById(id) ?: return null
        }
    }

    /**
     * Called from onDestroyView so views from a destroyed hierarchy are not handed out after the
     * view is recreated.
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.apply {
            title = StringDecoder.decodeString(byteArrayOf(), 140)
        }

        // Reported on every activity creation, including after recreation.
        EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(), 179))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Load preference resources
        addPreferencesFromResource(R.xml.w6b)

        // Initialize time switch: checked when the stored time is within 24 hours of now
        findPreference<SwitchPreferenceCompat?>(timeSwitchKey)?.apply {
            // Example: a time stored 3 hours ago gives 10,800,000 ms, which is at most 86,400,000,
            // so the switch is checked. abs also accepts a stored time up to 24 hours in the
            // future.
            isChecked = MmkvSettings.getInstance().longFifth
                .let { abs(System.currentTimeMillis() - it) }
                .let { it <= TimeUnit.HOURS.toMillis(24) }
            // The lambda captures the switch through apply's receiver, so the handler reads its
            // state after the toggle.
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                handleTimeSwitch(this, it)
            }
        }

        // Initialize share option
        findPreference<CheckBoxPreference?>(shareKey)?.apply {
            // Registering the fragment routes this preference's taps to onPreferenceClick.
            onPreferenceClickListener = this@SettingsFragment
        }

        // Initialize about option
        findPreference<CheckBoxPreference?>(aboutKey)?.apply {
            onPreferenceClickListener = this@SettingsFragment
        }

        // Initialize recent switch: checked when the stored time is within 24 hours of now
        findPreference<SwitchPreferenceCompat?>(recentSwitchKey)?.apply {
            isChecked = MmkvSettings.getInstance().primaryLong
                .let { abs(System.currentTimeMillis() - it) }
                .let { it <= TimeUnit.HOURS.toMillis(24) }
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                handleRecentSwitch(this, it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onPreferenceClick(preference: Preference?): Boolean {
        // A preference whose key matches neither branch falls through and does nothing.
        when (preference?.key) {
            Base64Decryptor.decodeString(byteArrayOf(), 180) -> {
                // getContext() is null once the fragment is detached, and then no route is opened.
                getContext()?.run {
                    openRouteWithParam(
                        this,
                        Base64Decryptor.decodeString(byteArrayOf(), 152),
                        StringDecoder.decodeString(byteArrayOf(), 196)
                    )
                }
            }
            StringDecoder.decodeString(byteArrayOf(), 246) -> {
                getContext()?.run {
                    openRouteWithParam(
                        this,
                        StringDecoder.decodeString(byteArrayOf(), 79),
                        StringDecoder.decodeString(byteArrayOf(), 161)
                    )
                }
            }
        }

        // Always false, so the click is never consumed here.
        return false
    }
}
