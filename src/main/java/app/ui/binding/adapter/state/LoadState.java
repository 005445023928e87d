package app.ui.binding.adapter.state;

/**
 * 加载状态
 */
public enum LoadState {
    /**
     * 加载完成
     */
    Complete,

    /**
     * 加载中
     */
    Loading,

    /**
     * 加载失败
     */
    Fail,

    /**
     * 已结束
     */
    End
}
