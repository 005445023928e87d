/*
 * Consumes back presses while enabled so that they do nothing.
 */
package app.search.city.ui

import androidx.activity.OnBackPressedCallback

class BackPressCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // 拦截返回键，什么都不做
    }
}
