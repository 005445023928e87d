// Stand-in for AndroidAutoSize's AutoSize (not served on Maven Central): sets an activity's density so the design width in dp fills the screen width.
package me.jessyan.autosize;

import android.app.Activity;
import android.util.DisplayMetrics;

public final class AutoSize {
    private AutoSize() {
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        onAdaptListener listener = config.getOnAdaptListener();
        if (listener != null) listener.onAdaptBefore(activity, activity);
        if (config.getScreenWidth() > 0 && config.getDesignWidthInDp() > 0) {
            float density = (float) config.getScreenWidth() / config.getDesignWidthInDp();
            float fontRatio = config.isExcludeFontScale() || config.getInitDensity() <= 0
                    ? 1f : config.getInitScaledDensity() / config.getInitDensity();
            apply(activity.getResources().getDisplayMetrics(), density, fontRatio);
            if (config.getApplication() != null) apply(config.getApplication().getResources().getDisplayMetrics(), density, fontRatio);
        }
        if (listener != null) listener.onAdaptAfter(activity, activity);
    }

    private static void apply(DisplayMetrics metrics, float density, float fontRatio) {
        metrics.density = density;
        metrics.densityDpi = (int) (density * 160);
        metrics.scaledDensity = density * fontRatio;
    }
}
