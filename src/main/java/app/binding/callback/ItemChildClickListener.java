/*
 * Callback for a click on a child view inside a list item, given the adapter, the view and the
 * position.
 */
package app.binding.callback;

import android.view.View;

import com.drakeet.multitype.MultiTypeAdapter;

/**
 * 选项点击处理
 */
public interface ItemChildClickListener {
    void onChildClick(MultiTypeAdapter item, View view, int position);
}
