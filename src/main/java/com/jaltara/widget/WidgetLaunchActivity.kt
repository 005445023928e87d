/*
 * Activity that records how the app was launched and then shows the splash screen. On creation and
 * on every later intent, handleLaunchIntent reads the launch extras, sends them to
 * AnalyticsManager as common parameters and, when no mid_type is given, reports a launch to
 * WidgetStatsReporter. onCreate also logs the application class name and may write extra entries
 * through StringBuilderHelper. It then makes the window layout transparent and places a
 * SplashFragment in android.R.id.content.
 */
package com.jaltara.widget

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import analytics.adapter.AnalyticsManager
import app.activity.AppManager
import app.binding.mapper.ui.SplashFragment
import app.common.util.FragmentNavigator
import app.device.util.Logger2
import app.fragment.navigation.WindowUiHelper
import app.log2.Log2
import app.state.TrackedActivity
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper
import com.qds.h.StringDecoder
import com.qq.e.base.IStart
import sdk.widget.core.AppConfigData
import sdk.widget.core.WidgetAppConfig
import sdk.widget.alarm.WidgetStatsReporter

class WidgetLaunchActivity: AppCompatActivity(), TrackedActivity, IStart {

    companion object {
        val TAG = Base64Decryptor.decodeString(byteArrayOf(), 230)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window background drawable is removed before the base class sets up the window.
        this.window.setBackgroundDrawable(null)
        super.onCreate(savedInstanceState)

        Log2.traceTagged(TAG, StringDecoder.decodeString(byteArrayOf(), 249) + AppManager.application.packageManager.getApplicationInfo(packageName, 0).className)

        handleLaunchIntent()

        // Both conditions must hold: the action must equal the decoded value and the category set
        // must contain the other decoded value.
        if (intent.action == StringDecoder.decodeString(byteArrayOf(), 190) && intent.categories.contains(
                Base64Decryptor.decodeString(byteArrayOf(), 114))) {
            StringBuilderHelper.appendEncoded(byteArrayOf(), 172, StringDecoder.decodeString(byteArrayOf(), 207),  StringDecoder.decodeString(byteArrayOf(), 150))
        }

        // A missing extra is null, so it matches only if the decoded value is also null.
        if (intent.getStringExtra(StringDecoder.decodeString(byteArrayOf(), 2)) == StringDecoder.decodeString(byteArrayOf(), 36)) {
            StringBuilderHelper.appendEncoded(byteArrayOf(), 138, StringDecoder.decodeString(byteArrayOf(), 91), Base64Decryptor.decodeString(byteArrayOf(), 193))
            StringBuilderHelper.appendEncoded(byteArrayOf(), 17, StringDecoder.decodeString(byteArrayOf(), 192), StringDecoder.decodeString(byteArrayOf(), 3))
        }

        WindowUiHelper.applyTransparentLayout(window)
        // This runs on every onCreate, including when savedInstanceState is not null.
        FragmentNavigator.showFragment(supportFragmentManager, createHomeFragment(), android.R.id.content, Base64Decryptor.decodeString(byteArrayOf(), 156))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes handleLaunchIntent read the new extras; without it,
        // the intent property would still return the first intent.
        setIntent(intent)
        handleLaunchIntent()
    }

    /**
     * Does nothing when there is no intent. The three tw_ keys are always put in the map, even
     * when their extras are null. For example, launchType "x" with no mid_type tracks
     * {tw_actionType=null, tw_launchType="x", tw_showStyle=null} and reports a launch.
     */
    private fun handleLaunchIntent() {
        intent?.let {
            val config: AppConfigData? = WidgetAppConfig.appConfig

            Logger2.debugMessageChecked("WidgetManager", "addTWHomePageLaunch")
            Logger2.debugMessageChecked("WidgetManager", "addTWHomePageLaunch 1")

            val actionType = it.getStringExtra("actionType")
            val lauchType = it.getStringExtra("launchType")
            val showStyle = it.getStringExtra("showType")
            val formMid = it.getStringExtra("mid_type")
            val startType = it.getStringExtra("startType")

            val propertyParams = HashMap<String, Any?>()
            propertyParams["tw_actionType"] = actionType
            propertyParams["tw_launchType"] = lauchType
            propertyParams["tw_showStyle"] = showStyle
            // TextUtils.isEmpty is true for both null and "", so in either case the key is left
            // out rather than stored as empty.
            if (!TextUtils.isEmpty(startType)) {
                propertyParams["tw_startType"] = startType
            }

            AnalyticsManager.getInstance().trackCommonParameter(propertyParams)

            val message = StringBuilder()
            message.append("actionType : ")
            message.append(actionType)
            message.append("lauchType : ")
            message.append(lauchType)
            StringBuilderHelper.appendPairs(message, "showType: ", showStyle, "formMid: ", formMid)
            Logger2.debugMessageChecked("WidgetManager", message.append("startType : ").append(startType).toString())
            // The success report is sent only when mid_type is missing or empty; any non-empty
            // value skips it.
            if (TextUtils.isEmpty(formMid)) {
                Logger2.debugMessageChecked("WidgetManager", "addTWHomePageLaunch 2")
                WidgetStatsReporter.reportLaunchSuccess(
                    this,
                    actionType,
                    lauchType,
                    showStyle,
                    startType
                )
            }
        }
    }

    private fun createHomeFragment(): Fragment {
        return SplashFragment()
    }
}
