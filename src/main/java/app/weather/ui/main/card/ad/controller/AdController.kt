package app.weather.ui.main.card.ad.controller

/** The weather card's ad state on its page: a tap on the card's link finishes the ad's click before the page is left. */
class AdController {
    var clickFinished = false
        private set

    fun finishClick(clicked: Boolean) {
        clickFinished = clicked
    }
}
