package app.binding.callback.base;

import app.main.binding.list.callback.holder.ItemHolder;

public abstract class ItemBinderBase<T> extends BaseClickAdapter<T, ItemHolder<T>> {
	  public ItemBinderBase(int layout) {
		super(layout);
	}
}
