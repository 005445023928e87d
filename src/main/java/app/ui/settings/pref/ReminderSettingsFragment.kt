/*
 * Shows one reminder switch from a preference XML resource. onCreatePreferences sets the switch's
 * initial state from isFlagC and installs a click listener. Each tap stores the switch's new state
 * in isFlagD and reports one of two messages through EventReporter. The activity title is set once
 * the activity exists. A per-instance view cache is filled on demand by findCachedView and emptied
 * in onDestroyView.
 */
package app.ui.settings.pref

import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.data.binding.EventReporter
import app.strings.codec.base64.Base64Decryptor
import app.databinding.generated2.settings.MmkvSettings
import com.veldedex.weather.R
import com.qds.h.StringDecoder
import java.util.LinkedHashMap

class ReminderSettingsFragment : PreferenceFragmentCompat() {

    companion object {
        @JvmStatic
        fun newInstance(): ReminderSettingsFragment {
            return ReminderSettingsFragment()
        }

        @JvmField
        val rootKey = Base64Decryptor.decodeString(byteArrayOf(), 254)

        private fun handleSwitchChanged(
            reminderSwitch: SwitchPreferenceCompat,
            preference: Preference?
        ): Boolean {
            // The switch has already toggled when the listener runs, so this is the state after
            // the tap.
            val isChecked = reminderSwitch.isChecked
            MmkvSettings.getInstance().isFlagD = isChecked
            val message = if (isChecked) {
                StringDecoder.decodeString(byteArrayOf(), 212)
            } else {
                Base64Decryptor.decodeString(byteArrayOf(), 223)
            }
            EventReporter.sendMessage(message)
            // Returning false does not consume the click.
            return false
        }
    }

    private val reminderSwitchKey get() = StringDecoder.decodeString(byteArrayOf(), 171)

    // View cache
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Cached per id. If there is no view or no match, the non-local return gives null without
     * storing an entry, so a later call searches again.
     */
    fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            view?.findViewById(id) ?: return null
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.apply {
            title = Base64Decryptor.decodeString(byteArrayOf(), 169)
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.wfl)

        // Initialize reminder switch
        findPreference<SwitchPreferenceCompat?>(reminderSwitchKey)?.apply {
            isChecked = MmkvSettings.getInstance().isFlagC
            // The listener captures the switch through apply's receiver and passes it on, so the
            // handler reads the toggled state.
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                handleSwitchChanged(this, it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears cached views so they are not reused after the view hierarchy is destroyed.
        clearViewCache()
    }
}
