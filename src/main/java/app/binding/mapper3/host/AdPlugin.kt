package app.binding.mapper3.host

import android.view.View

interface AdPlugin {
    /** A piece of content that makes its own view, for FragmentContainerLayout.addContent. */
    interface LaunchHost {
        fun createView(): View
    }
}
