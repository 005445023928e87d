/*
 * Declares the data-binding holder for a list layout, with its RecyclerView kept as a field and
 * the layout inflated through the binding framework's internal helper.
 */
package app.ui.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldedex.weather.R;

public abstract class ListLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachParent) {
        // Inflates with the default binding component, then casts the generic binding returned by
        // inflateInternal to this type.
        return (ListLayoutBinding) inflateInternal(inflater, R.layout.wos, parent, attachParent,
                DataBindingUtil.getDefaultComponent());
    }

    public ListLayoutBinding(Object component, View root, int badIdx, RecyclerView recyclerView) {
        super(component, root, badIdx);
        this.recyclerView = recyclerView;
    }
}
