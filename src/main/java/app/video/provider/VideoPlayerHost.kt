package app.video.provider

import androidx.fragment.app.Fragment

/** A player made by [VideoPlayerProvider]: the page a video tab shows. */
interface VideoPlayerHost {
    val fragment: Fragment
}
