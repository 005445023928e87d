// Stand-in for AndroidAutoSize's AutoSizeConfig (not served on Maven Central): the design size and screen size each activity's density is fitted to.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import me.jessyan.autosize.utils.ScreenUtils;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private Application application;
    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();
    private onAdaptListener onAdaptListener;
    private int designWidthInDp = 360;
    private int designHeightInDp = 640;
    private int screenWidth;
    private int screenHeight;
    private boolean excludeFontScale;
    private float initDensity = -1;
    private float initScaledDensity = -1;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Fits every activity created from now on to the design size. */
    public AutoSizeConfig init(Application application) {
        if (this.application != null) return this;
        this.application = application;
        initDensity = application.getResources().getDisplayMetrics().density;
        initScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
        int[] size = ScreenUtils.getScreenSize(application);
        screenWidth = size[0];
        screenHeight = size[1];
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (!externalAdaptManager.isCancelAdapt(activity.getClass())) AutoSize.autoConvertDensityOfGlobal(activity);
            }
            @Override public void onActivityStarted(Activity activity) {
                if (!externalAdaptManager.isCancelAdapt(activity.getClass())) AutoSize.autoConvertDensityOfGlobal(activity);
            }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        return this;
    }

    public Application getApplication() { return application; }
    public ExternalAdaptManager getExternalAdaptManager() { return externalAdaptManager; }
    public onAdaptListener getOnAdaptListener() { return onAdaptListener; }
    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) { this.onAdaptListener = listener; return this; }
    public int getDesignWidthInDp() { return designWidthInDp; }
    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) { this.designWidthInDp = designWidthInDp; return this; }
    public int getDesignHeightInDp() { return designHeightInDp; }
    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) { this.designHeightInDp = designHeightInDp; return this; }
    public int getScreenWidth() { return screenWidth; }
    public void setScreenWidth(int screenWidth) { this.screenWidth = screenWidth; }
    public int getScreenHeight() { return screenHeight; }
    public void setScreenHeight(int screenHeight) { this.screenHeight = screenHeight; }
    public boolean isExcludeFontScale() { return excludeFontScale; }
    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) { this.excludeFontScale = excludeFontScale; return this; }
    public float getInitDensity() { return initDensity; }
    public float getInitScaledDensity() { return initScaledDensity; }
}
