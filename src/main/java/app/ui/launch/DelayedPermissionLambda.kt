/*
 * When invoked, reports one event, then, once the fragment is resumed, may ask the launcher to pin
 * a widget depending on the synced config, and returns a FlowSettings whose flow signals when that
 * step is done. The coroutine and the returned flow share launchLatch. Every branch of the resumed
 * block ends by setting it to true, so the flow emits only after the block finishes.
 */
package app.ui.launch

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.widget.pin2.PinWidgetHelper
import app.data.binding.EventReporter
import app.device.check.DeviceCheck
import app.sync.api.SyncRepository
import app.strings.codec.base64.Base64Decryptor
import app.ui.tabs.TabRepository
import app.widget.pin.WidgetPinManager
import com.qds.h.StringDecoder
import kotlinx.coroutines.delay

/**
 * 延迟权限请求Lambda
 */
class DelayedPermissionLambda(
    private val fragment: Fragment,
    private val controller: LaunchController
) : Function0<FlowSettings> {

    override operator fun invoke(): FlowSettings {
        val paramKey = StringDecoder.decodeString(byteArrayOf(), 184)
        val paramValue = StringDecoder.decodeString(byteArrayOf(), 249)

        EventReporter.sendEvent(
            Base64Decryptor.decodeString(byteArrayOf(), 89),
            mapOf(paramKey to paramValue)
        )

        // The LiveData starts with no value, so its flow emits nothing until the coroutine sets
        // true.
        val launchLatch = MutableLiveData<Boolean>()

        val scope = fragment.lifecycleScope
        scope.launchWhenResumed {
            // When isDebugFlag returns false, widget pinning is skipped and the latch is released
            // at once.
            if (!DeviceCheck.isDebugFlag()) {
                controller.obtainLogger().debug(StringDecoder.decodeString(byteArrayOf(), 52))
                launchLatch.value = true
                return@launchWhenResumed
            }

            val config = SyncRepository.getInstance().currentConfig()
            // A null config gives a null widget, which fails the comparison and takes the else
            // branch.
            val widget = config?.getWidget()

            if (widget == StringDecoder.decodeString(byteArrayOf(), 59)) {
                // The pin requests only run on API 26 and above; older devices release the latch
                // with no request and no wait.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val list: List<app.binder.model.TabItem2> = TabRepository.loadTabs()
                    var index = 0
                    var selectedIndex = -1
                    // Finds the first tab whose type is 90300; selectedIndex stays -1 when there
                    // is none, including an empty list.
                    for (item in list) {
                        if (item.type == 90300) {
                            selectedIndex = index
                            break
                        }
                        index++
                    }

                    if (selectedIndex != -1) {
                        WidgetPinManager.requestPin(fragment.requireContext())
                    } else {
                        PinWidgetHelper.requestPinWidget(fragment.requireContext())
                    }
                    // Holds the latch for 2000 ms after the request, so the flow emits that much
                    // later.
                    delay(2000L)
                }
            } else {
                controller.obtainLogger().debug(Base64Decryptor.decodeString(byteArrayOf(), 81))
            }

            launchLatch.value = true
        }

        // The returned flow is the completion signal driven by launchLatch above.
        return FlowSettings(
            key = Base64Decryptor.decodeString(byteArrayOf(), 160),
            durationMillis = -1,
            enabled = true,
            flow = launchLatch.asFlow()
        )
    }
}
