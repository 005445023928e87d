package app.ui.launch

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.permission.flow.StartupGate

/** The activity's launch step (LaunchController.forActivity): the startup gate, done when it lets the launch go on. */
internal class ActivityFlowProvider(
    private val activity: FragmentActivity,
    private val controller: LaunchController
) : () -> FlowSettings {

    override fun invoke(): FlowSettings {
        val done = MutableLiveData<Boolean>()
        StartupGate.getInstance().start(activity) { passed ->
            controller.obtainLogger().debug(KEY + passed)
            done.value = passed
        }
        return FlowSettings(KEY, -1L, true, done.asFlow())
    }

    private companion object {
        const val KEY = "startup gate "
    }
}
