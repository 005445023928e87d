package app.core.common.data

import app.data.binding.PrefsStore

/** The user's answer to the first-run privacy agreement: the consent dialogs store the time of agreeing in PrefsStore. */
object PrivacyManager {

    class State(private val agreedAt: Long) {
        fun isAgreed(): Boolean = agreedAt > 0L
    }

    @JvmStatic
    fun getState(): State = State(PrefsStore.INSTANCE.getLastTime())
}
