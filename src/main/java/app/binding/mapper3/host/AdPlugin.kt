package app.binding.mapper3.host

import android.view.View

interface AdPlugin {
    /** A piece of content that makes its own view, for FragmentContainerLayout.addContent. */
    interface LaunchHost {
        fun createView(): View

        /** The name the weather panel uses for [createView]. */
        fun contentView(): View = createView()
    }
}
