package app.weather.model

import oooOOoo0.oOO0O0OO.oo0oOOO0.o00o0Oo.oo0oooO

/**
 * 主要值容器
 */
open class PrimaryHolder<T> {
    @oo0oooO("primary")
    var primary: String = ""
}
