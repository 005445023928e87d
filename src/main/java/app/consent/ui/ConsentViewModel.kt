package app.consent.ui

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.cache.ThemeColors
import app.data.binding.EventReporter
import app.data.binding.SdkManager
import app.fragment.navigation.AppReporter
import app.strings.codec.base64.Base64Decryptor
import app.ui.base2.AppProvider
import app.viewmodel2.BaseViewModel
import com.veldedex.weather.R
import com.qds.h.StringDecoder

class ConsentViewModel : BaseViewModel() {
    val welcomeText = MutableLiveData<CharSequence?>()
    val privacyText = MutableLiveData<CharSequence?>()
    val termsText = MutableLiveData<CharSequence?>()

    private fun applyLinkSpan(
        ssb: SpannableStringBuilder,
        linkText: String,
        onClick: () -> Unit
    ) {
        val start = ssb.indexOf(linkText)
        if (start == -1) {
            return
        }
        val end = start + linkText.length

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                (widget as? TextView)?.highlightColor = Color.TRANSPARENT
                onClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ThemeColors.getThemeColor(AppProvider.application)
                ds.isUnderlineText = true
            }
        }
        ssb.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun applyPlainLinkSpan(
        ssb: SpannableStringBuilder,
        linkText: String,
        onClick: () -> Unit
    ) {
        val start = ssb.indexOf(linkText)
        if (start == -1) {
            return
        }
        val end = start + linkText.length

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor(Base64Decryptor.decodeString(byteArrayOf(), 123))
                ds.isUnderlineText = true
            }
        }
        ssb.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun buildSpannable(rawText: CharSequence): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(rawText)

        val serviceLabel = StringDecoder.decodeString(byteArrayOf(), 126)
        applyLinkSpan(ssb, serviceLabel) {
            EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(), 225))
            AppReporter.sendAppInfo()
        }

        val privacyLabel = StringDecoder.decodeString(byteArrayOf(), 231)
        applyLinkSpan(ssb, privacyLabel) {
            EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(), 185))
            AppReporter.sendLogs()
        }

        return ssb
    }

    /** The notice dialog's name for [loadAll]. */
    fun load() = loadAll()

    fun loadAll() {
        loadWelcome()
        loadPrivacy()
        loadTerms()
    }

    fun loadWelcome() {
        val welcomeTemplate = Base64Decryptor.decodeString(byteArrayOf(), 165)
        val rawWelcome = welcomeTemplate + SdkManager.appName()
        val ssb = SpannableStringBuilder(rawWelcome)
        applyPlainLinkSpan(ssb, SdkManager.appName().toString()) {
        }
        welcomeText.value = ssb
    }

    fun onReset() {
    }

    fun loadTerms() {
        val raw = AppProvider.getText(R.string.quw)
        val ssb = buildSpannable(raw)
        termsText.value = ssb
    }

    fun loadPrivacy() {
        val raw = AppProvider.getText(R.string.fzg)
        val ssb = buildSpannable(raw)
        privacyText.value = ssb
    }
}
