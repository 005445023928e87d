/*
 * Shows a list of rows that each summarize one section of the current remote configuration as
 * text. loadItems builds fourteen rows in a fixed order. Each row is a SegmentFormatter: it reads
 * the current config from ConfigRepository, picks its section with extractSegment and renders it
 * with formatRange. Several rows also await stored integers from KvCache.rxCache, and the timing
 * row awaits a timestamp from ForecastRepository, so every summary is built inside suspend
 * functions. The binding is assigned in createBinding and must exist before onActivityCreated sets
 * the title; cachedViews holds looked-up views until onDestroyView clears it.
 */
package app.debug.info

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.data.binding.ForecastRepository
import app.config.remote.AppConfig
import app.main.core.feature.config.ConfigHolder as ConfigRepository
import ad.config.model.AdController as AdConfig
import ad.config.model.ItemGroup
import ad.config.model.NoticeMessage
import ad.config.model.RemoteAdConfig
import ad.config.model.RemoteConfig
import ad.config.model.SdkConfig
import app.core.feature.main.databinding.ListBinding
import app.cache.store.KvCache
import app.base.common.config.constants.AppConstants.KeyTable
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper as TextBuilder
import com.qds.h.StringDecoder
import kotlinx.coroutines.rx3.await
import kotlin.math.abs

class SummaryFragment : BaseListFragment() {

    /**
     * Assigned only as a side effect of createBinding; reading it before that throws
     * UninitializedPropertyAccessException, so getRecyclerView and onActivityCreated depend on
     * createBinding having run first.
     */
    private lateinit var binding: ListBinding

