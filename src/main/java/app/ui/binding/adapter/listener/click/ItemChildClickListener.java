/*
 * Receives a click on a child view inside a list item, together with the adapter and the item
 * position.
 */
package app.ui.binding.adapter.listener.click;

import android.view.View;

import androidx.annotation.NonNull;

import app.ui.binding.list.adapter.BaseChartAdapter;

/**
 * 子项点击监听
 */
public interface ItemChildClickListener {

    void onItemChildClick(@NonNull BaseChartAdapter<?, ?> adapter, @NonNull View view, int position);

}
