package app.binding.callback;

import android.view.View;

import app.adapter.base.ActionItem;

public interface ItemLongClickHandler {
	boolean handleLongClick(ActionItem item, View view, int position);
}
