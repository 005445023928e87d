package app.main.feature.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AdPlugin extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final WebErrorBinding errorLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.webkit.WebView webView;

    protected AdPlugin(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout adContainer, android.widget.ImageView backButton, android.widget.ImageView closeButton, WebErrorBinding errorLayout, android.widget.ProgressBar progressBar, android.widget.TextView titleView, android.webkit.WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.errorLayout = errorLayout;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.webView = webView;
    }
}
