/*
 * Holds one process-wide set of two view id arrays, three layout resources and three (View, Any?)
 * binder callbacks, each read and replaced through plain getter and setter pairs. The object
 * initializer calls configure, so defaults are in place before any getter can run, and later
 * setters overwrite them. The non-null binder setters forward to their nullable variants, so a
 * stored binder only becomes null through a Checked setter. The nested binder objects implement
 * the function type directly, which lets configure pass them as values.
 */
package app.ui.ext

import android.view.View
import androidx.annotation.LayoutRes
import com.veldedex.weather.R

/**
 * 全局配置对象：集中保存视图 id 数组、三个 layout 资源以及三个视图绑定回调。
 *
 * 初始化时会调用 [configure] 写入默认配置；之后可通过 set / get 函数修改或读取各项配置。
 */
internal object LayoutConfig {
    // 内部缓存，通过 setter / getter 函数管理
    private var primaryBinder: ((itemView: View, item: Any?) -> Unit)? = null
    private var secondaryBinder: ((itemView: View, item: Any?) -> Unit)? = null
    private var tertiaryBinder: ((itemView: View, item: Any?) -> Unit)? = null
    /**
     * Starts empty and is replaced by reference, so the array returned by getFirstIds is the
     * stored instance itself and editing its elements changes the configuration.
     */
    private var firstIdArray: IntArray = IntArray(0)
    private var secondIdArray: IntArray = IntArray(0)

    /**
     * 设置主绑定器（参数不可为 null）。
     */
    fun setPrimaryBinder(binder: (itemView: View, item: Any?) -> Unit) = setPrimaryBinderChecked(binder)

    /**
     * 设置主绑定器，允许传入 null。
     */
    fun setPrimaryBinderChecked(binder: ((itemView: View, item: Any?) -> Unit)?) {
        // Passing null clears the slot, and getPrimaryBinder then returns null until a binder is
        // set again.
        primaryBinder = binder
    }

    /**
     * 设置副绑定器（参数不可为 null）。
     */
    fun setSecondaryBinder(binder: (itemView: View, item: Any?) -> Unit) = setSecondaryBinderChecked(binder)

    /**
     * 设置副绑定器，允许传入 null。
     */
    fun setSecondaryBinderChecked(binder: ((itemView: View, item: Any?) -> Unit)?) {
        secondaryBinder = binder
    }

    /**
     * 设置第三级绑定器（参数不可为 null）。
     */
    fun setTertiaryBinder(binder: (itemView: View, item: Any?) -> Unit) = setTertiaryBinderChecked(binder)

    /**
     * 设置第三级绑定器，允许传入 null。
     */
    fun setTertiaryBinderChecked(binder: ((itemView: View, item: Any?) -> Unit)?) {
        tertiaryBinder = binder
    }

    // 内部缓存 layout 资源，通过 setter / getter 函数管理
    @LayoutRes
    private var firstLayoutRes: Int = -1
    @LayoutRes
    private var secondLayoutRes: Int = -1
    /**
     * The -1 starting values never reach a caller, because the init block below assigns all three
     * layouts through configure.
     */
    @LayoutRes
    private var thirdLayoutRes: Int = -1

    /**
     * 获取主绑定器。
     */
    fun getPrimaryBinder(): ((itemView: View, item: Any?) -> Unit)? = primaryBinder

    /**
     * 获取副绑定器。
     */
    fun getSecondaryBinder(): ((itemView: View, item: Any?) -> Unit)? = secondaryBinder

    /**
     * 获取第三级绑定器。
     */
    fun getTertiaryBinder(): ((itemView: View, item: Any?) -> Unit)? = tertiaryBinder

    /**
     * 获取第一项布局资源。
     */
    fun getFirstLayoutRes(): Int = firstLayoutRes

    /**
     * 获取第二项布局资源。
     */
    fun getSecondLayoutRes(): Int = secondLayoutRes

    /**
     * 获取第三项布局资源。
     */
    fun getThirdLayoutRes(): Int = thirdLayoutRes

    /**
     * 设置第一个 id 数组。
     */
    fun setFirstIds(ids: IntArray) {
        // The array is kept without copying, so a caller that later mutates it changes what
        // getFirstIds returns.
        firstIdArray = ids
    }

    /**
     * 设置第二个 id 数组。
     */
    fun setSecondIds(ids: IntArray) {
        secondIdArray = ids
    }

    /**
     * 获取第一个 id 数组。
     */
    fun getFirstIds(): IntArray = firstIdArray

    /**
     * 获取第二个 id 数组。
     */
    fun getSecondIds(): IntArray = secondIdArray

    /**
     * 设置第一个布局资源。
     */
    fun setFirstLayoutRes(layoutRes: Int) {
        firstLayoutRes = layoutRes
    }

    /**
     * 设置第二个布局资源。
     */
    fun setSecondLayoutRes(layoutRes: Int) {
        secondLayoutRes = layoutRes
    }

    /**
     * 设置第三个布局资源。
     */
    fun setThirdLayoutRes(layoutRes: Int) {
        thirdLayoutRes = layoutRes
    }

    /**
     * 写入默认配置：ids、layouts 与对应 binder。
     */
    fun configure() {
        // Every id array, layout and binder is overwritten here, so calling configure again
        // discards anything set through the setters.
        setFirstIds(intArrayOf(R.id.px5, R.id.iqm))
        setSecondIds(intArrayOf(R.id.dwk, R.id.dwk))
        setFirstLayoutRes(R.layout.w7l)
        setSecondLayoutRes(R.layout.vzn)
        setThirdLayoutRes(R.layout.rn)
        setPrimaryBinder(PrimaryTextBinder)
        setSecondaryBinder(SecondaryTextBinder)
        setTertiaryBinder(NoOpBinder)
    }

    /** item 非空时把其文本写入 R.id.dwk 视图。 */
    object PrimaryTextBinder : (View, Any?) -> Unit {
        /**
         * invoke delegates to bind, so the object works as the stored function value while bind
         * stays callable by name.
         */
        override fun invoke(itemView: View, item: Any?) { bind(itemView, item) }
        fun bind(itemView: View, item: Any?) {
            // The item is passed as toString(), so the Int 21 becomes "21".
            item?.let { itemView.setTextById(R.id.dwk, it.toString()) }
        }
    }

    /** item 非空时把其文本写入 R.id.iqm 视图。 */
    object SecondaryTextBinder : (View, Any?) -> Unit {
        override fun invoke(itemView: View, item: Any?) { bind(itemView, item) }
        fun bind(itemView: View, item: Any?) {
            item?.let { itemView.setTextById(R.id.iqm, it.toString()) }
        }
    }

    object NoOpBinder : (View, Any?) -> Unit {
        override fun invoke(itemView: View, item: Any?) { bind(itemView, item) }
        /**
         * Both arguments are ignored, so the tertiary slot is non-null yet binds nothing.
         */
        fun bind(itemView: View, item: Any?) { /* 默认不做绑定 */ }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below every field; placed above them, the later initializers would reset layouts to -1,
     * ids to empty arrays and binders to null.
     */
    init {
        // 在初始化时写入默认配置
        configure()
    }
}
