package app.ui.binding

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Intercepts the hardware back key and blocks dismissal.
 *
 * This overrides the default behaviour where a cancelable dialog closes on back.
 * The callback returns true when the key code is KEYCODE_BACK, preventing further
 * event propagation so the dialog remains visible.
 */
class BackKeyListener : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Consume the event and block system back-key handling
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
