package app.main.core.experiment.group

/** An experiment and the group this install falls in. */
class ExperimentGroup(val name: String, val value: Int)
