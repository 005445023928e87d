/*
 * Gives typed access to layout uub, whose views include a progress bar, a tab strip, a ViewPager
 * and an included PucLayoutBinding held as a nested binding. Binding and inflation overloads
 * without a component fall back to DataBindingUtil's default component before reaching
 * ViewDataBinding.
 */
package app.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.veldedex.weather.R;
import com.google.android.material.tabs.TabLayout;

public abstract class MainLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    /**
     * This is a nested binding rather than a view, so its own fields such as titleView are reached
     * through it.
     */
    @NonNull
    public final PucLayoutBinding contentBinding;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Arguments map by position: nested binding, progress bar, pager, container layout, then tab
     * layout. This order differs from the field declaration order.
     */
    public MainLayoutBinding(Object obj, View view, int i, PucLayoutBinding pucLayoutBinding, ProgressBar progressBar2, ViewPager viewPager2, ConstraintLayout constraintLayout, TabLayout tabLayout2) {
        super(obj, view, i);
        this.contentBinding = pucLayoutBinding;
        this.progressBar = progressBar2;
        this.viewPager = viewPager2;
        this.container = constraintLayout;
        this.tabLayout = tabLayout2;
    }

    public static MainLayoutBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainLayoutBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // Resolves the binding for layout uub through the registered mappers and casts it to this
        // type.
        return (MainLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.uub);
    }

    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Keeps the caller's parent and attach flag and only fills in the default component.
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainLayoutBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and no attachment, leaving the caller to add the root view.
        return (MainLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.uub, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static MainLayoutBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (MainLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.uub, viewGroup, z, obj);
    }
}
