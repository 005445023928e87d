/*
 * Open generic base holding one primary string, empty until Gson sets it.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName as oo0oooO

/**
 * 主要值容器
 */
open class PrimaryHolder<T> {
    @oo0oooO("primary")
    var primary: String = ""
}
