package app.scheduling.lifecycle

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ad.host.callback.ActivityHost
import ad.render.view.AdViewHolder
import app.ads.listener.EventListener2
import app.ads.listener.EventRegistry
import kotlin.LazyThreadSafetyMode

/**
 * 任务管理器
 *
 * 这是一个单例类，作为门面模式（Facade）来调度任务。
 * 内部持有并依赖于 [EventRegistry] 的实现。
 */
class TaskManager {

    // 内部持有一个调度器实例
    private var scheduler: EventRegistry = DefaultTaskScheduler()

    // 单例
    companion object {
        private val lazyInstance: TaskManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TaskManager()
        }

        fun getInstance(): TaskManager {
            return TaskManager.lazyInstance
        }
    }

    /**
     * 通过调度器的 observeSticky 注册事件监听器
     * @param owner 生命周期拥有者
     * @param taskId 唯一任务标识
     * @param listener 事件监听器
     */
    fun observe(
        owner: LifecycleOwner,
        taskId: String,
        listener: EventListener2
    ) {
        scheduler.observeSticky(owner, taskId, listener)
    }

    /**
     * 通过调度器的 observeWithOptions 注册事件监听器
     * @param owner 生命周期拥有者
     * @param taskId 唯一任务标识
     * @param lifecycle 生命周期过程信息
     * @param policy 可选参数，默认为 null
     * @param listener 事件监听器
     */
    fun observeWithOptions(
        owner: LifecycleOwner,
        taskId: String,
        lifecycle: ActivityHost,
        policy: AdViewHolder? = null,
        listener: EventListener2
    ) {
        scheduler.observeWithOptions(owner, taskId, lifecycle, policy, listener)
    }

    /**
     * 通过调度器的 observeWith 注册事件监听器
     * @param owner 生命周期拥有者
     * @param taskId 唯一任务标识
     * @param lifecycle 生命周期过程信息
     * @param listener 事件监听器
     */
    fun observeWith(
        owner: LifecycleOwner,
        taskId: String,
        lifecycle: ActivityHost,
        listener: EventListener2
    ) {
        scheduler.observeWith(owner, taskId, lifecycle, listener)
    }

    /**
     * 将一个或多个任务标识交给调度器的 start
     * @param taskIds 任务ID列表
     */
    fun cancelTags(context: Context, vararg taskIds: String) {
        scheduler.start(context, *taskIds)
    }

    /**
     * 查询调度器是否已登记指定任务
     * @param taskId 任务唯一标识
     */
    fun isPending(taskId: String): Boolean {
        return scheduler.isRegistered(taskId)
    }

    /**
     * 通过调度器的 observe 分发事件
     * @param owner 生命周期拥有者
     * @param taskId 唯一任务标识
     * @param listener 事件监听器
     */
    fun dispatchStates(owner: LifecycleOwner, taskId: String, listener: EventListener2) {
        scheduler.observe(owner, taskId, listener)
    }

    /**
     * 切换底层的任务调度实现
     * @param newScheduler 新的 EventRegistry 实例
     */
    fun setScheduler(newScheduler: EventRegistry) {
        this.scheduler = newScheduler
    }
}
