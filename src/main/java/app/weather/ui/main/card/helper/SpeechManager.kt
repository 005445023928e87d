package app.weather.ui.main.card.helper

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.veldedex.weather.R

/** Reads the weather card's summary aloud through the system's TextToSpeech while the card's page lives. */
class SpeechManager private constructor() {
    private var tts: TextToSpeech? = null
    private var ready = false
    private var listener: UtteranceProgressListener? = null
    private var context: Context? = null

    companion object {
        @JvmStatic
        val instance: SpeechManager by lazy { SpeechManager() }
    }

    fun setSpeechListener(listener: UtteranceProgressListener) {
        this.listener = listener
        tts?.setOnUtteranceProgressListener(listener)
    }

    /** Starts the engine for [owner]; it is shut down when the owner is destroyed. */
    fun bind(context: Context, owner: LifecycleOwner) {
        this.context = context.applicationContext
        if (tts == null) {
            tts = TextToSpeech(context.applicationContext) { status -> ready = status == TextToSpeech.SUCCESS }
            listener?.let { tts?.setOnUtteranceProgressListener(it) }
        }
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    tts?.shutdown()
                    tts = null
                    ready = false
                }
            }
        })
    }

    /** Speaks [text]; [onError] gets the reason to show when the engine is not ready or refuses it. */
    fun speak(text: String, onError: (String) -> Unit) {
        val engine = tts
        if (engine == null || !ready || engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, text.hashCode().toString()) != TextToSpeech.SUCCESS) {
            onError(context?.getString(R.string.widgets_voice_unavailable).orEmpty())
        }
    }
}
