/*
 * Holds one shared load-more view, a SimpleLoadMoreView created at class initialization, in a
 * mutable static field.
 */
package app.ui.binding.adapter.listener.impl;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

public final class StateHolder {

    public static BaseLoadMoreView instance = new SimpleLoadMoreView();

}
