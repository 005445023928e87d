/*
 * Supplies single-shot settings with a delay of -1 that skip startup. Their start signal is a
 * LiveData that is filled once the activity is resumed and the permission check answers.
 */
package app.ui.launch

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.qds.h.StringDecoder

internal class ResumedFlowProvider(private val activity: FragmentActivity) :
    () -> FlowSettings {
    override fun invoke(): FlowSettings {
        val data = MutableLiveData<Boolean>()
        // launchWhenResumed suspends the block while the activity is below RESUMED. Until it runs,
        // the LiveData stays empty and asFlow emits nothing.
        activity.lifecycleScope.launchWhenResumed {
            resumedValueCoroutine(activity, data)
        }
        return FlowSettings(
            StringDecoder.decodeString(byteArrayOf(), 195),  // key
            -1L,  // delayMillis
            true,  // skipStartup
            data.asFlow(),  // startSignal
            true // singleShot
        )
    }
}
