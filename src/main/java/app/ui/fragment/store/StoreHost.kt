package app.ui.fragment.store

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.home.main.MainActivity

/** A launch page that, once its steps are done, hands over to the app's main screen. */
interface StoreHost {

    fun getHostActivity(): FragmentActivity

    /** Opens the main screen (the launch page finishes itself after). */
    fun fetchStoreStatus() {
        val activity = getHostActivity()
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }
}
