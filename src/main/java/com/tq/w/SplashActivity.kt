package com.tq.w

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import ads.manager.core.AdManager
import app.network.request.AdStatus

/** Shows the ads of the given placements one after another, full screen, then closes. */
class SplashActivity : AppCompatActivity() {

    private val keys = ArrayDeque<String>()
    private lateinit var container: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container = FrameLayout(this)
        setContentView(container)
        intent.getStringArrayExtra(EXTRA_KEYS)?.let { keys.addAll(it) }
        showNext()
    }

    private fun showNext() {
        val key = keys.removeFirstOrNull()
        if (key == null) {
            finish()
            return
        }
        container.removeAllViews()
        AdManager.getInstance().bindBanner(key, container, this) { result ->
            // A loaded ad stays on screen until it ends; any other state moves on
            if (result.kind != AdStatus.LOADED && !isFinishing) showNext()
        }
    }

    companion object {
        private const val EXTRA_KEYS = "keys"

        @JvmStatic
        fun startActivity(source: Context, keys: Array<out String>) {
            val intent = Intent(source, SplashActivity::class.java).putExtra(EXTRA_KEYS, keys)
            if (source !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            source.startActivity(intent)
        }
    }
}
