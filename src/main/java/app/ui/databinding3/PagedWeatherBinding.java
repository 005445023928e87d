package app.ui.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tool.calendar.widget.CSRecyclerView;
import com.tool.calendar.widget.PullCoverLayout;
import com.tool.calendar.widget.SwipeLayout;

/**
 * 日历页（hap）的绑定
 */
public abstract class PagedWeatherBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final PullCoverLayout pullCoverLayout;
    @NonNull
    public final SwipeLayout swipeLayout;
    @NonNull
    public final CSRecyclerView recyclerView;
    @NonNull
    public final FrameLayout d1y;
    @NonNull
    public final TextView headerImage;

    protected PagedWeatherBinding(Object component, View root, int localFieldCount, ImageView backgroundImage,
            PullCoverLayout pullCoverLayout, SwipeLayout swipeLayout, CSRecyclerView recyclerView, FrameLayout d1y,
            TextView headerImage) {
        super(component, root, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.pullCoverLayout = pullCoverLayout;
        this.swipeLayout = swipeLayout;
        this.recyclerView = recyclerView;
        this.d1y = d1y;
        this.headerImage = headerImage;
    }
}
