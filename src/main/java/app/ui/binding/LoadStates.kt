package app.ui.binding

/** The load states a view model posts to its fragment (BaseBindingFragment.observeViewModel). */
object LoadingState

object FinishedState

class ErrorState(val message: String?)
