/*
 * Callback that receives both the previous list and the new list after the adapter's list changes.
 */
package app.ui.binding.adapter.diff;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 抽象变化监听
 *
 * @param <T> 数据类型
 */
public interface CurrentListListener<T> {

    void onCurrentListChanged(@NonNull List<T> oldList, @NonNull List<T> currentList);

}
