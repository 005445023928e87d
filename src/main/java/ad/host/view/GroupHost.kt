package ad.host.view

import android.app.Activity
import android.view.ViewGroup
import app.ads.sdk.core.ad.api.AdHost
import app.strings.codec.base64.Base64Decryptor

class GroupHost(private val group: ViewGroup) : AdHost {

    private var tag: Any? = null

    override val parent: ViewGroup
        get() = group

    override val activity: Activity?
        get() = null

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
        @JvmField
        val LABEL: String = Base64Decryptor.decode(byteArrayOf(), 235)
    }

}
