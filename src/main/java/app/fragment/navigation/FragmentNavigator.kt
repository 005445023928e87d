/*
 * Wraps FragmentManager transactions for adding, showing and removing fragments, and logs each
 * operation through Log2 before it runs. addFragment and openFragmentByRoute both end in
 * commitFragment; the route variant first asks ARouter to build the route and keeps the result
 * only when it is a Fragment. commitFragment shows a fragment that is already added and otherwise
 * replaces the container's contents, optionally under a tag. Every commit uses
 * commitAllowingStateLoss, so it can run after the host has saved its state, but that change is
 * then lost if the state is restored.
 */
package app.fragment.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.log2.Log2
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

object FragmentNavigator {

    /**
     * Decoded once when the object is initialized; the methods below pass their own decoded tags
     * to Log2 instead of this field.
     */
    @JvmField
    val logTag = Base64Decryptor.decodeString(byteArrayOf(), 196)

    /**
     * 移除指定的Fragment
     * 用于从UI中完全移除Fragment
     * @param fragmentManager Fragment管理器
     * @param fragment 要移除的Fragment实例
     */
    fun removeFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        // The log line is written even when the fragment is not added and nothing is removed.
        Log2.traceTagged(Base64Decryptor.decodeString(byteArrayOf(), 67), StringDecoder.decodeString(byteArrayOf(), 22) + fragment)
        val transaction = fragmentManager.beginTransaction()
        // A fragment that is not currently added is skipped, and the transaction opened above is
        // left uncommitted.
        if (fragment.isAdded) {
            transaction.remove(fragment) // 从容器中移除Fragment
            transaction.commitAllowingStateLoss() // 允许状态丢失提交事务
        }
    }

    /**
     * 添加Fragment到指定容器
     * 用于将Fragment添加到UI容器中
     * @param fragmentManager Fragment管理器
     * @param fragment 要添加的Fragment实例
     * @param containerId 目标容器视图ID
     * @param tag 可选的Fragment标签，用于后续查找
     */
    fun addFragment(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int, tag: String = "") {
        Log2.traceTagged(Base64Decryptor.decodeString(byteArrayOf(), 83), Base64Decryptor.decodeString(byteArrayOf(), 106) + fragment + Base64Decryptor.decodeString(byteArrayOf(), 116) + containerId)
        // Goes through commitFragment with no animations, so a fragment that is already added is
        // shown rather than replaced again.
        commitFragment(fragmentManager, fragment, containerId, tag)
    }

    /**
     * 通过路由打开Fragment
     * 使用路由系统动态创建并添加Fragment
     * @param fragmentManager Fragment管理器
     * @param route 路由标识符
     * @param containerId 目标容器视图ID
     */
    fun openFragmentByRoute(fragmentManager: FragmentManager, route: String, containerId: Int) {
        // navigation() without a context returns the routed object itself; if that result is not a
        // Fragment the safe cast gives null and nothing is added.
        val fragment = Router.getInstance()
            .build(route)
            .navigation() as? Fragment // 通过路由获取Fragment实例

        fragment?.let {
            addFragment(fragmentManager, it, containerId) // 添加Fragment到容器
        }
    }

    /**
     * 提交Fragment事务
     * 执行Fragment替换和显示操作
     * @param fragmentManager Fragment管理器
     * @param fragment 要添加或替换的Fragment实例
     * @param containerId 目标容器视图ID
     * @param tag 可选的Fragment标签
     * @param enterAnim 进入动画资源ID
     * @param exitAnim 退出动画资源ID
     */
    fun commitFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = "",
        enterAnim: Int = 0,
        exitAnim: Int = 0
    ) {
        Log2.traceTagged(StringDecoder.decodeString(byteArrayOf(), 21), StringDecoder.decodeString(byteArrayOf(), 69) + fragment + Base64Decryptor.decodeString(byteArrayOf(), 228) + containerId)
        val transaction = fragmentManager.beginTransaction()
        // 如果提供了自定义动画则设置（须在添加操作之前设置才会生效）
        if (enterAnim != 0 && exitAnim != 0) {
            transaction.setCustomAnimations(
                enterAnim,
                exitAnim
            )
        }
        // show only makes a hidden fragment visible; it does not move the fragment into
        // containerId if it sits in another container.
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else if (tag.isEmpty()) {
            // replace removes every fragment currently in the container before adding this one;
            // with an empty tag the fragment gets no tag, so findFragmentByTag cannot find it
            // later.
            transaction.replace(containerId, fragment)
        } else {
            transaction.replace(containerId, fragment, tag)
        }

        transaction.commitAllowingStateLoss() // 允许状态丢失提交事务
    }
}
