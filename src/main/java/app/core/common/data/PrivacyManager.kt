package app.core.common.data

import app.databinding.generated2.settings.MmkvSettings

/**
 * The user's answer to the first-run privacy agreement: the consent dialogs store the time of agreeing
 * in MmkvSettings (and PrefsStore, whose Room cache has a hidden database name here).
 */
object PrivacyManager {

    class State(private val agreedAt: Long) {
        fun isAgreed(): Boolean = agreedAt > 0L
    }

    @JvmStatic
    fun getState(): State = State(MmkvSettings.getInstance().longFourth)
}
