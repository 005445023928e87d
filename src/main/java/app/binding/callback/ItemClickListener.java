package app.binding.callback;

import android.view.View;

import app.adapter.base.ActionItem;

public interface ItemClickListener {
    void onItemClick(ActionItem item, View view, int position);
}
