package app.list.adapter.binder.base.holder;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.common.ui.adapter.holder.BaseViewHolder2;

/** A list row of any item, holding its layout's data binding; bind gets the row's item. */
public abstract class BaseViewHolder extends BaseViewHolder2<Object> {
    public final ViewDataBinding binding;

    public BaseViewHolder(View view) {
        super(view);
        binding = DataBindingUtil.bind(view);
    }
}
