package app.router.web.page.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

import app.router.navigation.WebViewModel;

/** Binding of the routed web page (WebPageFragment, layout web_page): the WebView and its refresh button. */
public abstract class AdPlugin extends ViewDataBinding {
    @NonNull
    public final TextView refreshButton;
    @NonNull
    public final WebView webView;

    @Nullable
    protected WebViewModel mViewModel;

    protected AdPlugin(Object bindingComponent, View root, int localFieldCount, TextView refreshButton, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.refreshButton = refreshButton;
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable WebViewModel viewModel);

    @Nullable
    public WebViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AdPlugin inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AdPlugin>inflateInternal(inflater, R.layout.web_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
