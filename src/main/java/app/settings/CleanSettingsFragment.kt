/*
 * Shows a preference screen that binds two switches from an XML resource to two boolean flags in
 * MmkvSettings. When the screen is built, each switch starts from its stored flag, and each click
 * writes the switch's new state back. It also sets the activity title, sends an event message once
 * the activity exists, and keeps a view lookup cache that is cleared with the view.
 */
package app.settings

import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.data.binding.EventReporter
import app.databinding.generated2.settings.MmkvSettings
import app.strings.codec.base64.Base64Decryptor
import app.ui.settings.SettingsFragment
import com.veldedex.weather.R
import com.qds.h.StringDecoder
import kotlin.jvm.JvmStatic

class CleanSettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

    /**
     * Stores views by id once findCachedView finds them, so later lookups skip findViewById.
     */
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    companion object {
        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), 76)

        @JvmStatic
        fun create(): SettingsFragment {
            // Returns a new SettingsFragment, not an instance of this class.
            return SettingsFragment()
        }
    }

    /**
     * This getter decodes the key again each time it is read.
     */
    private val firstPrefKey: String
        get() = Base64Decryptor.decrypt(byteArrayOf(), 55)
    private val secondPrefKey: String
        get() = Base64Decryptor.decrypt(byteArrayOf(), 214)

    fun findCachedView(id: Int): View? {
        // A miss that finds no view, or that runs when there is no view, returns null and leaves
        // nothing in the cache.
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.title = StringDecoder.decode(byteArrayOf(), 171)
        EventReporter.sendMessage(StringDecoder.decode(byteArrayOf(), 29))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.qib)
        // If the resource has no switch with this key, the binding is skipped without an error.
        findPreference<SwitchPreferenceCompat>(firstPrefKey)?.apply {
            isChecked = MmkvSettings.getInstance().isFlagB
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // androidx toggles a two-state preference before it calls the click listener, so
                // isChecked already holds the new value; returning false lets normal click
                // handling go on.
                MmkvSettings.getInstance().isFlagB = isChecked
                false
            }
        }
        findPreference<SwitchPreferenceCompat>(secondPrefKey)?.apply {
            isChecked = MmkvSettings.getInstance().isFlagC
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                MmkvSettings.getInstance().isFlagC = isChecked
                false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the cache so views from the destroyed view hierarchy are not returned after the
        // view is recreated.
        clearViewCache()
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        return false
    }
}
