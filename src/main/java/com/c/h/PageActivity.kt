/*
 * Shows a full-screen activity that loads content for a URL through AdManager into frameOne and
 * reports Binding<DownloadRequest> results to a caller-supplied callback. The companion's
 * startActivity stores the callback in a static map keyed by URL and launches the activity with
 * PageArgs as an extra. initData reads those args, waits one second, then loadPage takes the
 * callback out of the map and starts the load. Results go to handleResult, which either stores the
 * result and finishes or forwards it at once. onDestroy finally hands the stored result, or an
 * ERROR binding, to the callback.
 */
package com.c.h

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import java.io.Serializable
import android.view.View
import app.ui.card.FullAdView as FullNativeRender
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ads.manager.core.AdManager
import ad.host.view.GroupHost
import app.binding2.Binding
import app.network.request.AdStatus
import app.network.request.DownloadRequest
import app.state.BooleanConsumer
import app.common.core.ui.ActionType
import app.ui.base.binding.BindingActivity
import app.common.util.StatusBarHelper
import app.common.util.StoredValue
import app.databinding.weather.LoadingBinding
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import com.veldedex.weather.R
import com.qds.h.StringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PageActivity : BindingActivity<LoadingBinding, ActionType>() {

    /**
     * Serializable so it can travel as an Intent extra; cacheEnabled is var because handleResult
     * sets it on LOAD_FAILED, which changes how onResume and onDestroy behave.
     */
    data class PageArgs(var url: String,
                        var showTitle: Boolean = true,
                        var cacheEnabled: Boolean = false,
                        var title: String? = null,
                        var tag: String? = null,
                        var type: Int = 0) : Serializable

    companion object {
        val ARG_KEY = Base64Decryptor.decodeString(byteArrayOf(), 243)
        private val LOG_TAG = Base64Decryptor.decodeString(byteArrayOf(), 217)
        /**
         * Shared by all instances: an entry lives from startActivity until loadPage removes it. A
         * null callback is stored as null, so it counts as absent both here and in loadPage.
         */
        private val callbacks = HashMap<String, BooleanConsumer<Binding<DownloadRequest>>?>()
        fun startActivity(
            context: Context, args: PageArgs,
            callback: BooleanConsumer<Binding<DownloadRequest>>?
        ) {
            val url: String = args.url
            // A second launch for a URL whose entry is still pending is refused: its callback gets
            // an immediate ERROR binding with an empty request, and no activity starts.
            if (callbacks[url] != null) {
                if (callback != null) {
                    val binding: Binding<DownloadRequest>? =
                        Binding<DownloadRequest>(
                            DownloadRequest(""),
                            AdStatus.ERROR, Base64Decryptor.decodeString(byteArrayOf(), 173)
                        )
                    callback.accept(binding)
                }
                return
            }
            callbacks[url] = callback
            val intent = Intent(context, PageActivity::class.java)
            intent.putExtra(Base64Decryptor.decodeString(byteArrayOf(), 203), args)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        private fun fetchContent(args: PageActivity.PageArgs?, request: DownloadRequest?) {
            // Runs as the request-preparation listener passed to loadAdWithListeners. The header
            // is added only when both title and tag are non-empty; for example, title "X" with tag
            // null adds nothing.
            request!!.config = FullNativeRender()
            val title = args?.title
            val tag = args?.tag
            val builder = StringBuilder()
            StringBuilderHelper.appendDecoded(byteArrayOf(), 221, builder, title)
            StoredValue.debug(
                Base64Decryptor.decodeString(byteArrayOf(), 125),
                StringBuilderHelper.appendDecodedValueAndBuild(byteArrayOf(), 7, builder, tag)
            )
            if (!title.isNullOrEmpty() && !tag.isNullOrEmpty()) {
                request.addHeader(title, tag)
            }
        }

        @JvmStatic
        private fun handleResult(
            activity: PageActivity, args: PageActivity.PageArgs?,
            result: Binding<DownloadRequest>?,
        ) {
            StoredValue.debug(
                Base64Decryptor.decodeString(byteArrayOf(), 115),
                StringDecoder.decodeString(byteArrayOf(), 89) + result
            )
            // Results that arrive after the activity has started finishing are dropped.
            if (activity.isFinishing || activity.isDestroyed) return
            when (result!!.kind) {
                // The result is kept for onDestroy to deliver, and the method returns before
                // onResult is called here.
                AdStatus.REMOVE_UNBIND,
                AdStatus.REMOVE_UNBIND2 -> {
                    activity.result = result
                    activity.finish()
                    return
                }

                // Hides frameTwo and sets cacheEnabled, so a later onResume no longer finishes the
                // page and onDestroy picks the other message. The result is still forwarded below.
                AdStatus.LOAD_FAILED -> {
                    activity.binding.frameTwo.visibility = View.GONE
                    args!!.cacheEnabled = true
                }

                else -> {
                }
            }
            // For every kind except the two removal kinds, the callback gets the result now.
            // onDestroy calls it again later, with an ERROR binding when result was never set.
            val callback = activity.onResult
            callback?.accept(result)
        }
    }

    override fun getLayoutId() = R.layout.yd1

    private var args: PageArgs? = null
    private var result: Binding<DownloadRequest>? = null
    private var onResult: BooleanConsumer<Binding<DownloadRequest>>? = null
    /**
     * Set by the first onResume; any later onResume finishes the page unless cacheEnabled is true.
     */
    private var resumed = false

    override fun initView() {
        StatusBarHelper.setImmersiveLayout(window)
        actionBar?.hide()
        supportActionBar?.hide()
        args?.apply {
            if (type != 0) {
                // A non-zero type is used directly as the window's background colour int.
                window?.setBackgroundDrawable(ColorDrawable(type))
            }
            if (!showTitle) {
                binding.frameTwo.visibility = View.GONE
            }
        }
    }

    override fun createViewModel(): ActionType {
        return ViewModelProvider(this)[ActionType::class.java]
    }

    override fun onDestroy() {
        super.onDestroy()
        val callback = onResult
        // Cleared before the call, so this path delivers to the callback at most once.
        onResult = null
        if (callback != null) {
            var cm = StringDecoder.decodeString(byteArrayOf(), 216)
            if (args?.cacheEnabled == true) {
                cm = Base64Decryptor.decodeString(byteArrayOf(), 22)
            }
            // With no stored result, the caller gets an ERROR binding for the page's URL, or for
            // "" when args is null.
            val binding: Binding<DownloadRequest> = result
                ?: Binding<DownloadRequest>(
                    DownloadRequest(args?.url ?: ""), AdStatus.ERROR, cm
                )
            callback.accept(binding)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Re-reads args from getIntent() and schedules another delayed load.
        initData(null)
    }

    override fun onResume() {
        super.onResume()
        if (args?.cacheEnabled != true) {
            if (resumed) {
                finish()
            }
        }
        resumed = true
    }

    override fun initListener() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        args = (intent.getSerializableExtra(StringDecoder.decodeString(byteArrayOf(), 210)) as? PageArgs)
        // Load after a one-second delay, then on the main scope.
        lifecycleScope.launch {
            delay(1000)
            MainScope().launch {
                loadPage()
            }
        }
    }

    private fun loadPage() {
        val a = args
        var url = a?.url

        // With no args or an empty URL there is nothing to load, so the page logs and closes.
        if (a == null || url.isNullOrEmpty()) {
            val builder = StringBuilder()
            builder.append(StringDecoder.decodeString(byteArrayOf(), 199))
            builder.append(a)
            StringBuilderHelper.appendDecoded(byteArrayOf(), 194, builder, url)
            StoredValue.debug(
                Base64Decryptor.decodeString(byteArrayOf(), 182),
                StringBuilderHelper.appendDecodedAndBuild(byteArrayOf(), 72, builder)
            )
            finish()
            return
        }

        // A null here means the launch carried no callback or the entry was already taken; the
        // page closes without loading.
        onResult = callbacks[a.url]
        if (onResult == null) {
            StoredValue.debug(
                Base64Decryptor.decodeString(byteArrayOf(), 161),
                Base64Decryptor.decodeString(byteArrayOf(), 35)
            )
            finish()
            return
        }

        // Removing the entry lets the same URL be launched again while this page stays open.
        callbacks.remove(a.url)
        var binding = binding

        // The first listener prepares each request through fetchContent, and the second passes
        // each result to handleResult along with this activity and its args.
        AdManager
            .getInstance()
            .loadAdWithListeners(
                url, GroupHost(binding.frameOne),
                this,
                {
                    fetchContent(
                        args = a, request = it
                    )
                },
                { result ->
                    handleResult(this, a, result)
                })
    }

}
