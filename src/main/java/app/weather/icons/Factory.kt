package app.weather.icons

object Factory : () -> ActionItem {
    override fun invoke(): ActionItem {
        return ActionItem()
    }
}
