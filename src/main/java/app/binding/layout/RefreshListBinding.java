/*
 * Gives typed access to layout c47: a swipe-to-refresh container around a recycler list, plus an
 * included PucLayoutBinding, inside a constraint root. Binding wraps an existing view and
 * inflation creates one. Both paths route through the WithComponent overloads to ViewDataBinding
 * with layout id c47 and, unless one is given, DataBindingUtil's default component.
 */
package app.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.appcompat.widget.refresh.recycler.XRecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

public abstract class RefreshListBinding extends ViewDataBinding {
    /**
     * The included layout arrives as its own binding object, so its views are reached as
     * contentBinding.titleView and so on.
     */
    @NonNull
    public final PucLayoutBinding contentBinding;
    @NonNull
    public final XSwipeRefreshLayout refreshLayout;
    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Argument order is nested binding, refresh layout, recycler view, then root layout, and each
     * is stored in the field of its type.
     */
    public RefreshListBinding(Object obj, View view, int i, PucLayoutBinding pucLayoutBinding, XSwipeRefreshLayout xSwipeRefreshLayout, XRecyclerView xRecyclerView, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.contentBinding = pucLayoutBinding;
        this.refreshLayout = xSwipeRefreshLayout;
        this.recyclerView = xRecyclerView;
        this.rootLayout = constraintLayout;
    }

    public static RefreshListBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefreshListBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The registered mappers pick the binding class from layout c47, and the cast throws
        // ClassCastException for any other type.
        return (RefreshListBinding) ViewDataBinding.bind(obj, view, R.layout.c47);
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RefreshListBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflated without a parent, so the returned root is not attached anywhere.
        return (RefreshListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.c47, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static RefreshListBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (RefreshListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.c47, viewGroup, z, obj);
    }
}
