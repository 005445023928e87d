/*
 * Gives typed access to layout puc: an image, a title text and their constraint root. The other
 * layout bindings here embed it as their contentBinding. The plain bind and inflate overloads add
 * DataBindingUtil's default component and delegate to the WithComponent forms, which call
 * ViewDataBinding with layout puc.
 */
package app.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

public abstract class PucLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;

    /**
     * Positional arguments are image view, root layout, then title text, each stored in the field
     * of its type.
     */
    public PucLayoutBinding(Object obj, View view, int i, ImageView imageView2, ConstraintLayout constraintLayout, TextView textView) {
        super(obj, view, i);
        this.imageView = imageView2;
        this.rootLayout = constraintLayout;
        this.titleView = textView;
    }

    public static PucLayoutBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PucLayoutBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // Looks up the binding for layout puc through the registered mappers and casts the result
        // to this class.
        return (PucLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.puc);
    }

    @NonNull
    public static PucLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PucLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PucLayoutBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent with attach false yields a detached root for the caller to place.
        return (PucLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.puc, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static PucLayoutBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // With z true the root is attached to viewGroup during inflation.
        return (PucLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.puc, viewGroup, z, obj);
    }
}
