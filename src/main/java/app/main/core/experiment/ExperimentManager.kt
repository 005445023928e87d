package app.main.core.experiment

import app.config.remote.RemoteConfig
import app.main.core.experiment.group.ExperimentGroup

/** The experiments this install takes part in: the config server assigns each its group among its key/value switches. */
object ExperimentManager {
    fun findExperiment(name: String): ExperimentGroup? =
        RemoteConfig.snapshot?.configMap?.get(name)?.toIntOrNull()?.let { ExperimentGroup(name, it) }
}
