package app.video.provider

import androidx.fragment.app.FragmentActivity
import app.route.model.RouteTarget

/** The video SDK's player service, found by its route: makes the player page for a video tab's SDK ids. */
interface VideoPlayerProvider {
    fun createPlayer(activity: FragmentActivity, target: RouteTarget): VideoPlayerHost
}
