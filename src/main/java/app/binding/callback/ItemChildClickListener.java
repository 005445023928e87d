package app.binding.callback;

import android.view.View;

import app.adapter.base.ActionItem;

/**
 * 选项点击处理
 */
public interface ItemChildClickListener {
    void onChildClick(ActionItem item, View view, int position);
}
