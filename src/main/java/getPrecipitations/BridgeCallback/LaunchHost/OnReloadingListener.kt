package getPrecipitations.BridgeCallback.LaunchHost

/**
 * 空页面、错误页面的点击回调
 */
interface OnReloadingListener {
    fun onEmptyViewClick()

    fun onErrorViewClick()
}
