package app.data.common.base.state.factory

/** A holder's state by name; [of] makes the state a holder starts from (InitialStateFactory). */
object States {
    class State(val name: String)

    fun of(name: String): State = State(name)
}
