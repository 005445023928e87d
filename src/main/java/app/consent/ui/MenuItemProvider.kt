package app.consent.ui

import app.ui.base2.AppProvider
import com.veldedex.weather.R

object MenuItemProvider {

    fun provideCityItems(): List<MenuItem> {
        val context = AppProvider.instance.application
        val termsOfUse = context.getString(R.string.n4e)
        val privacyPolicy = context.getString(R.string.exx)
        val menuItems = arrayListOf(
            MenuItem(R.drawable.tk8, termsOfUse),
            MenuItem(R.drawable.vye, privacyPolicy),
        )
        return menuItems
    }

    /** The same list under the name the notice dialog reads it by. */
    fun getOptionalItems(): List<MenuItem> = provideCityItems()

}
