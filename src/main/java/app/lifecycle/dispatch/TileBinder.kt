/*
 * Sets up multitype list delegates and small view helpers for news and tile lists. bindActions
 * registers one menu-entry delegate and four page-loader delegates, and all five share one
 * TileActionHandler. bindClickHandlers registers five news-item delegates. Each linker maps an
 * item to a class listed in its own to() call.
 */
package app.lifecycle.dispatch

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.DefaultNativeModelRender
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import ad.render.view.AdViewHolder
import app.ad.template.view.AdTemplateBannerView
import app.ad.template.view.AdTemplateCompactView
import app.ad.template.view.AdTemplateView
import app.auth.model.NewsItem
import app.auth.model.NewsTab
import com.drakeet.multitype.ItemViewDelegate as AdDislikeListener
import com.drakeet.multitype.MultiTypeAdapter as AdapterRegistry
import app.binding2.AbstractPageLoader
import app.common.util.DimensionUtils
import ads.cpu.feed.MenuEntry as ActionItem
import app.navigation2.ReaderConfig
import app.ui.fontscale.FontScaleTextView2
import app.ui.list.adapter.HourlyAdapter
import app.weather.cards.CardAdapter
import app.weather.cards.DetailAdapter
import app.weather.cards.ForecastAdapter
import app.weather.cards.SourceCardAdapter
import com.veldedex.weather.R
import com.qds.h.StringDecoder
import kotlin.reflect.KClass

/** Registers list item delegates and builds list-related views. */
object TileBinder {
    @JvmField
    val TAG = StringDecoder.decodeString(byteArrayOf(), 143)

    fun bindActions(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        registry: AdapterRegistry,
        moduleKey: String
    ) {
        // One handler is created per call and handed to every delegate registered below.
        val actionHandler = TileActionHandler(moduleKey, activity)

        registry.register(
            ActionItem::class,
            app.ui.list.adapter.ForecastAdapter(owner, actionHandler)
        )

        registry.register(AbstractPageLoader::class)
            .to(
                ForecastAdapter(actionHandler),
                DetailAdapter(actionHandler),
                CardAdapter(actionHandler),
                SourceCardAdapter(actionHandler)
            )
            .withKotlinClassLinker { position, page ->
                when {
                    // Loaders with item type 4 always get the source card whatever their position.
                    // All other loaders rotate by position through kindClassFor.
                    page.loader.itemType == 4 -> SourceCardAdapter::class
                    else -> kindClassFor(position)
                }
            }
    }

    fun moveDefaultToFront(items: List<NewsItem>): List<NewsItem> {
        val list = items.toMutableList()
        val defaultType = ReaderConfig.defaultChannel().defaultType
        // Only the first item whose type equals the default channel's type is picked. With no
        // match, index falls back to 0 and item is null, so nothing moves.
        val match = list.withIndex().firstOrNull { it.value.type == defaultType }
        val index = match?.index ?: 0
        val item = match?.value
        if (item != null && index > 0) {
            // This is a swap, not a shift: types [1, 5, 2] with default 2 become [2, 5, 1]. The
            // caller's list is untouched because the function works on a mutable copy.
            list[index] = list[0]
            list[0] = item
        }
        return list
    }

    fun createLabel(context: Context, tab: NewsTab): TextView {
        val label = FontScaleTextView2(context)
        label.text = tab.text
        label.setBaseTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        label.setTextColor(ContextCompat.getColorStateList(context, R.color.vy_))
        return label
    }

    fun bindClickHandlers(activity: FragmentActivity, registry: AdapterRegistry) {
        registry.register(NewsItem::class)
            .to(
                app.ui.list.adapter.CardAdapter2(),
                app.ui.list.adapter.CardAdapter(),
                HourlyAdapter(),
                app.ui.list.adapter.ForecastAdapter2(),
                app.ui.list.adapter.LabelAdapter()
            )
            .withKotlinClassLinker { position, item ->
                when (item.type) {
                    3 -> HourlyAdapter::class
                    4 -> app.ui.list.adapter.ForecastAdapter2::class
                    else -> {
                        val size = item.imgList?.size ?: 0
                        when {
                            size >= 3 -> app.ui.list.adapter.CardAdapter::class
                            size > 0 -> app.ui.list.adapter.CardAdapter2::class
                            else -> app.ui.list.adapter.LabelAdapter::class
                        }
                    }
                }
            }
    }

    fun createNativeRender(position: Int): AdViewHolder {
        val verticalPadding = DimensionUtils.dpToPx(5f)
        val horizontalPadding = DimensionUtils.dpToPx(10f)
        // Padding is 10 dp left and right and 5 dp top and bottom, converted to pixels first.
        return DefaultNativeModelRender(
            Rect(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
        )
    }

    fun randomTile(position: Int): AdViewHolder {
        // Each template has an equal chance, and a roll of 0 maps to AdTemplateView.
        return when ((0..2).random()) {
            1 -> AdTemplateCompactView()
            2 -> AdTemplateBannerView()
            else -> AdTemplateView()
        }
    }

    fun kindClassFor(position: Int): KClass<out AdDislikeListener<AbstractPageLoader, *>> {
        // Positions cycle Forecast, Detail, Card: 0 and 3 give ForecastAdapter, 1 gives
        // DetailAdapter and 5 gives CardAdapter. Negative positions leave a non-positive remainder
        // and land on ForecastAdapter.
        return when (position % 3) {
            1 -> DetailAdapter::class
            2 -> CardAdapter::class
            else -> ForecastAdapter::class
        }
    }
}
