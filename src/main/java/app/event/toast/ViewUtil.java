package app.event.toast;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * View helpers of the ad views: take a view out of its parent, empty or hide a container, read the orientation.
 */
public final class ViewUtil {

    private ViewUtil() {
    }

    /** Removes the view from its parent; false when it has none. */
    public static boolean removeFromParent(View view) {
        if (view == null) {
            return false;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
            return true;
        }
        return false;
    }

    public static void removeView(View view) {
        removeFromParent(view);
    }

    public static void detachFromParent(View view) {
        removeFromParent(view);
    }

    public static void clearContainer(ViewGroup container) {
        if (container != null) {
            container.removeAllViews();
        }
    }

    public static void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isVertical(Context context) {
        return isPortrait(context);
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** A screen whose shorter side is at least 600dp. */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
