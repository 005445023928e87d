/*
 * Shows an ad in its own activity and passes the load events to a callback supplied by the caller.
 * A static map keyed by ad key holds each caller's callback from startActivity until the new
 * activity reads it in loadPendingResult, removes the entry and keeps the callback for itself.
 * Most status updates are forwarded as they arrive, while ordinals 6 and 7 are stored and
 * delivered once from onDestroy, which reports FAILED instead if nothing was stored. Whether a
 * second resume closes the activity depends on keepScreenOn, which status 3 switches on during
 * loading.
 */
package com.veltazo.launch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import java.io.Serializable
import android.view.View
import app.ui.card.FullAdView as FullNativeRender
import androidx.lifecycle.ViewModelProvider
import ads.manager.core.AdManager
import ad.host.view.GroupHost
import app.binding2.Binding
import app.network.request.AdStatus
import app.network.request.DownloadRequest
import app.state.BooleanConsumer
import app.common.core.databinding.ActivityRequestBinding
import app.common.core.ui.ActionType
import app.ui.base.binding.BindingActivity
import app.common.util.StatusBarHelper
import app.common.util.StoredValue
import app.strings.builder.StringBuilderHelper as TextBuilder
import com.qds.h.StringDecoder as ByteStringDecoder
import com.veldedex.weather.R
import com.qds.h.StringDecoder

/**
 * Loads an ad for the key in [LaunchParams] and reports the load events
 * to the callback registered in [startActivity].
 */
class RequestActivity : BindingActivity<ActivityRequestBinding, ActionType>() {

