/*
 * Shows one switch, loaded from a preference XML resource, that mirrors the isFlagA boolean in
 * MmkvSettings. onCreatePreferences sets the switch from the stored flag and installs a click
 * listener. Each tap writes the switch's new state back to isFlagA and reports one of two messages
 * through EventReporter. The activity title is set once the activity exists, and the lazily filled
 * view cache is cleared when the view is destroyed.
 */
package app.ui.settings.pref

import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.data.binding.EventReporter
import app.databinding.generated2.settings.MmkvSettings
import com.veldedex.weather.R
import com.qds.h.StringDecoder
import java.util.LinkedHashMap

class OptionSettingsFragment : PreferenceFragmentCompat() {

    companion object {
        @JvmStatic
        fun newInstance(): OptionSettingsFragment {
            return OptionSettingsFragment()
        }

        @JvmField
        val rootKey = StringDecoder.decodeString(byteArrayOf(), 75)

        private fun handleSwitchChanged(
            notifySwitch: SwitchPreferenceCompat,
            preference: Preference?
        ): Boolean {
            // Read after the switch has toggled, so this is the new state that gets persisted and
            // reported.
            val isChecked = notifySwitch.isChecked
            MmkvSettings.getInstance().isFlagA = isChecked
            val message = if (isChecked) {
                StringDecoder.decodeString(byteArrayOf(), 102)
            } else {
                StringDecoder.decodeString(byteArrayOf(), 203)
            }
            EventReporter.sendMessage(message)
            // False leaves the click unconsumed, so default handling still runs.
            return false
        }
    }

    private val operateSwitchKey get() = StringDecoder.decodeString(byteArrayOf(), 156)

    // View cache
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * A miss searches the current view. With no view or no match, null is returned and nothing is
     * cached.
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
            title = StringDecoder.decodeString(byteArrayOf(), 139)
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.wxe)

        // Initialize operation switch
        findPreference<SwitchPreferenceCompat?>(operateSwitchKey)?.apply {
            isChecked = MmkvSettings.getInstance().isFlagA
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                handleSwitchChanged(this, it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops views from the destroyed hierarchy so a recreated view is looked up fresh.
        clearViewCache()
    }
}
