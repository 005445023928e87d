/*
 * Holds one info row's type, title, icon resource id and subtitle.
 */
package app.weather.list

data class InfoItem(val type: Int, var title: String, var imageRes: Int, var subtitle: String)