    companion object {
        /**
         * Lives in the companion, so entries outlive any single activity; an entry exists from
         * startActivity until loadPendingResult takes it. A null callback is stored as a null
         * value, so it neither blocks a later request for the same key nor lets the activity load
         * anything.
         */
        private var pendingRequests = HashMap<String, BooleanConsumer<Binding<DownloadRequest>>?>()
        @JvmField
        val TAG: String = StringDecoder.decodeString(byteArrayOf(), 107)
        private val PREFIX: String = ByteStringDecoder.decode(byteArrayOf(), 200)

        fun startActivity(context: Context, params: LaunchParams, callback: BooleanConsumer<Binding<DownloadRequest>>?) {
            // A second request for a key whose callback is still waiting fails at once through its
            // own callback, and the waiting request is left untouched.
            if (pendingRequests[params.key] != null) {
                callback?.accept(
                    Binding(
                        DownloadRequest(""), AdStatus.FAILED,
                        ByteStringDecoder.decode(byteArrayOf(), 61)
                    )
                )
                return
            } else {
                pendingRequests[params.key] = callback
            }
            val intent = Intent(context, RequestActivity::class.java)
            intent.putExtra(
                StringDecoder.decodeString(byteArrayOf(), 243), params
            )
            // Starting an activity from a non-Activity context, such as an application or service
            // context, requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Serializable so it can travel as an intent extra; fields are vars because status 3 sets
     * keepScreenOn on this instance while the ad loads.
     */
    data class LaunchParams(
        var key: String,
        var fullscreen: Boolean = true,
        var keepScreenOn: Boolean = false,
        var title: String? = null,
        var extra: String? = null,
        var backgroundColor: Int = 0
    ) : Serializable

    private var params: LaunchParams? = null
    /**
     * Becomes true after the first onResume, so onResume can tell a later return to this screen
     * from the first display.
     */
    private var resumed = false
    private var resultCallback: BooleanConsumer<Binding<DownloadRequest>>? = null
    /**
     * Held for onDestroy; only ordinals 6 and 7 set it.
     */
    private var result: Binding<DownloadRequest>? = null

    override fun initView() {
        StatusBarHelper.setImmersiveLayout(getWindow())
        actionBar?.hide()
        supportActionBar?.hide()
        // Zero means no colour was given, so the window keeps its theme background.
        params?.backgroundColor?.takeIf { it != 0 }?.let { color ->
            window?.setBackgroundDrawable(ColorDrawable(color))
        }
        if (params?.fullscreen == false) binding.placeholder.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the field before the call means this instance hands a result out at most once.
        val callback = resultCallback
        resultCallback = null
        // With no stored result the caller gets FAILED for the params key, or an empty key if
        // params never loaded, and the message is chosen by keepScreenOn.
        callback?.accept(
            result
                ?: Binding(
                    DownloadRequest(params?.key ?: ""),
                    AdStatus.FAILED, if (params?.keepScreenOn == true) {
                    ByteStringDecoder.decode(byteArrayOf(), 242)
                } else ByteStringDecoder.decode(byteArrayOf(), 73)
                )
        )
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Repeats the params lookup and callback handover from the intent.
        initData(null)
    }

    override fun onResume() {
        super.onResume()
        // Example: with keepScreenOn false, the first resume only sets resumed and the next resume
        // finishes the activity; once status 3 sets keepScreenOn to true, later resumes leave it
        // open.
        if (params?.keepScreenOn != true && resumed) {
            finish()
        }
        resumed = true
    }

    override fun initData(savedInstanceState: Bundle?) {
        params = intent.getSerializableExtra(
            ByteStringDecoder.decode(byteArrayOf(), 92)
        ) as? LaunchParams
        loadPendingResult()
    }

    override fun initListener() {}

    private fun loadPendingResult() {
        val requestParams = params
        val adKey = requestParams?.key
        // Missing params or an empty key: log and close; no callback is taken, so onDestroy has
        // nothing to report.
        if ((requestParams == null) || adKey.isNullOrEmpty()) {
            val tag = ByteStringDecoder.decode(byteArrayOf(), 155)
            val builder = StringBuilder()
            builder.append(StringDecoder.decodeString(byteArrayOf(), 228))
            builder.append(requestParams)
            TextBuilder.appendDecodedAndValue(byteArrayOf(), 15, builder, adKey)
            StoredValue.debug(tag, TextBuilder.appendDecodedAndBuild(byteArrayOf(), 217, builder))
            finish()
            return
        }
        resultCallback = pendingRequests[requestParams.key]
        if (resultCallback == null) {
            StoredValue.debug(
                ByteStringDecoder.decode(byteArrayOf(), 223),
                ByteStringDecoder.decode(byteArrayOf(), 208)
            )
            finish()
            return
        }
        // Removing the entry frees the key for the next startActivity, since the activity now owns
        // the callback.
        pendingRequests.remove(requestParams.key)
        // The first lambda sets up the request before loading, using the full native renderer and
        // adding a header only when both title and extra are non-empty; the second receives each
        // status update.
        AdManager.getInstance().loadAdWithListeners(adKey, GroupHost(binding.container), this,
            { request ->
                request.config = FullNativeRender()
                val title = requestParams.title
                val extra = requestParams.extra
                val tag = ByteStringDecoder.decode(byteArrayOf(), 40)
                val builder = StringBuilder()
                TextBuilder.appendDecodedAndValue(byteArrayOf(), 43, builder, title)
                StoredValue.debug(tag, TextBuilder.appendDecodedValueAndBuild(byteArrayOf(), 8, builder, extra))
                if (!title.isNullOrEmpty() && !extra.isNullOrEmpty()) {
                    request.addHeader(title, extra)
                }
            },
            { binding ->
                StoredValue.debug(
                    StringDecoder.decodeString(byteArrayOf(), 133),
                    ByteStringDecoder.decode(byteArrayOf(), 224) + binding
                )
                // Updates arriving once the activity is finishing are dropped, so a stored result
                // is not replaced and nothing reaches the caller twice.
                if (!isFinishing && !isDestroyed) {
                    // Status 3 keeps the activity open; 6 and 7 close it and hand the result over in onDestroy
                    when (binding.kind.ordinal) {
                        3 -> {
                            // Hiding the placeholder and setting keepScreenOn keeps the activity
                            // open across later resumes; the update still reaches the callback
                            // below.
                            this.binding.placeholder.visibility = View.GONE
                            requestParams.keepScreenOn = true
                        }

                        6, 7 -> {
                            result = binding
                            finish()
                            return@loadAdWithListeners
                        }
                    }
                    // Every status other than 6 and 7 reaches the caller straight away.
                    resultCallback?.accept(binding)
                }
            }
        )
    }

    override fun getLayoutId() = R.layout.iwn

    override fun createViewModel(): ActionType = ViewModelProvider(this)[ActionType::class.java]
}
