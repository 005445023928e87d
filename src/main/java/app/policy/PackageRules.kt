package app.policy

import android.content.Context

/** Decides where the app's rules hold back a module or a gate: in the app's own sub-processes. */
object PackageRules {
    val instance: PackageRules get() = this

    fun shouldIntercept(context: Context, name: String?): Boolean =
        name != null && name.startsWith(context.packageName + ":")
}
