package app.ui.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;

/**
 * 月历（tfo）的绑定
 */
public abstract class CalendarBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView leftIcon;
    @NonNull
    public final TextView rightIcon;
    @NonNull
    public final TextView todayImage;
    @NonNull
    public final TextView shareIcon;
    @NonNull
    public final CalendarView calendarView;

    protected CalendarBindingBase(Object component, View root, int localFieldCount, TextView leftIcon,
            TextView rightIcon, TextView todayImage, TextView shareIcon, CalendarView calendarView) {
        super(component, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.todayImage = todayImage;
        this.shareIcon = shareIcon;
        this.calendarView = calendarView;
    }
}
