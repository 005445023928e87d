package app.permission.flow

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.core.Logger2
import app.bootstrap.WallpaperConsent
import app.consent.ui.AgreementDialogFragment
import app.core.common.data.PrivacyManager
import app.prefs.SharedPrefsImpl
import app.network.request.RequestInfo
import app.state.BooleanConsumer
import app.state.TaggedValue
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The first-run consent step of the launch: asks for the privacy agreement until it is given; a
 * declined agreement is asked once more, then the launch gives up.
 */
object PermissionHelper {

    private const val TAG = "consent"
    private const val KEY_FIRST_LAUNCH = "first_launch_time"
    private const val KEY_TIMEOUT = "consent_timeout"

    /** The log the launch gate's steps write to (DelayedLaunchCoroutine, StateCheckAction). */
    val logger = Logger2

    /** How long the launch waits on this step, from the remote settings (seconds), 0 when unset. */
    var timeoutMillis: Long = 0L
        private set

    fun recordFirstLaunch() {
        val prefs = SharedPrefsImpl.getInstance()
        if (prefs.getLong(KEY_FIRST_LAUNCH, 0L) == 0L) prefs.putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis())
    }

    fun setTimeoutFromConfig() {
        timeoutMillis = (WallpaperConsent.getInstance().getString(KEY_TIMEOUT)?.toLongOrNull() ?: 0L) * 1000
    }

    /** Answers true at once when the agreement is given, else shows the agreement dialog. */
    fun requestIfDue(activity: FragmentActivity, consumer: BooleanConsumer<Boolean>) {
        if (PrivacyManager.getState().isAgreed()) {
            consumer.accept(true)
            return
        }
        AgreementDialogFragment.newInstance().showAsDialog(activity.supportFragmentManager, TAG)
            .subscribe { IntResultHandler(consumer, activity).onResult(it) }
    }

    /** Asks once more after a decline (the agreement again: no code names another dialog for this ask): true only when agreed now. */
    fun proxyRequest(helper: PermissionHelper, activity: FragmentActivity, consumer: BooleanConsumer<Boolean>) {
        // the declined dialog answers before it dismisses itself: ask again once it is gone (same tag)
        activity.window.decorView.post {
            activity.supportFragmentManager.executePendingTransactions()
            AgreementDialogFragment.newInstance().showAsDialog(activity.supportFragmentManager, TAG)
                .subscribe { IntResultMapper(consumer).onResult(it) }
        }
    }

    /**
     * The gate's ad step: loads it within [timeoutMs] (StateCheckAction answers [consumer] once it is
     * shown or done); when the time runs out first, [fallback] answers false instead.
     */
    fun requestWithTimeout(
        activity: FragmentActivity, timeoutMs: Long,
        consumer: BooleanConsumer<Boolean>, fallback: BooleanConsumer<Boolean>
    ) {
        val handled = AtomicBoolean(false)
        StateCheckAction(timeoutMs, consumer, handled).invoke(TaggedValue.of<RequestInfo?>(null))
        activity.lifecycleScope.launch {
            delay(timeoutMs)
            if (handled.compareAndSet(false, true)) fallback.accept(false)
        }
    }
}
