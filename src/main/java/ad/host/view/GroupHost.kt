/*
 * Adapts a fixed ViewGroup to the ad host callback. It has no Activity, and the attached check
 * compares by equality with the last tag passed to onHostResult.
 */
package ad.host.view

import android.app.Activity
import android.view.ViewGroup
import app.ad.host.callback.ActivityHost as AdHost
import app.strings.codec.base64.Base64Decryptor

class GroupHost(private val group: ViewGroup) : AdHost {

    private var tag: Any? = null

    override fun getParent(): ViewGroup = group

    override fun getActivity(): Activity? = null

    override fun isHostAttached(tag: Any): Boolean {
        return this.tag == tag
    }

    override fun onHostResult(tag: Any) {
        this.tag = tag
    }

    override fun close() {
        // 不需要关闭啥, 这个啥也不需要干
    }

    companion object {
        /**
         * Computed once, when the companion object is initialized.
         */
        @JvmField
        val LABEL: String = Base64Decryptor.decode(byteArrayOf(), 235)
    }

}
