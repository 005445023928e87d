package app.binding.callback;

import android.view.View;

import app.adapter.base.ActionItem;

public interface ItemLongClickListener {
    boolean onItemLongClick(ActionItem item, View view, int position);
}
