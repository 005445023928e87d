/*
 * Abstract binding type for the jbb layout, keeping its WebView. `inflate` inflates jbb with the
 * default component and casts the result. The constructor stores whatever WebView the subclass
 * passes.
 */
package app.databinding.layout.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

public abstract class WebBinding extends ViewDataBinding {
    @NonNull
  public final WebView webView;

    @NonNull
    public static WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast holds because the mapper builds a WebBindingImpl for jbb.
        return (WebBinding)inflateInternal(inflater, R.layout.jbb, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public WebBinding(Object _bindingComponent, View _root, int _localFieldCount
            , WebView webView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

}
