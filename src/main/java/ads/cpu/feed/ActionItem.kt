/*
 * Turns ContentItem entries into NewsItem entries for a feed section, giving each an ItemHolder
 * that handles clicks on the views it is handed. Binding a ViewBundle attaches one shared click
 * listener to every primary view. A click opens WebViewActivity with the item's URL and title and
 * then dispatches init for the item, while the activity's boolean callback logs the value and
 * dispatches detach. The holder starts with the application context and switches to the anchor
 * view's context on each bind.
 */
package ads.cpu.feed

import android.content.Context
import android.view.View
import app.auth.model.NewsItem
import app.auth.model.NewsTab
import app.auth.model.ViewBundle
import app.common.util.AppContext
import app.lifecycle.dispatch.ModuleDispatcher
import app.log2.Log2
import app.log.debug
import app.state.BooleanConsumer
import app.strings.codec.base64.Base64Decryptor
import com.lorronex.WebViewActivity
import com.qds.h.StringDecoder

class ActionItem(override val key: String) : Section(key) {

    fun bindItems(tab:NewsTab?,list: List<ContentItem>) {

        val items1 = mutableListOf<NewsItem>()
        list.forEach {
            val newItem = NewsItem().apply {
                title = it.title
                desc =  ""
                sdkType = StringDecoder.decodeString(byteArrayOf() ,95)
                author = it.from
                updateTime = it.pic
                imgList = it.imageList()
                jumpUrl = it.url
                resource = ItemHolder(this)
                newsTab = tab
                // 1 when imageList yields at least one image, 0 when it is null or empty; two
                // images give 1.
                type = if ((imgList?.size ?: 0) > 0) 1 else 0
            }
            items1 += newItem
        }
        // Replaces items and info rather than appending, so an empty list clears the section.
        items = items1
        info = tab
    }

    inner class ItemHolder(val item: NewsItem) :
        BooleanConsumer<ViewBundle> {
        private var context: Context = AppContext.getContext()
        private val clickListener = View.OnClickListener {
            // A null URL or title is passed as an empty string.
            WebViewActivity.startActivity(
                context,
                item.jumpUrl ?: "",
                item.title ?: "",
                1,
                object :BooleanConsumer<Boolean>{
                    override fun accept(data: Boolean) {
                        Log2.Logger2.debug( StringDecoder.decodeString(byteArrayOf() ,28) ,Base64Decryptor.decodeString(byteArrayOf() ,236)+ data)
                        ModuleDispatcher.instance.dispatchDetach(name,context,item)
                    }

                })
            ModuleDispatcher.instance.dispatchInit(name,context,item)
        }

        override fun accept(data: ViewBundle) {
            context = data.anchor.context
            for (view in data.primaryViews) {
                view.setOnClickListener(clickListener)
            }
        }
    }
}
