/*
 * A search screen that takes a query from one text field and either opens it in a web view or
 * stores it for a pinned home-screen widget. initData closes other tracked activities, fills the
 * field from the launching intent and opens the keyboard. initListener wires the save button, the
 * keyboard's search action and the submit button to the two private actions. Both submit paths go
 * through submitSearch and close the screen only when it returns true.
 */
package com.search

import android.os.Bundle
import android.os.Handler
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.databinding4.ActivityTracker
import app.log.logWith as logWithToken
import app.auth.session.TokenStore
import app.common.core.ui.ActionType
import app.ui.base.binding.BindingActivity
import app.common.util.SoftKeyboard
import app.common.util.StatusBarHelper
import app.core.module.home.databinding.SearchBinding
import app.widget.pin2.PinWidgetHelper
import app.lifecycle.dispatch.DpSdkInitializer
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper as TextBuilder
import com.qds.h.StringDecoder
import com.qq.e.base.IBase
import com.lorronex.WebViewActivity
import com.client.widget.WidgetProvider

class SearchActivity : BindingActivity<SearchBinding, ActionType>(), IBase {
    companion object {
        @JvmField
        val cacheKey: String = Base64Decryptor.decodeString(ByteArray(0), 3)
    }

    private val handler = Handler()
    /**
     * Looks up a session value keyed by the raw query text. A non-empty value becomes the user
     * agent for WebViewActivity and the method returns true. Null or empty shows a short toast and
     * returns false, so callers keep the screen open.
     */
    private fun submitSearch(): Boolean {
        val input: String = binding.searchInput.text.toString()
        val userAgent: String? = DpSdkInitializer.instance.getSessionValue(input)
        if (userAgent != null && !userAgent.isEmpty()) {
            WebViewActivity.startActivity(this, input, userAgent, 2)
            return true
        }
        Toast.makeText(this, StringDecoder.decodeString(ByteArray(0), 102), Toast.LENGTH_SHORT).show()
        return false
    }

    /**
     * Hands the text to WidgetProvider before asking PinWidgetHelper to refresh, so the refresh
     * sees the new text.
     */
    private fun saveAndUpdate() {
        val x: String = binding.searchInput.text.toString()
        WidgetProvider.setText(x)
        PinWidgetHelper.update()
    }

    override fun initListener() {
        binding.saveButton.setOnClickListener {
            saveAndUpdate()
            finish()
        }

        // Only the search action is consumed, and it is consumed even when submitSearch fails.
        // Every other action returns false, so the default handling still runs.
        binding.searchInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    if (submitSearch()) {
                        finish()
                    }
                    true
                }

                else -> false
            }
        }

        binding.submitButton.setOnClickListener {
            if (submitSearch()) {
                finish()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        ActivityTracker.instance.finishOtherActivities(this)
        // The keyboard request runs half a second after initData returns, not during setup.
        handler.postDelayed({
            SoftKeyboard.showKeyboard(binding.searchInput)
        }, 500)
        actionBar?.hide()
        supportActionBar?.hide()
        StatusBarHelper.setTransparentStatusBar(window)
        // A missing intent or missing extra falls back to an empty string, so the field starts
        // blank.
        val message: String = intent?.getStringExtra(StringDecoder.decodeString(ByteArray(0), 69)) ?: ""
        val logger: TokenStore = TokenStore.instance
        val tag: String = Base64Decryptor.decodeString(ByteArray(0), 107)
        val builder: StringBuilder = StringBuilder()
        logger.logWithToken(tag, TextBuilder.decodeInto(ByteArray(0), 101, builder, message))
        binding.searchInput.setText(message)
        // Puts the cursor after the prefilled text. A 5-character message gives selection 5; an
        // empty one gives 0.
        val length: Int = binding.searchInput.text?.length ?: 0
        binding.searchInput.setSelection(length)
    }

    fun onInitDone() {
    }

    override fun getLayoutId(): Int {
        return com.veldedex.weather.R.layout.cyh
    }

    override fun createViewModel(): ActionType {
        return ViewModelProvider(this).get<ActionType>(ActionType::class.java)
    }
}
