/*
 * Turns Baidu NativeCPUManager content results into NewsItem entries for a Section and reports the
 * load outcome to a callback. When the SDK calls CpuAdListener.onAdLoaded, buildFeedItems maps
 * each IBasicCPUData to a NewsItem, stores the list in the inherited items, and then passes this
 * feed to the callback. An AtomicBoolean lets only the first result of a load reach the callback.
 * Except for type 5 items, each item gets a resource consumer that registers views with the SDK
 * and attaches a NativeStatusListener. That listener and the landing-page callbacks forward
 * certain events to ModuleDispatcher.
 */
package ads.cpu.feed

import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.qds.h.StringDecoder
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper as TextBuilder
import app.state.TaggedValue as AdResult
import app.state.BooleanConsumer as Consumer
import app.auth.model.NewsItem
import app.auth.session.TokenStore
import app.navigation2.ReaderConfig
import app.lifecycle.dispatch.ModuleDispatcher
import app.common.util.AppContext
import app.network.request.DownloadRequest
import app.log.log
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 基于百度 NativeCPUManager 的信息流数据源。
 */
class BaiduCpuFeed(private val tag: String) : Section(tag) {

    /**
     * sourceName is set once, when the class is initialised, from Base64Decryptor.
     */
    companion object {
        @JvmField
        val sourceName: String = Base64Decryptor.decrypt(byteArrayOf(), 23)
    }

    /**
     * Returns the constructor tag, so each instance reports the tag it was built with.
     */
    override val source: String
        get() = tag

    /**
     * Returns a new list every call, in input order, minus entries filtered out by the preload
     * check.
     */
    private fun buildFeedItems(rawItems: List<IBasicCPUData>?): List<NewsItem> {
        val feedItems = ArrayList<NewsItem>()
        // Null or empty input yields an empty list, never null.
        if (rawItems.isNullOrEmpty()) return feedItems

        for (raw in rawItems) {
            // Logging runs before the preload filter, so skipped entries are logged too.
            log(
                TokenStore.instance,
                Base64Decryptor.decrypt(byteArrayOf(), 152),
                Base64Decryptor.decrypt(byteArrayOf(), 151) + raw.title + Base64Decryptor.decrypt(byteArrayOf(), 107) + raw.type
            )
            val adType = raw.type

            // 预加载关闭时跳过此类型
            val skipByPreload = adType == Base64Decryptor.decrypt(byteArrayOf(), 113) && !ReaderConfig.getInstance().isPreloadEnabled
            // Skipped entries are dropped entirely, so the result can be shorter than the input or
            // even empty.
            if (skipByPreload) continue

            val item = NewsItem()
            item.title = raw.title
            item.desc = raw.desc
            item.author = raw.author
            item.updateTime = raw.updateTime
            item.jumpUrl = raw.contentClickUrl
            // Every item from this source gets the same fixed sdkType.
            item.sdkType = Base64Decryptor.decrypt(byteArrayOf(), 59)
            item.isNeedDownload = raw.isNeedDownloadApp
            item.logoUrl = raw.baiduLogoUrl
            item.brandName = raw.brandName
            item.hotId = raw.hotId
            item.hotWord = raw.hotWord

            // hotImage is set only when an image URL exists, prefixed with a decoded constant;
            // otherwise it keeps the NewsItem default.
            val imageUrl = raw.image
            if (imageUrl != null) {
                item.hotImage = StringDecoder.decodeString(byteArrayOf(), 36) + imageUrl
            }
            item.hotScore = raw.score
            // Copies the inherited info value so each item carries this section's tab.
            item.newsTab = info

            // Maps the SDK type string to item.type: three matched constants give 3, 4 or 5. Any
            // other type gives 1 with images or 0 without. Example: an unmatched entry with three
            // imageUrls becomes type 1 with those three URLs.
            when (adType) {
                Base64Decryptor.decrypt(byteArrayOf(), 162) -> {
                    item.type = 3
                    // The list always holds exactly one element, thumbUrl as returned.
                    item.imgList = arrayListOf(raw.thumbUrl)
                }

                StringDecoder.decodeString(byteArrayOf(), 200) -> {
                    // Prefers imageUrls and falls back to smallImageUrls when imageUrls is null or
                    // empty.
                    item.imgList = if (!raw.imageUrls.isNullOrEmpty()) raw.imageUrls else raw.smallImageUrls
                    item.type = 4
                }

                Base64Decryptor.decrypt(byteArrayOf(), 62) -> {
                    // Type 5 leaves imgList unset and, below, gets no resource.
                    item.type = 5
                }

                else -> {
                    val imgUrls = if (!raw.imageUrls.isNullOrEmpty()) raw.imageUrls else raw.smallImageUrls
                    // A null list counts as zero images.
                    val imgCount = imgUrls?.size ?: 0
                    if (imgCount > 0) {
                        // 有图片时 type 为 1
                        item.type = 1
                        item.imgList = imgUrls
                    } else {
                        // 无图片时 type 为 0
                        item.type = 0
                        // imgList may still be an empty list or null here.
                        item.imgList = imgUrls
                    }
                }
            }

            // Only non-type-5 items can be bound to views, so type 5 items never get a
            // NativeStatusListener.
            if (item.type != 5) {
                // The consumer runs later with a view bundle. Each call registers the bundle's
                // anchor, primary and secondary views with a new listener bound to this item.
                item.resource = Consumer { viewBundle ->
                    raw.registerViewForInteraction(
                        viewBundle.anchor,
                        viewBundle.primaryViews,
                        viewBundle.secondaryViews,
                        NativeStatusListener(item)
                    )
                }
            }

            feedItems.add(item)
        }
        return feedItems
    }

