package com.base.toolbar

import com.alibaba.android.arouter.facade.service.AutowiredService
import com.alibaba.android.arouter.facade.template.ILogger
import com.qds.h.StringDecoder
import app.strings.codec.base64.Base64Decryptor
import app.ui.base2.BaseActivity
import app.router.ext.RouteContext
import app.taskqueue.coroutines.PreferenceStore as KeyValueStore
import app.taskqueue.coroutines.TaskQueue
import app.log2.Log2
import com.alibaba.android.arouter.launcher.ARouter as Router
import com.alibaba.android.arouter.launcher.ARouter as RouterCore
import app.ui.fragment.AdFragment
import app.ui.dialog.sheet.Launcher
import app.fragment.navigation.WindowUiHelper
import app.network.request.AdStatus
import app.logging.core.LogReplacer
import app.data.remote.route.resolve.action.DialogAction
import app.data.remote.route.resolve.action.FragmentAction
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import java.util.Objects
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 路由中转页：按路由参数先展示广告或弹窗，再解析目标路径并跳转
 */
class RouteLaunchActivity : BaseActivity() {
    companion object {
        private val router: Log2.Logger2 get() = Log2.forTag(StringDecoder.decodeString(byteArrayOf(), 130))
    }


    @JvmField
    var routeAction = ""
    @JvmField
    var routeKey = ""
    @JvmField
    var routeExtra = ""

    override fun setupContent() {
        // 注入 @Autowired 参数
        Objects.requireNonNull(Router.getInstance())
        val logger: ILogger = RouterCore.logger
        val service = Router.getInstance().build("/arouter/service/autowired").navigation() as AutowiredService?
        service?.autowire(this)
        routeAction = intent.getStringExtra(StringDecoder.decodeString(byteArrayOf(), 131)) ?: ""
        routeKey = intent.getStringExtra(Base64Decryptor.decodeString(byteArrayOf(), 110)) ?: ""
        routeExtra = intent.getStringExtra(StringDecoder.decodeString(byteArrayOf(), 120)) ?: ""
        WindowUiHelper.setImmersiveMode(window)

        val interstitialQueue = TaskQueue.create()

        interstitialQueue.enqueue(object : TaskQueue.Task() {
            suspend override fun run(): Boolean {
                return suspendCoroutine { continuation ->
                    val continuationWrapper = TaskQueue.OnceContinuation(continuation)
                    
                    when (routeAction) {
                        FragmentAction.key() -> {
                            AdFragment.factory().show(supportFragmentManager).subscribeBy(
                                onNext = {
                                    continuationWrapper.resume(true)
                                }
                            )
                        }
                        DialogAction.key() -> {
                            val dialogName = Base64Decryptor.decodeString(byteArrayOf(), 27)

                            Launcher.showDialog(this@RouteLaunchActivity, dialogName,
                                ResultConsumer<AdStatus>(continuationWrapper)
                            )
                        }
                        else -> {
                            continuationWrapper.resume(true) 
                        }
                    }
                }
            }
        })

        interstitialQueue.enqueue(object : TaskQueue.Task() {
            suspend override fun run(): Boolean {
                LogReplacer.forClass().lookup(routeKey, routeExtra) { sPath ->
                    if (sPath.isNotEmpty()) {
                        KeyValueStore.getInstance().put(StringDecoder.decodeString(byteArrayOf(), 228), true)
                        val routeContext = RouteContext(this@RouteLaunchActivity)
                        val route = routeContext.router.build(sPath)
                        this@RouteLaunchActivity.finish()
                        route.navigation(routeContext.baseContext)
                    }
                }
                return false
            }
        })

        activityScope().launch {
            interstitialQueue.drain()
        }
    }
}
