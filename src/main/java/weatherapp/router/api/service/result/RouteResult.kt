package weatherapp.router.api.service.result

import android.content.Context

/** What a route gives back that can show itself (the app settings page's entry). */
interface RouteResult {
    fun show(context: Context)
}
