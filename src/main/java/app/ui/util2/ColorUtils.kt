/*
 * Resolves color resources against a theme: the activity's own theme, or for a fragment its host
 * activity's theme, which is null when no activity is attached.
 */
package app.ui.util2

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment

fun getActivityColor(activity: Activity, @ColorRes colorRes: Int): Int {
    return activity.resources.getColor(colorRes, activity.theme)
}

fun getFragmentColor(fragment: Fragment, @ColorRes colorRes: Int): Int {
    return fragment.resources.getColor(colorRes, fragment.activity?.theme)
}

object ColorUtils {
    fun getColor(fragment: Fragment, @ColorRes colorRes: Int): Int = getFragmentColor(fragment, colorRes)
}
