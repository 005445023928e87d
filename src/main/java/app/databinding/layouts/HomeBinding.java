package app.databinding.layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quararo.layout.FragmentContainerLayout;

/** Abstract binding for R.layout.j51: the container the home page adds its weather sections to. */
public abstract class HomeBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerLayout fragmentContainer;

    public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
}
