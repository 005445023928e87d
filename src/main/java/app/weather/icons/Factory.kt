/*
 * A singleton function object that returns a new ActionItem on each call.
 */
package app.weather.icons

import ad.express.ActionItem

object Factory : () -> ActionItem {
    override fun invoke(): ActionItem {
        return ActionItem()
    }
}
