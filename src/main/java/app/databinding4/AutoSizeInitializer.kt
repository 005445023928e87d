/*
 * Sets up the AutoSize screen-adaptation library. init registers a listener that runs before every
 * adaptation, then turns adaptation off for activity classes whose names can be loaded. The
 * listener refreshes the stored screen size and picks design dimensions from the current
 * orientation.
 */
package app.databinding4

import android.app.Activity
import android.content.res.Configuration
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

object AutoSizeInitializer {
    private fun registerAdaptListener() {
        AutoSizeConfig.getInstance().setOnAdaptListener(AdaptListener())
    }

    private fun getCancelAdaptClassNames(): List<String> {
        return listOf()
    }

    // 类名无法加载时对应位置为 null
    private fun loadCancelAdaptClasses(): List<Class<*>?> {
        // The result has one slot per name, and a name that fails to load with any Exception gives
        // null in its slot.
        return getCancelAdaptClassNames().map { className ->
            try {
                Class.forName(className)
            } catch (e: Exception) {
                null
            }
        }
    }

    private fun cancelAdaptForActivities() {
        loadCancelAdaptClasses().forEach { activityClass ->
            activityClass?.let {
                AutoSizeConfig.getInstance()
                    .getExternalAdaptManager()
                    .addCancelAdaptOfActivity(it)
            }
        }
    }

    fun init() {
        registerAdaptListener()
        cancelAdaptForActivities()
    }

    class AdaptListener : onAdaptListener {
        override fun onAdaptBefore(target: Any?, activity: Activity) {
            // 每次进行适配，更新屏幕大小
            AutoSizeConfig.getInstance().screenWidth =
                ScreenUtils.getScreenSize(activity)[0]
            AutoSizeConfig.getInstance().screenHeight =
                ScreenUtils.getScreenSize(activity)[1]
            // The design size swaps with orientation. In landscape it is 640 by 360 dp, in
            // portrait 360 by 640 dp, so the design width always lies along the current horizontal
            // axis.
            if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横屏模式
                AutoSizeConfig.getInstance().setDesignWidthInDp(640)
                    .setDesignHeightInDp(360)
            } else {
                // 竖屏模式
                AutoSizeConfig.getInstance().setDesignWidthInDp(360)
                    .setDesignHeightInDp(640)
            }
        }

        /**
         * Nothing is done after adaptation.
         */
        override fun onAdaptAfter(target: Any?, activity: Activity) {
        }
    }
}
