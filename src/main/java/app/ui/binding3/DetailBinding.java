/*
 * Holds the views of the R.layout.oem layout as public final fields for callers to read directly.
 * The constructor only stores the views it is given and forwards the binding component, root and
 * local field count to ViewDataBinding. The static factories come in three pairs: each overload
 * without a component argument supplies DataBindingUtil.getDefaultComponent() and delegates to its
 * deprecated twin. Every path therefore ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id, followed by a cast to this type.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;
import com.torrolor.startup.ValueCardView;

public abstract class DetailBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat infoPanel;
    @NonNull
    public final ImageView iconEnd;
    @NonNull
    public final ImageView iconStart;
    @NonNull
    public final ValueCardView endCard;
    @NonNull
    public final View separatorTwo;
    @NonNull
    public final View separatorView;
    @NonNull
    public final ValueCardView startCard;
    @NonNull
    public final TextView valueFive;
    @NonNull
    public final TextView valueFour;
    @NonNull
    public final TextView valueOne;
    @NonNull
    public final TextView valueSeven;
    @NonNull
    public final TextView valueSix;
    @NonNull
    public final TextView valueThree;
    @NonNull
    public final TextView valueTwo;

    /**
     * Parameter order differs from field declaration order, so callers must pass views by position
     * as listed here; swapping two views of the same type would compile but wire the wrong view to
     * a field.
     */
    public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ValueCardView startCard, ValueCardView endCard, ImageView iconStart, ImageView iconEnd, View separatorView, LinearLayoutCompat infoPanel, TextView valueOne, TextView valueTwo, TextView valueThree, TextView valueFour, TextView valueFive, TextView valueSix, TextView valueSeven, View separatorTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startCard = startCard;
        this.endCard = endCard;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.separatorView = separatorView;
        this.infoPanel = infoPanel;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
        this.separatorTwo = separatorTwo;
    }

    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the inflated hierarchy detached, so the
        // caller must add the root view to a container itself.
        return (DetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.oem, null, false, component);
    }

    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated view is added to root only when attachToRoot is true; a null root behaves
        // like the two-argument overload.
        return (DetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.oem, root, attachToRoot, component);
    }

    public static DetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated instead of creating one; the view is expected to
        // come from R.layout.oem, the layout id passed here.
        return (DetailBinding) ViewDataBinding.bind(component, view, R.layout.oem);
    }
}
