/*
 * Gives how many grid spans the item at a position with a given view type takes.
 */
package app.ui.binding.adapter.listener.click;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span 尺寸管理
 */
public interface SpanSizeProvider {

    int getSpanSize(@NonNull GridLayoutManager layoutManager, int viewType, int position);

}
