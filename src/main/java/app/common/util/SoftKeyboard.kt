/*
 * Shows, hides and toggles the soft keyboard through the InputMethodManager of the application
 * held by AppContext. showSoftInput pairs a show request with a forced toggle and a receiver that
 * toggles again if the keyboard stayed hidden; the window variant hides the keyboard, adding a
 * tagged placeholder EditText when nothing has focus so a window token exists.
 */
package app.common.util

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

object SoftKeyboard {
    /**
     * Looked up from the application on each access, so AppContext.application must already be
     * set.
     */
    val inputMethodManager: InputMethodManager?
        get() = AppContext.application.getSystemService(StringDecoder.decodeString(byteArrayOf(), 5)) as InputMethodManager

    fun showSoftInput(view: View, flags: Int) {
        val inputMethodManager = this.inputMethodManager
        if (inputMethodManager != null) {
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            view.requestFocus()
            // Handler() binds to the calling thread's Looper, so this needs a Looper thread such
            // as the main thread; the receiver's callback runs there.
            val keyboardResultReceiver = KeyboardResultReceiver(Handler())
            inputMethodManager.showSoftInput(view, flags, keyboardResultReceiver as ResultReceiver)
            // The forced toggle is issued right after the request, without waiting for the
            // receiver's result.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    fun showKeyboard(view: View) {
        showSoftInput(view, 0)
    }

    fun showKeyboardInActivity(activity: Activity) {
        val window = activity.getWindow()
        this.showKeyboardInWindow(window)
    }

    // Hides the keyboard for the focused view; without one, a tagged placeholder EditText in the decor view is used.
    fun showKeyboardInWindow(window: Window) {
        var focusView: View? = window.getCurrentFocus()
        if (focusView == null) {
            val decorView = window.getDecorView()
            focusView = decorView.findViewWithTag<View>(StringDecoder.decodeString(byteArrayOf(), 134))
            if (focusView == null) {
                // Added to the decor view with zero width and height and tagged, so later calls
                // find and reuse it instead of adding another.
                focusView = EditText(window.getContext())
                focusView.tag = Base64Decryptor.decryptStringWithKey(byteArrayOf(), 143)
                (decorView as ViewGroup).addView(focusView, 0, 0)
            }
            focusView.requestFocus()
        }
        // Uses the focused or placeholder view only for its window token.
        this.hideKeyboard(focusView)
    }

    fun hideKeyboard(view: View) {
        val inputMethodManager = this.inputMethodManager
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }

    }

    fun toggleKeyboard() {
        val inputMethodManager = this.inputMethodManager
        inputMethodManager?.toggleSoftInput(0, 0)

    }

    fun openKeyboard() {
        val inputMethodManager = this.inputMethodManager
        inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)

    }

    class KeyboardResultReceiver(handler: Handler) : ResultReceiver(handler as Handler?) {
        // Toggles the keyboard again when the show request left it hidden.
        public override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
                SoftKeyboard.toggleKeyboard()
            }

        }
    }
}
