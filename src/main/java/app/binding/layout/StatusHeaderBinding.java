/*
 * Gives typed access to layout vi_. It combines an included PucLayoutBinding, a header and a body
 * constraint layout, an empty-state text, an image, a refresh container with its recycler list,
 * and a status-bar view. Plain overloads supply DataBindingUtil's default component and forward to
 * the WithComponent overloads, which call ViewDataBinding with layout vi_.
 */
package app.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.EmptyStatusBarView;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.appcompat.widget.refresh.recycler.XRecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

public abstract class StatusHeaderBinding extends ViewDataBinding {
    @NonNull
    public final PucLayoutBinding contentBinding;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    public final XSwipeRefreshLayout refreshLayout;
    @NonNull
    public final EmptyStatusBarView statusBarView;

    /**
     * The two ConstraintLayout arguments are told apart only by position: the first becomes
     * headerLayout and the second bodyLayout. Swapping them still compiles but exchanges the two
     * fields.
     */
    public StatusHeaderBinding(Object obj, View view, int i, PucLayoutBinding pucLayoutBinding, ImageView imageView2, ConstraintLayout constraintLayout, TextView textView, XSwipeRefreshLayout xSwipeRefreshLayout, XRecyclerView xRecyclerView, ConstraintLayout constraintLayout2, EmptyStatusBarView emptyStatusBarView) {
        // Hands the component, root and local field count to ViewDataBinding unchanged.
        super(obj, view, i);
        this.contentBinding = pucLayoutBinding;
        this.imageView = imageView2;
        this.headerLayout = constraintLayout;
        this.emptyText = textView;
        this.refreshLayout = xSwipeRefreshLayout;
        this.recyclerView = xRecyclerView;
        this.bodyLayout = constraintLayout2;
        this.statusBarView = emptyStatusBarView;
    }

    public static StatusHeaderBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StatusHeaderBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // Resolves the binding for layout vi_ through the registered mappers and casts it to this
        // type.
        return (StatusHeaderBinding) ViewDataBinding.bind(obj, view, R.layout.vi_);
    }

    @NonNull
    public static StatusHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StatusHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Keeps the caller's parent and attach flag and supplies only the default component.
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StatusHeaderBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With no parent and attach false, the root comes back detached.
        return (StatusHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.vi_, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static StatusHeaderBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // With z true the inflated root is added to viewGroup. With z false, viewGroup only
        // informs layout parameters.
        return (StatusHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.vi_, viewGroup, z, obj);
    }
}
