/*
 * Sets up application-wide state at startup. It stores the Application, attaches every startup
 * service DRouter finds, initializes MMKV when needed and registers one tracker for activity and
 * process lifecycle events. It then keeps a daily usage count: it reads a stored sample and
 * uploads an updated one once per local day.
 */
package app.binding.weather

import app.binding.core2.ApplicationInitializer
import com.google.gson.Gson
import java.util.TimeZone

@com.didi.drouter.annotation.Service(
    function = [ApplicationInitializer::class],
    cache = 0
)
class AppInitializer : ApplicationInitializer {

    override fun initialize(application: android.app.Application) {
        app.core.AppHolder.application = application
        
        com.didi.drouter.api.DRouter.build(app.databinding.mapper.config.startup.AppInitializer::class.java).getAllService().forEach {
            it.attach(application)
        }

        // An empty root directory means MMKV is not set up yet, so it is initialized only once.
        if (com.tencent.mmkv.MMKV.getRootDir().isNullOrEmpty()) {
            com.tencent.mmkv.MMKV.initialize(application)
        }

        // 注册全局 Activity 生命周期监听.
        application.registerActivityLifecycleCallbacks(app.databinding.mapper.extra.ActivityTracker)
        androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.addObserver(app.databinding.mapper.extra.ActivityTracker)

        // 记录用户使用天数
        val json = app.report.upload.ReportUploader.linker.value.getString(com.qds.h.StringDecoder.decodeString(byteArrayOf(), 93), "")
        // A missing entry or a parse failure gives null, which falls through to the first-use
        // branch and restarts the count at 1.
        val loaded = try {
            Gson().fromJson(json, app.report.upload.ReportUploader.Sample::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        loaded?.also { sample ->
            // 当日内不处理
            val daySample = sample.timestamp
            // Compares the time with the next local midnight after the stored timestamp. For
            // example, with offset 0 and a timestamp at 10:00, the remainder is 36,000,000 ms, so
            // the limit is timestamp + 86,400,000 − 36,000,000, the following midnight.
            if (System.currentTimeMillis() >= daySample + 24 * 3600 * 1000 - (daySample + TimeZone.getDefault().rawOffset) % (24 * 3600 * 1000)) {
                // 当日第一次登录
                sample.timestamp = System.currentTimeMillis()
                sample.count++
                app.report.upload.ReportUploader.upload(sample)
            }
        } ?: run {
            // 首次登录
            val sample = app.report.upload.ReportUploader.Sample(System.currentTimeMillis(), 1)
            app.report.upload.ReportUploader.upload(sample)
        }

        // Set last, after all the steps above have run.
        app.core.AppHolder.initialized = app.data.binding.SdkManager.isReady
    }
}
