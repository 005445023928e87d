/*
 * Receives a long click on a child view inside a list item, with the adapter and position, and
 * returns a boolean result.
 */
package app.ui.binding.adapter.listener.click;

import android.view.View;

import androidx.annotation.NonNull;

import app.ui.binding.list.adapter.BaseChartAdapter;

/**
 * 子项长按监听
 */
public interface ItemChildLongClickListener {

    boolean onItemChildLongClick(@NonNull BaseChartAdapter adapter, @NonNull View view, int position);

}
