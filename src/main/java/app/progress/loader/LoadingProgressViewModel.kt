package app.progress.loader

import android.animation.ValueAnimator
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import app.viewmodel2.BaseViewModel
import app.ui.launch.FlowSettings
import app.ui.launch.LaunchController
import com.qds.h.StringDecoder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Drives the progress LiveData from 0 to 100 while a fixed list of tasks is awaited one after
 * another. Each task gets an equal share of the range. A ValueAnimator eases progress across that
 * share while the task is awaited.
 */
class LoadingProgressViewModel : BaseViewModel() {

    private val taskFactory = LaunchController()

    val logger get() = Log2.logForClass(Base64Decryptor.decode(byteArrayOf(), 164))

    /**
     * Two writers share this value: animator frames through updateProgress, and loadAll after each
     * task. It is on the 0 to 100 scale set by maxProgress.
     */
    val progress = MutableLiveData(0f)
    private val maxProgress = 100f
    private var animator: ValueAnimator? = null

    /**
     * A durationMillis of -1 means no time limit, so the first emission is awaited for as long as
     * it takes. Any other value bounds the wait with withTimeoutOrNull. A timeout takes the null
     * branch and returns normally, so loadAll goes on to the next task.
     */
    private suspend fun awaitTask(task: FlowSettings) {
        if (task.durationMillis != -1L) {
            val result = withTimeoutOrNull(task.durationMillis) {
                val value = task.flow.first()
                logger.traceMessage(Base64Decryptor.decode(byteArrayOf(), 45) + task.key + Base64Decryptor.decode(byteArrayOf(), 104) + value)
            }
            if (result == null) {
                logger.traceMessage(Base64Decryptor.decode(byteArrayOf(), 8) + task.key)
            }
        } else {
            val value = task.flow.first()
            logger.traceMessage(Base64Decryptor.decode(byteArrayOf(), 229) + task.key + Base64Decryptor.decode(byteArrayOf(), 198) + value)
        }
    }

    private fun animateProgress(start: Float, end: Float, duration: Long) {
        // Listeners are removed before end(), because end() jumps the old animation to its final
        // value and would push that value into progress.
        animator?.removeAllUpdateListeners()
        animator?.end()
        animator = ValueAnimator.ofFloat(start, end).apply {
            this.duration = duration
            addUpdateListener { updateProgress(this@LoadingProgressViewModel,it) }
        }
        animator?.start()
    }

    // Only moves the progress forward, never back.
    private fun updateProgress(
        viewModel: LoadingProgressViewModel,
        animation: ValueAnimator
    ) {
        // Frames whose value is not a Float are ignored.
        val animated = animation.animatedValue as? Float ?: return
        val currentProgress = viewModel.progress.value ?: 0f
        // If loadAll has already set progress to 40 and a late frame reports 35, the frame is
        // dropped.
        if (animated > currentProgress) {
            viewModel.progress.value = animated
        }
    }

    suspend fun loadAll(fragment: Fragment): Boolean {
        // Seven providers are always added, and three more when hasIntentExtra is false, giving 7
        // or 10 tasks.
        val providers = mutableListOf<() -> FlowSettings>()
        providers += taskFactory.defaultFallbackProvider()
        providers += taskFactory.forActivityOnce(fragment.requireActivity())
        if (!taskFactory.hasIntentExtra(fragment.requireActivity())) {
            providers += taskFactory.forFragment(fragment)
        }
        providers += taskFactory.secondaryFallbackProvider()
        providers += taskFactory.defaultProvider()
        providers += taskFactory.forContext(fragment.requireContext())
        providers += taskFactory.liveSessionFor(fragment.requireActivity())
        if (!taskFactory.hasIntentExtra(fragment.requireActivity())) {
            providers += taskFactory.forFragmentSafe(fragment)
            providers += taskFactory.forActivity(fragment.requireActivity())
        }
        providers += taskFactory.forActivityDeferred(fragment.requireActivity())

        val totalProviders = providers.size
        // With 10 providers each task's share is 10; with 7 it is about 14.29.
        val stepPerProvider = maxProgress / totalProviders.toFloat()
        var currentProgressTarget = 0f

        for (provider in providers) {
            val task = provider()
            // The 15 second substitute for -1 only sets the animation length; awaitTask still
            // waits without limit. A zero duration skips the animation.
            val effectiveDuration = if (task.durationMillis == -1L) 15_000L else task.durationMillis
            if (effectiveDuration > 0) {
                val startProgress = currentProgressTarget
                val endProgress = currentProgressTarget + stepPerProvider
                animateProgress(startProgress, endProgress, effectiveDuration)
            }

            logger.traceMessage(Base64Decryptor.decode(byteArrayOf(), 207) + task.key)
            awaitTask(task)
            logger.traceMessage(StringDecoder.decode(byteArrayOf(), 123) + task.key)

            if (task.retrying) {
                // A retrying task's flow is collected a second time. A timeout, null or false ends
                // loading with false, leaving progress at its current value.
                val result = if (task.durationMillis != -1L) withTimeoutOrNull(task.durationMillis) { task.flow.first() } else task.flow.first()
                val ok = result as Boolean? ?: false
                if (!ok) return false
            }

            currentProgressTarget += stepPerProvider
            // Repeated float addition can drift past 100, so the target is clamped.
            if (currentProgressTarget > maxProgress) currentProgressTarget = maxProgress
            progress.value = currentProgressTarget
        }

        // Sets exactly 100 in case the summed steps stopped just short of it.
        progress.value = maxProgress
        return true
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling stops further frames from writing into progress after the view model is
        // cleared.
        animator?.cancel()
        animator = null
    }
}
