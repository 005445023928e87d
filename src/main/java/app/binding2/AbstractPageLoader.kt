/*
 * Holds the state of one page load and reports its progress to one callback. bind stores the entry
 * and loader and builds a DownloadRequest from the entry's key, attachView stores the view and
 * callback, and subclasses do the work in load. postStatus logs every status; on FINISHED or
 * CANCELLED it cancels and hides the view. It then passes a Binding to the callback.
 */
package app.binding2

import android.content.Context
import android.view.View
import app.auth.session.TokenStore
import app.log2.Log2
import app.network.request.AdStatus
import app.network.request.DownloadRequest
import app.network.request.Entry
import app.state.BooleanConsumer
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper
import com.qds.h.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 页面加载器抽象基类，负责：
 * 1. 保存页面引用、绑定对象、参数、加载器等状态
 * 2. 通过 [postStatus] 统一分发加载状态给回调
 * 3. 处理 FINISHED/CANCELLED 状态的清理逻辑
 */
abstract class AbstractPageLoader(context: Context) {

    companion object {
        @JvmField
        val TAG = Base64Decryptor.decodeString(byteArrayOf(), 82)
    }

    lateinit var params  : Entry
    lateinit var loader : CardItem
    lateinit var request : DownloadRequest
    private var pageView  : View? = null
    var callback: BooleanConsumer<Binding<DownloadRequest>>? = null
    var cancelled = AtomicBoolean(false)
    abstract fun load()
    /**
     * Sets the flag and drops the view and callback, so later postStatus calls notify nobody.
     */
    open fun cancel(){
        cancelled.set(true); callback = null; pageView = null
    }
    fun bind(request1:Entry,loader : CardItem){
        params = request1
        this.loader = loader
        // Each bind replaces the request; postStatus needs bind first, since reading an unset
        // lateinit request throws.
        this.request = DownloadRequest(request1.key)
    }
    fun attachView(view: View, callback: BooleanConsumer<Binding<DownloadRequest>>) {
        pageView = view; this.callback = callback
    }

    fun isCancelled() = cancelled.get()

    fun postStatus(status: AdStatus, message: String) {


        Log2.Logger2.log(TokenStore.instance, Base64Decryptor.decodeString(byteArrayOf(), 244),
            StringBuilderHelper.appendDecoded(byteArrayOf(), 156,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 72)).append(status), message))

        // Captured before cancel() clears the field, so the final status still reaches the
        // attached callback.
        val callback = this.callback
        when(status){
            AdStatus.FINISHED,AdStatus.CANCELLED->{
                // cancel() clears pageView and callback, so keep the references to hide and notify afterwards
                val view = pageView
                cancel()
                view?.visibility = View.GONE
            }
            else-> Unit
        }
        callback?.accept(Binding(request,status,message))
    }



}
