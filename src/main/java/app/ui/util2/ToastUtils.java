/*
 * Shows toasts through the singleton INSTANCE, reusing one static Toast across calls. The one- and
 * two-argument show overloads pass through showDefault, which fills in defaults by mask bits and
 * calls the three-argument show. That method creates or reuses currentToast, then updates its
 * duration, gravity and text before showing it.
 */
package app.ui.util2;

import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import app.activity.AppManager;

import kotlin.jvm.JvmOverloads;

/**
 * Toast utility class
 */
public final class ToastUtils {

    public static final ToastUtils INSTANCE = new ToastUtils();

    private ToastUtils() {
    }

    // Default-argument bridge: bit 2 resets isCenter to false, bit 4 resets duration to 0
    public static void showDefault(ToastUtils toastUtils, String _text, boolean isCenter, int duration, int mask, Object marker) {
        // For example, mask 6 sets both bits, so isCenter becomes false and duration becomes 0
        // (Toast.LENGTH_SHORT). Mask 4 keeps the caller's isCenter.
        toastUtils.show(_text, (mask & 2) != 0 ? false : isCenter, (mask & 4) != 0 ? 0 : duration);
    }

    @JvmOverloads

    public final void show(String _text) {
        ToastUtils.showDefault(this, _text, false, 0, 6, null);
    }

    @JvmOverloads

    public final void show(String _text, boolean isCenter) {
        ToastUtils.showDefault(this, _text, isCenter, 0, 4, null);
    }

    @JvmOverloads

    public final void show(String _text, boolean isCenter, int duration) {
        // Null or empty text shows nothing and leaves currentToast unchanged.
        if(TextUtils.isEmpty(_text)) {
            return;
        }
        Application application = AppManager.ActivityUtils.getApplication();
        int i = 0;
        if(currentToast != null) {
            Toast toast = currentToast;
            // getView() can return null, and then the toast counts as not shown.
            boolean _isShown = (toast != null) && (toast.getView() != null) ? toast.getView().isShown() : false;
            // A new toast is made only when the existing one is visibly shown; otherwise the old
            // one is reused and updated below.
            if(_isShown) {
                currentToast = Toast.makeText(application.getApplicationContext(), _text, duration);
            }
        } else {
            currentToast = Toast.makeText(application.getApplicationContext(), _text, duration);
        }
        Toast toast = currentToast;
        // i is 1 only when the durations already match, so setDuration runs only on a mismatch.
        i = (toast == null) || (duration != toast.getDuration()) ? 0 : 1;
        if(i == 0) {
            Toast toast2 = currentToast;
            if(toast2 != null) {
                toast2.setDuration(duration);
            }
        }
        Toast toast3 = currentToast;
        if(toast3 != null) {
            // 17 is Gravity.CENTER and 80 is Gravity.BOTTOM. The y offset is a tenth of the screen
            // height, for example 2400 / 10 = 240 px.
            toast3.setGravity((isCenter) ? 17 : 80, 0, ScreenUtils2.getScreenHeight(application) / 10);
        }
        Toast toast4 = currentToast;
        if(toast4 != null) {
            // The text is set again so that a reused toast shows the new message.
            toast4.setText(_text);
        }
        Toast toast5 = currentToast;
        if(toast5 != null) {
            toast5.show();
        }
    }

    /**
     * Shared by every call through INSTANCE; it stays null until the first non-empty show.
     */
    private static Toast currentToast;
}
