/*
 * Keeps one shared LazySingleton, created lazily on the first get() call.
 */
package app.core.data

import com.qds.h.StringDecoder as sRkY

class LazySingleton private constructor() {
    /**
     * Mutable flag seen by every get() caller.
     */
    var isEnabled = false
    companion object {
        @JvmField
        val TAG = sRkY.o00o0Oo(byteArrayOf(), 66)
        // 使用 lazy 委托来创建单例
        private val instance by lazy {
            LazySingleton()
        }

        @JvmStatic
        fun get(): LazySingleton = instance
    }
}
