package app.binding.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView authorView;
    @NonNull
    public final android.widget.LinearLayout imgContainer;
    @NonNull
    public final android.widget.ImageView img1;
    @NonNull
    public final android.widget.ImageView img2;
    @NonNull
    public final android.widget.ImageView img3;

    protected CardBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView titleView, android.widget.TextView authorView, android.widget.LinearLayout imgContainer, android.widget.ImageView img1, android.widget.ImageView img2, android.widget.ImageView img3) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.authorView = authorView;
        this.imgContainer = imgContainer;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
    }
}
