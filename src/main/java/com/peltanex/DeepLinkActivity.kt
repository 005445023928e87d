/*
 * Routes an incoming deep-link URI to an in-app page, then closes the activity. The URI path is
 * split into segments. With at least three segments, the second must name a RouteModule and is
 * opened through the router along with the page segment and the raw query. Shorter paths go with
 * the query to LogReplacer.instance.lookup, whose callback navigates only on a non-empty route.
 * Each branch finishes the activity, the lookup branch only once its callback runs.
 */
package com.peltanex

import android.net.Uri
import app.log2.Log2
import app.taskqueue.coroutines.PreferenceStore
import app.ui.base2.BaseActivity
import app.router.ext.RouteContext
import app.logging.core.LogReplacer
import app.logging.core.route.resolver.RouteModule
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

class DeepLinkActivity : BaseActivity() {

    override fun setupContent() {
        val uri: Uri? = intent.data
        val path = uri?.path
        val query = uri?.query

        // A null intent data gives a null path, so both a missing URI and an empty path stop here.
        if (path.isNullOrEmpty()) {
            logger.logMessage(
                StringDecoder.decodeString(byteArrayOf(), 250)
            )
            finish()
            return
        }

        val lpk = Base64Decryptor.decodeString(byteArrayOf(), 25)
        val bpk = Base64Decryptor.decodeString(byteArrayOf(), 241)
        StringBuilderHelper.appendDecoded(byteArrayOf(), 168, bpk, lpk)

        logger.traceMessage(
            StringDecoder.decodeString(byteArrayOf(), 42) + path
        )
        // Only indices 1 and 2 are read below, so anything before the first separator and any
        // pieces after the third are ignored.
        val parts = path.split(StringDecoder.decodeString(byteArrayOf(), 208))
        // A path with a module and a page segment opens that module's page directly
        if (parts.size >= 3) {
            logger.traceMessage(
                Base64Decryptor.decodeString(byteArrayOf(), 21) + parts[1] +
                        Base64Decryptor.decodeString(byteArrayOf(), 41) + parts[2]
            )

            // Matching uses moduleName(). If two entries share a name, the first in declaration
            // order wins, and no match yields null.
            val module = RouteModule.values().firstOrNull { it.moduleName() == parts[1] }
            if (module != null) {
                Router.getInstance()
                    .build(Base64Decryptor.decodeString(byteArrayOf(), 159))
                    .withString(StringDecoder.decodeString(byteArrayOf(), 165), module.moduleName())
                    .withString(StringDecoder.decodeString(byteArrayOf(), 64), parts[2])
                    .withString(Base64Decryptor.decodeString(byteArrayOf(), 20), query)
                    .navigation()
                finish()
                return
            } else {
                logger.traceMessage(
                    StringDecoder.decodeString(byteArrayOf(), 145) + path
                )
            }
            // An unmatched module also ends here, so a path with three or more segments never
            // reaches the lookup.
            finish()
            return
        }

        val dispatcher = LogReplacer.instance
        dispatcher.lookup(path, query) { route ->
            if (route.isNotEmpty()) {
                PreferenceStore.getInstance()
                    .put(StringDecoder.decodeString(byteArrayOf(), 186), true)
                val ctx = RouteContext(this)
                val postcard = ctx.router.build(route)

                // The activity finishes before navigating, and navigation uses the RouteContext's
                // baseContext rather than this activity.
                finish()
                postcard.navigation(ctx.baseContext)
            } else {
                finish()
            }
        }
    }

    companion object {
        /**
         * The custom getter calls forTag again on every logger access.
         */
        private val logger get() = Log2.forTag(Base64Decryptor.decodeString(byteArrayOf(), 52))
    }
}
