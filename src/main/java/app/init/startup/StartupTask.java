package app.init.startup;

import android.app.Application;
import android.content.Context;

/** A startup module: ModuleManager creates each one listed and hands it the application's lifecycle, highest priority first. */
public interface StartupTask {

    int getPriority();

    default void onAttach(Application application, Context base, boolean isMainProcess) {
    }

    default void onCreate(Application application) {
    }

    default void onForeground(Application application, boolean isMainProcess) {
    }

    default void onTrimMemory(Application application, int level) {
    }

    default void onTerminate(Application application) {
    }
}
