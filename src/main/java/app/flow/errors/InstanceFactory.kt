package app.flow.errors

object InstanceFactory : () -> FlowErrors {
    override operator fun invoke(): FlowErrors = FlowErrors()
}