    /**
     * Maps a view id to the View found under the fragment's root; filled lazily by findCachedView
     * and emptied by clearCachedViews.
     */
    @JvmField
    var cachedViews: MutableMap<Int, View> = LinkedHashMap()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Needs the binding from createBinding; the title is set after the superclass call so the
        // base setup has finished.
        binding.title = Base64Decryptor.decrypt(byteArrayOf(), 36)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached Views belong to the hierarchy just destroyed, so they are dropped here;
        // otherwise findCachedView would keep returning detached views after the view is
        // recreated.
        clearCachedViews()
    }

    /**
     * The order of the addItem calls is the order the rows appear in the list; the capacity of 16
     * holds all fourteen rows without resizing.
     */
    override suspend fun loadItems(): ArrayList<BaseListFragment.ListItem> {
        val items = ArrayList<BaseListFragment.ListItem>(16)
        addItem(items, TimeStampFormatter())
        addItem(items, ItemFormatter())
        addItem(items, ReportFormatter())
        addItem(items, ListSizeFormatter())
        addItem(items, BracesFormatter())
        addItem(items, RangeFormatter())
        addItem(items, ListCountFormatter())
        addItem(items, IdFormatter())
        addItem(items, DetailFormatter())
        addItem(items, AmountFormatter())
        addItem(items, NestedFormatter())
        addItem(items, SummaryFormatter())
        addItem(items, TitleFormatter())
        addItem(items, ExtraFormatter())
        return items
    }

    /**
     * F is the type of the config section a row renders; subclasses supply only how to extract it
     * and how to format it.
     */
    abstract class SegmentFormatter<F>(
        title: CharSequence
    ) : BaseListFragment.AsyncListItem(title) {

        abstract fun extractSegment(config: AppConfig): F?

        abstract suspend fun formatRange(config: AppConfig, data: F): CharSequence?

        override suspend fun computeSummary(): CharSequence? {
            // Two early exits produce fixed texts instead of a summary: one when no config is
            // loaded and one when the row's section is absent, so formatRange is only ever called
            // with a non-null section.
            val config = ConfigRepository.current()
                ?: return Base64Decryptor.decrypt(byteArrayOf(), 190)
            val target = extractSegment(config)
                ?: return Base64Decryptor.decrypt(byteArrayOf(), 217)
            return formatRange(config, target)
        }
    }

    abstract class TextFormatter(
        title: CharSequence
    ) : SegmentFormatter<RemoteAdConfig>(title) {
        /**
         * Every TextFormatter subclass reads the same adConfig section and overrides only
         * formatRange.
         */
        override fun extractSegment(config: AppConfig): RemoteAdConfig? = config.adConfig
    }

    class TimeStampFormatter : TextFormatter(StringDecoder.decode(byteArrayOf(), 229)) {

        /**
         * Builds one line for a single interval. The status starts as a default text and switches
         * only when count is positive and fewer than count seconds separate now from the fetched
         * timestamp; for example, count 60 with a timestamp 30000 ms away gives 30 < 60, so it
         * switches. abs makes a timestamp in the future count the same way. A count of -1 is shown
         * as a fixed text instead of the number.
         */
        private suspend fun awaitCount(count: Long, label: String): String {
            val single = ForecastRepository.timeMillis().map { timestamp ->
                var status = StringDecoder.decode(byteArrayOf(), 46)
                if (count > 0L) {
                    if (abs(System.currentTimeMillis() - timestamp) / 1000L < count) {
                        status = Base64Decryptor.decrypt(byteArrayOf(), 93)
                    }
                }
                val countText = if (count != -1L) count.toString() else Base64Decryptor.decrypt(byteArrayOf(), 19)
                val builder = TextBuilder.newBuilder(label)
                TextBuilder.appendLabeled(byteArrayOf(), 166, builder, countText)
                TextBuilder.finishLabeled(byteArrayOf(), 8, builder, status)
            }
            // Suspends until the timestamp Single emits; an error from the Single is rethrown here
            // by the rx3 await extension.
            return single.await()
        }

        override suspend fun formatRange(config: AppConfig, data: RemoteAdConfig): CharSequence? {
            // The six intervals are awaited one after another, each fetching its own timestamp,
            // and are then joined in the order launch, show, click, close, refresh, retry.
            val launch = awaitCount(data.launchInterval, Base64Decryptor.decrypt(byteArrayOf(), 183))
            val show = awaitCount(data.showInterval, StringDecoder.decode(byteArrayOf(), 182))
            val click = awaitCount(data.clickInterval, Base64Decryptor.decrypt(byteArrayOf(), 108))
            val close = awaitCount(data.closeInterval, StringDecoder.decode(byteArrayOf(), 110))
            val refresh = awaitCount(data.refreshInterval, StringDecoder.decode(byteArrayOf(), 212))
            val retry = awaitCount(data.retryInterval, StringDecoder.decode(byteArrayOf(), 139))
            val builder = TextBuilder.newBuilder(launch)
            TextBuilder.appendField(byteArrayOf(), 21, builder, show)
            TextBuilder.appendField(byteArrayOf(), 98, builder, click)
            TextBuilder.appendLabeled(byteArrayOf(), 211, builder, close)
            TextBuilder.appendField(byteArrayOf(), 90, builder, refresh)
            return TextBuilder.finishLabeled(byteArrayOf(), 217, builder, retry)
        }
    }

    class ItemFormatter : SegmentFormatter<AdConfig>(Base64Decryptor.decrypt(byteArrayOf(), 137)) {
        override fun extractSegment(config: AppConfig): AdConfig? = config.baiduConfig
        override suspend fun formatRange(config: AppConfig, data: AdConfig): CharSequence? {
            // Concatenates the section's own toString, a label, the isUseNewsAd result and a
            // closing bracket.
            return data.toString() + Base64Decryptor.decrypt(byteArrayOf(), 153) + data.isUseNewsAd() + "]"
        }
    }

    class ReportFormatter : SegmentFormatter<SdkConfig>(StringDecoder.decode(byteArrayOf(), 222)) {
        override fun extractSegment(config: AppConfig): SdkConfig? = config.sdkConfig
        override suspend fun formatRange(config: AppConfig, data: SdkConfig): CharSequence? {
            // Each tab may be null; StringBuilder.append of a null value writes the text "null",
            // so a missing tab still leaves its slot in the output.
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 48))
                .append(data.tab1?.type)
                .append(StringDecoder.decode(byteArrayOf(), 96))
                .append(data.tab2?.type)
                .append(StringDecoder.decode(byteArrayOf(), 148))
                .append(data.tab3?.type)
                .append(StringDecoder.decode(byteArrayOf(), 167))
            return TextBuilder.finishWithChar(builder, data.tab4?.type, '}')
        }
    }

    class ListSizeFormatter : SegmentFormatter<ItemGroup>(Base64Decryptor.decrypt(byteArrayOf(), 194)) {
        override fun extractSegment(config: AppConfig): ItemGroup? = config.itemGroup
        override suspend fun formatRange(config: AppConfig, data: ItemGroup): CharSequence? {
            // A null task list is reported as a count of 0, so this row never fails on a missing
            // list.
            val taskSize = data.taskList?.size ?: 0
            val builder = StringBuilder()
            return TextBuilder.finishCount(byteArrayOf(), 138, builder, taskSize)
        }
    }

    class BracesFormatter : SegmentFormatter<RemoteConfig>(StringDecoder.decode(byteArrayOf(), 51)) {
        override fun extractSegment(config: AppConfig): RemoteConfig? = config.remoteConfig
        override suspend fun formatRange(config: AppConfig, data: RemoteConfig): CharSequence? {
            // The whole section is rendered through its own toString and wrapped in braces.
            return "{" + data + "}"
        }
    }

    class RangeFormatter : TextFormatter(Base64Decryptor.decrypt(byteArrayOf(), 176)) {
        override suspend fun formatRange(config: AppConfig, data: RemoteAdConfig): CharSequence? {
            val txt = data.txt
            val txt1 = data.txt1
            val builder = StringBuilder()
            TextBuilder.appendField(byteArrayOf(), 155, builder, txt)
            TextBuilder.appendField(byteArrayOf(), 141, builder, txt1)
            // txt2 is appended directly, so a null value appears as "null" in the row.
            return builder
                .append(Base64Decryptor.decrypt(byteArrayOf(), 9))
                .append(data.txt2)
                .toString()
        }
    }

    class AmountFormatter : TextFormatter(Base64Decryptor.decrypt(byteArrayOf(), 84)) {
        override suspend fun formatRange(config: AppConfig, data: RemoteAdConfig): CharSequence? {
            val extraC = data.extraC
            // The stored amount is awaited before the text is built, so this row waits on the
            // cache read.
            val changeAmount = KvCache.rxCache.getInt(KeyTable.amountKey).await()
            val txt3 = data.txt3
            val txt = data.txt
            val txt1 = data.txt1
            val txt9 = data.txt9
            val coinSlots = data.coinSlots
            // A null coinSlots list is passed on as null rather than going through formatItems.
            val coinSlotsFormatted = if (coinSlots != null) formatItems(coinSlots) else null
            val builder = StringBuilder()
            builder.append(StringDecoder.decode(byteArrayOf(), 54))
            builder.append(data.txt4)
            TextBuilder.appendField(byteArrayOf(), 173, builder, txt3)
            TextBuilder.appendLabeled(byteArrayOf(), 86, builder, coinSlotsFormatted)
            builder.append(StringDecoder.decode(byteArrayOf(), 245))
            builder.append(changeAmount)
            builder.append('(')
            builder.append(extraC)
            TextBuilder.appendField(byteArrayOf(), 88, builder, txt)
            TextBuilder.appendField(byteArrayOf(), 47, builder, txt9)
            return TextBuilder.finishField(byteArrayOf(), 138, builder, txt1)
        }
    }

    class ListCountFormatter : SegmentFormatter<List<NoticeMessage>?>(Base64Decryptor.decrypt(byteArrayOf(), 241)) {
        override fun extractSegment(config: AppConfig): List<NoticeMessage>? = config.noticeMessages
        override suspend fun formatRange(config: AppConfig, data: List<NoticeMessage>?): CharSequence? {
            // Null and empty lists both yield the same fixed text before any counting.
            if (data.isNullOrEmpty()) return StringDecoder.decode(byteArrayOf(), 130)
            // Counts messages per msgType; for types a, b, a the map ends as a=2 and b=1. ArrayMap
            // orders its entries by key hash, so the output order need not match the order the
            // types first appear.
            val typeCounts = ArrayMap<String, Int>(4)
            for (item in data) {
                typeCounts[item.msgType] = (typeCounts[item.msgType] ?: 0) + 1
            }
            val typeCountsStr = StringBuilder().run {
                for ((type, count) in typeCounts) {
                    // The separator goes in only when text already exists, so it falls between
                    // entries and never before the first one.
                    if (length > 0) append(StringDecoder.decode(byteArrayOf(), 174))
                    append(type).append(Base64Decryptor.decrypt(byteArrayOf(), 43)).append(count)
                }
                this
            }
            // The result shows the total message count, then the per-type breakdown, closed with a
            // brace.
            return Base64Decryptor.decrypt(byteArrayOf(), 172) + data.size +
                    Base64Decryptor.decrypt(byteArrayOf(), 25) + typeCountsStr + "}"
        }
    }

    class NestedFormatter : TextFormatter(StringDecoder.decode(byteArrayOf(), 14)) {
        override suspend fun formatRange(config: AppConfig, data: RemoteAdConfig): CharSequence? {
            val listSlots = data.listSlots
            // As in the other slot rows, a null list stays null instead of being formatted.
            val sourceId = if (listSlots != null) formatItems(listSlots) else null
            val adType = data.txt55
            // The change value is read without a default, while the switch value falls back to 0.
            val nestChange = KvCache.rxCache.getInt(KeyTable.nestedKey).await()
            val nestSwitch = KvCache.rxCache.getInt(KeyTable.nestedSwitchKey, 0).await()
            val builder = StringBuilder()
            builder.append(Base64Decryptor.decrypt(byteArrayOf(), 10))
            builder.append(data.txt5)
            builder.append(Base64Decryptor.decrypt(byteArrayOf(), 66))
            builder.append(data.extraD)
            TextBuilder.appendLabeled(byteArrayOf(), 182, builder, sourceId)
            TextBuilder.appendLabeled(byteArrayOf(), 186, builder, adType)
            builder.append(StringDecoder.decode(byteArrayOf(), 34))
                .append(nestSwitch)
                .append(Base64Decryptor.decrypt(byteArrayOf(), 162))
                .append(nestChange)
            // The switch value and the change value are appended in that order before the builder
            // is finished.
            return TextBuilder.finishDecoded(byteArrayOf(), 76, builder)
        }
    }

    class SummaryFormatter : TextFormatter(StringDecoder.decode(byteArrayOf(), 107)) {
        override suspend fun formatRange(config: AppConfig, data: RemoteAdConfig): CharSequence? {
            val summarySlots = data.summarySlots
            // A null summarySlots list stays null instead of going through formatItems.
            val summarySlotsStr = if (summarySlots != null) formatItems(summarySlots) else null
            // The change value is awaited before the text is built.
            val summaryChange = KvCache.rxCache.getInt(KeyTable.summaryKey).await()
            val builder = StringBuilder()
            builder.append(Base64Decryptor.decrypt(byteArrayOf(), 27))
            builder.append(data.extraF)
            TextBuilder.appendField(byteArrayOf(), 31, builder, summarySlotsStr)
            builder.append(Base64Decryptor.decrypt(byteArrayOf(), 11)).append(summaryChange)
            return TextBuilder.finishDecoded(byteArrayOf(), 53, builder)
        }
    }

    class TitleFormatter : TextFormatter(Base64Decryptor.decrypt(byteArrayOf(), 81)) {
        override suspend fun formatRange(config: AppConfig, data: RemoteAdConfig): CharSequence? {
            val bannerSlots = data.bannerSlots
            val bannerSlotsStr = if (bannerSlots != null) formatItems(bannerSlots) else null
            // String concatenation writes a null txt6 or a null slot text as "null".
            return Base64Decryptor.decrypt(byteArrayOf(), 10) + data.txt6 +
                    Base64Decryptor.decrypt(byteArrayOf(), 239) + bannerSlotsStr + '}'
        }
    }

    class ExtraFormatter : TextFormatter(Base64Decryptor.decrypt(byteArrayOf(), 52)) {
        override suspend fun formatRange(config: AppConfig, data: RemoteAdConfig): CharSequence? {
            // This row reads wkConfig from the whole config rather than from the ad section it
            // receives. When wkConfig is null, both appended values print as "null".
            val content = config.wkConfig
            val pakList = content?.wkPakList
            // The identity transform joins the package names with joinToString's default ", "
            // separator.
            val pakListStr = if (pakList != null) pakList.joinToString(transform = { it }) else null
            return StringBuilder()
                .append(Base64Decryptor.decrypt(byteArrayOf(), 82))
                .append(content?.disableApp)
                .append(StringDecoder.decode(byteArrayOf(), 109))
                .append(pakListStr)
                .append(']')
                .toString()
        }
    }

    class DetailFormatter : TextFormatter(Base64Decryptor.decrypt(byteArrayOf(), 211)) {
        override suspend fun formatRange(config: AppConfig, data: RemoteAdConfig): CharSequence? {
            val detailSlots = data.detailSlots
            // A null detailSlots list stays null instead of going through formatItems.
            val detailSlotsStr = if (detailSlots != null) formatItems(detailSlots) else null
            // The change value is awaited before the text is built.
            val detailChange = KvCache.rxCache.getInt(KeyTable.detailKey).await()
            val txt7 = data.txt7
            val builder = StringBuilder()
            builder.append(StringDecoder.decode(byteArrayOf(), 186))
            builder.append(data.txt8)
            TextBuilder.appendLabeled(byteArrayOf(), 6, builder, detailSlotsStr)
            builder.append(Base64Decryptor.decrypt(byteArrayOf(), 32))
                .append(detailChange)
                .append('(')
                .append(txt7)
            // The change value is followed by "(" and txt7 before the builder is finished.
            return TextBuilder.finishDecoded(byteArrayOf(), 114, builder)
        }
    }

    class IdFormatter : TextFormatter(Base64Decryptor.decrypt(byteArrayOf(), 255)) {
        override suspend fun formatRange(config: AppConfig, data: RemoteAdConfig): CharSequence? {
            val extraB = data.extraB
            // The change value is awaited before the text is built.
            val idChange = KvCache.rxCache.getInt(KeyTable.idKey).await()
            val highSlots = data.highSlots
            val highSlotsStr = if (highSlots != null) formatItems(highSlots) else null
            val builder = StringBuilder()
            TextBuilder.appendField(byteArrayOf(), 17, builder, highSlotsStr)
            // Unlike the rows that pass their builder to a finishing helper, this one writes its
            // own closing parenthesis.
            return builder
                .append(Base64Decryptor.decrypt(byteArrayOf(), 60))
                .append(idChange)
                .append('(')
                .append(extraB)
                .append(')')
                .toString()
        }
    }

    /**
     * Depends on binding, so it is only valid after createBinding.
     */
    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding = ListBinding.inflate(inflater, container, false).also { binding = it }

    // Looks the view up once and keeps it until the view is destroyed.
    fun findCachedView(id: Int): View? {
        val cache = cachedViews
        var view = cache[id]
        if (view == null) {
            // With no root view nothing is cached and null is returned, so a later call can try
            // again.
            val root = getView() ?: return null
            view = root.findViewById(id)
            // Ids that are not found are not cached, so each miss repeats the findViewById lookup.
            if (view != null) {
                cache[id] = view
            }
        }
        return view
    }

    fun clearCachedViews() {
        cachedViews.clear()
    }

    companion object {
        @JvmStatic
        private fun formatItems(items: List<RemoteAdConfig.AdPlacement>?): String? {
            // A null list yields a fixed text and an empty list yields an empty string. Any other
            // list joins each placement's toString with ", ".
            if (items == null) return StringDecoder.decode(byteArrayOf(), 139)
            if (items.isEmpty()) return ""
            return items.joinToString(transform = { it.toString() })
        }

        @JvmStatic
        fun newInstance(): SummaryFragment {
            // Gives the fragment an empty argument Bundle so arguments is never null after
            // creation.
            return SummaryFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
