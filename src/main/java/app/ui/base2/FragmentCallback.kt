package app.ui.base2

import androidx.fragment.app.Fragment

/**
 * 宿主接收页面 onResume/onPause 的回调
 */
interface FragmentCallback {
    fun onFragmentResumed(fragment: Fragment)

    fun onFragmentPaused(fragment: Fragment)
}
