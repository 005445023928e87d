/*
 * Hosts one fragment resolved before initialization. canInitialize runs loadFragment, which takes
 * a Fragment stored in PreferenceStore under a fixed key, or else instantiates the class named in
 * this activity's manifest meta-data. onCreate routes both the toolbar navigation button and the
 * system back press to pop-or-finish. When isReady() holds, it then replaces the container with
 * the fragment; otherwise it calls finishSelf.
 */
package com.velraria

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper as DecodingAppender
import app.log2.Log2
import app.ui.base2.BaseActivity
import app.taskqueue.coroutines.PreferenceStore
import com.veldedex.weather.R
import com.qds.h.StringDecoder

/**
 * Generic host activity for module fragments.
 * Resolves the fragment from the registry or from the activity's meta-data and commits it to the container.
 */
open class FragmentHostActivity : BaseActivity() {

    private var currentFragment: Fragment? = null
    private val viewCache4 = mutableMapOf<Int, View?>()

    /**
     * Read in onCreate when the fragment is committed, so setContainerId only affects placement if
     * called before that; the default is the window's content view.
     */
    private var containerId: Int = android.R.id.content

    override fun clearViewCache() = viewCache4.clear()

    override fun findCachedView(id: Int) =
        viewCache4[id] ?: findViewById<View>(id)?.also { viewCache4[id] = it }

    companion object {
        @JvmField
        val metaKeyName = Base64Decryptor.decodeString(byteArrayOf(), 203)
        @JvmField
        val secondaryKeyName = Base64Decryptor.decodeString(byteArrayOf(), 6)

        private fun onNavigationClick(activity: FragmentHostActivity, view: View) = when {
            activity.supportFragmentManager.backStackEntryCount > 0 ->
                activity.supportFragmentManager.popBackStack()
            else -> activity.finish()
        }

		private fun handleBackPress(activity: FragmentHostActivity) {
            activity.popBackOrFinish()
        }
    }

    private fun popBackOrFinish() = when {
        supportFragmentManager.backStackEntryCount > 0 -> supportFragmentManager.popBackStack()
        else -> finish()
    }

    private fun loadFragment() {
        // Reset first so a repeated call never keeps a fragment from an earlier resolution.
        currentFragment = null
        PreferenceStore.getStore()
        val registryKey = Base64Decryptor.decodeString(byteArrayOf(), 152)
        val rawSetting = PreferenceStore.getStore()[registryKey]
        // Only a stored value that is itself a Fragment is taken; any other value falls through to
        // the meta-data lookup.
        if (rawSetting is Fragment) {
            currentFragment = rawSetting
        }
        if (currentFragment == null) {
            val decodedTag = StringDecoder.decodeString(byteArrayOf(), 149)
            val elapsed = System.currentTimeMillis()
            val fragmentInfo = try {
                // this::class.java is the runtime class, so a subclass reads the meta-data of its
                // own manifest entry; a lookup failure yields null instead of throwing.
                packageManager.getActivityInfo(
                    ComponentName(this@FragmentHostActivity, this::class.java),
                    PackageManager.GET_META_DATA
                )
            } catch (e: Exception) {
                null
            }
            val target = fragmentInfo?.metaData?.getString(Base64Decryptor.decodeString(byteArrayOf(), 176))
            if (!target.isNullOrEmpty()) {
                currentFragment = try {
                    // The meta-data value must be a fully qualified class name with a public
                    // no-argument constructor; a missing class, a failing constructor or a
                    // non-Fragment result all leave currentFragment null.
                    Class.forName(target).getConstructor().newInstance() as? Fragment
                } catch (e: Exception) {
                    null
                }
            }
            // elapsed holds the start time, so this is the wall-clock milliseconds spent
            // resolving: a start of 1000 and an end of 1012 give 12.
            val duration = System.currentTimeMillis() - elapsed
            // Instrument execution cost for metadata resolution
            val logger = Log2.forTag(StringDecoder.decodeString(byteArrayOf(), 17))
            val message = StringBuilder()
            message.append('[')
            message.append(decodedTag)
            DecodingAppender.appendDecoded(byteArrayOf(), 97, message, duration)
            logger.warnMessage(message.append(StringDecoder.decodeString(byteArrayOf(), 47)).toString())
        }
    }




    fun getCurrentFragment(): Fragment? = currentFragment

    fun getContainerId(): Int = containerId

	fun setContainerId(id: Int){
		containerId = id
	}

	override fun canInitialize() : Boolean {
        loadFragment()
        return currentFragment != null;
    }

    override fun setupContent() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sync toolbar back button with system back press
        findViewById<Toolbar>(R.id.u55)?.let { toolbar ->
            toolbar.setNavigationOnClickListener { view -> onNavigationClick(this@FragmentHostActivity, view) }
        }

        // The callback is created enabled, so every back press goes to popBackOrFinish rather than
        // the dispatcher's default handling.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress(this@FragmentHostActivity)
                }
            }
        )

        if (isReady()){
            // The fragment's class name is used as its tag, so findFragmentByTag with that name
            // finds it again.
            currentFragment?.let { fragment ->
                supportFragmentManager.beginTransaction()
                    .replace(containerId, fragment, fragment::class.java.name)
                    .commit()
            }
        } else {
            finishSelf()
        }
    }
}
