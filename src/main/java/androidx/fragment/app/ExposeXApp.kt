package androidx.fragment.app

import android.os.Bundle

/** Keeps an activity's fragments from being restored: drops the fragment manager's state from the saved bundle (BaseActivity). */
object ExposeXApp {
    private const val FRAGMENTS_TAG = "android:support:fragments"
    private const val REGISTRY_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key"

    @JvmStatic
    fun removeSaveInstance(outState: Bundle) {
        outState.remove(FRAGMENTS_TAG)
        outState.getBundle(REGISTRY_KEY)?.remove(FRAGMENTS_TAG)
    }
}
