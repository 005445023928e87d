package app.debug.info

import ad.config.model.RemoteAdConfig

/**
 * Turns an ad placement into the text "name:id" using its fields.
 */
object LabelFormatter3 : (RemoteAdConfig.AdPlacement) -> CharSequence {
    override fun invoke(p1: RemoteAdConfig.AdPlacement): CharSequence =
        p1.name + ":" + p1.id
}
