package app.route.util

import android.content.Context

/** Something done with a path, e.g. [FileOpener] opening a downloaded file. */
interface ActionHandler {
    fun run(ctx: Context, path: String)
}
