/*
 * Pairs a name with optional left and right view holders and a settable host listener.
 */
package ads.cpu.feed

import ad.render.view.AdViewHolder
import app.ad.host.callback.HostListener

/**
 * App 业务实体类
 **/
data class MenuEntry(
    val name: String,
    val left: AdViewHolder? = null,
    val right: AdViewHolder? = null
) {

    var holder: HostListener? = null
}
