/*
 * Abstract binder base that fixes the holder type to BaseViewHolder2 and passes the layout
 * resource up to BaseClickAdapter.
 */
package app.binding.callback.base;

import app.common.ui.adapter.holder.BaseViewHolder2;

public abstract class ItemBinderBase<T> extends BaseClickAdapter<T, BaseViewHolder2<T>> {
	  public ItemBinderBase(int layout) {
		super(layout);
	}
}
