/*
 * Keeps one lazily created session whose job field holds the running check coroutine, so it can be
 * cancelled before relaunching.
 */
package app.launch.check

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job

class AppSession {

    /**
     * 当前检测任务 Job：重新启动前会先取消
     */
    var job: Job? = null

    private val isChecking = AtomicBoolean(false)

    companion object {
        val instanceLazy: Lazy<AppSession> = lazy { AppSession() }
    }
}
