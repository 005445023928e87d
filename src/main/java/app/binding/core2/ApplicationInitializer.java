/*
 * Contract for a one-time setup step that receives the running Application.
 */
package app.binding.core2;

import android.app.Application;

public interface ApplicationInitializer {
    /**
     * 初始化
     *
     * @param application Application
     */
    void initialize(Application application);
}