    /**
     * Adapts SDK load and landing-page callbacks into one AdResult for the callback.
     */
    inner class CpuAdListener(
        private val callback: Consumer<AdResult<Section>>
    ) : NativeCPUManager.CPUAdListener {

        /**
         * Shared by onAdError and onAdLoaded, so whichever fires first decides the result and
         * later ones are ignored.
         */
        private val notified = AtomicBoolean(false)

        /**
         * Always logs, but notifies only if no result was sent yet; a null msg is replaced by a
         * decoded default.
         */
        override fun onAdError(msg: String?, code: Int) {
            val tag = StringDecoder.decodeString(byteArrayOf(), 32)
            val builder = StringBuilder()
            TextBuilder.appendString(byteArrayOf(), 134, builder, msg)
            log(TokenStore.instance, tag, TextBuilder.buildWithInt(byteArrayOf(), 163, builder, code))
            if (notified.compareAndSet(false, true)) {
                callback.accept(AdResult.create(code, msg ?: StringDecoder.decodeString(byteArrayOf(), 244)))
            }
        }

        /**
         * A null or empty list sends a failure message and leaves items untouched. Because
         * notified is already set, a later error cannot reach the callback.
         */
        override fun onAdLoaded(items: List<IBasicCPUData>?) {
            if (notified.compareAndSet(false, true)) {
                if (items == null || items.isEmpty()) {
                    callback.accept(AdResult.create(message = StringDecoder.decodeString(byteArrayOf(), 75)))
                    return
                }
                val feedItems = buildFeedItems(items)
                // Items are stored before the callback so it sees them; a list emptied by
                // filtering still counts as success.
                this@BaiduCpuFeed.items = feedItems
                log(TokenStore.instance, StringDecoder.decodeString(byteArrayOf(), 249), StringDecoder.decodeString(byteArrayOf(), 251) + feedItems.size)
                callback.accept(AdResult.of(this@BaiduCpuFeed))
            }
        }

        /**
         * Dispatches detach with a fresh, empty NewsItem rather than any loaded item.
         */
        override fun onExitLp() {
            log(TokenStore.instance, StringDecoder.decodeString(byteArrayOf(), 142), StringDecoder.decodeString(byteArrayOf(), 173))
            ModuleDispatcher.instance.dispatchDetach(name, AppContext.getContext(), NewsItem())
        }

        /**
         * A null map makes the lookup null, which never equals the non-null constant, so the
         * method returns early; data is non-null past this check.
         */
        override fun onLpCustomEventCallBack(data: HashMap<String, Any>?, backListener: NativeCPUManager.DataPostBackListener?) {
            if (data?.get(StringDecoder.decodeString(byteArrayOf(), 192)) != StringDecoder.decodeString(byteArrayOf(), 93)) {
                return
            }
            if (data[Base64Decryptor.decrypt(byteArrayOf(), 109)] == StringDecoder.decodeString(byteArrayOf(), 44)) {
                ModuleDispatcher.instance.dispatchConfigure(name, AppContext.getContext(), DownloadRequest(StringDecoder.decodeString(byteArrayOf(), 66)))
            }
        }

        /**
         * The two video download callbacks only log.
         */
        override fun onVideoDownloadFailed() {
            log(TokenStore.instance, Base64Decryptor.decrypt(byteArrayOf(), 199), Base64Decryptor.decrypt(byteArrayOf(), 58))
        }

        override fun onVideoDownloadSuccess() {
            log(TokenStore.instance, Base64Decryptor.decrypt(byteArrayOf(), 88), StringDecoder.decodeString(byteArrayOf(), 59))
        }

        /**
         * Logs the code and message and changes no state.
         */
        override fun onDisLikeAdClick(code: Int, msg: String?) {
            val tag = StringDecoder.decodeString(byteArrayOf(), 201)
            val builder = StringBuilder()
            TextBuilder.appendInt(byteArrayOf(), 20, builder, code)
            log(TokenStore.instance, tag, TextBuilder.buildWithString(byteArrayOf(), 170, builder, msg))
        }
    }

    /**
     * Created per registration for one item; its type decides how performance events are
     * dispatched.
     */
    inner class NativeStatusListener(
        private val item: NewsItem
    ) : IBasicCPUData.CpuNativeStatusCB {

        override fun onAdDownloadWindowShow() {
            log(TokenStore.instance, StringDecoder.decodeString(byteArrayOf(), 10), Base64Decryptor.decrypt(byteArrayOf(), 231))
        }

        /**
         * Only logs the status text and code.
         */
        override fun onAdStatusChanged(text: String?, code: Int) {
            val tag = StringDecoder.decodeString(byteArrayOf(), 187)
            val builder = StringBuilder()
            TextBuilder.appendString(byteArrayOf(), 187, builder, text)
            log(TokenStore.instance, tag, TextBuilder.buildWithInt(byteArrayOf(), 255, builder, code))
        }

        /**
         * For the first event constant, type 4 items dispatch configure with a DownloadRequest and
         * other types dispatch init with the item. The second constant dispatches prepare, and
         * only for type 4. Every event is logged afterwards.
         */
        override fun onNotifyPerformance(event: String?) {
            if (event == StringDecoder.decodeString(byteArrayOf(), 110)) {
                if (item.type == 4) {
                    ModuleDispatcher.instance.dispatchConfigure(name, AppContext.getContext(), DownloadRequest(StringDecoder.decodeString(byteArrayOf(), 49)))
                } else {
                    ModuleDispatcher.instance.dispatchInit(name, AppContext.getContext(), item)
                }
            } else if (event == Base64Decryptor.decrypt(byteArrayOf(), 247) && item.type == 4) {
                ModuleDispatcher.instance.dispatchPrepare(name, AppContext.getContext(), DownloadRequest(Base64Decryptor.decrypt(byteArrayOf(), 241)))
            }
            val tag = StringDecoder.decodeString(byteArrayOf(), 131)
            val builder = StringBuilder()
            log(TokenStore.instance, tag, TextBuilder.buildWithString(byteArrayOf(), 35, builder, event))
        }

        /**
         * The permission and privacy callbacks here only log.
         */
        override fun onPermissionClose() {
            log(TokenStore.instance, Base64Decryptor.decrypt(byteArrayOf(), 98), Base64Decryptor.decrypt(byteArrayOf(), 206))
        }

        override fun onPermissionShow() {
            log(TokenStore.instance, Base64Decryptor.decrypt(byteArrayOf(), 58), StringDecoder.decodeString(byteArrayOf(), 196))
        }

        override fun onPrivacyClick() {
            log(TokenStore.instance, StringDecoder.decodeString(byteArrayOf(), 206), StringDecoder.decodeString(byteArrayOf(), 251))
        }

        override fun onPrivacyLpClose() {
            log(TokenStore.instance, StringDecoder.decodeString(byteArrayOf(), 34), Base64Decryptor.decrypt(byteArrayOf(), 21))
        }
    }
}
