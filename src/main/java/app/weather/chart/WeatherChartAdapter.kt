/*
 * Binds each WeatherItem into a DetailContentBinding row made of texts, two icons and two point
 * charts, with primaryAvatar drawing topValue and secondaryAvatar drawing bottomValue. convert
 * picks a color and typeface scheme from item.weatherText and the adapter's type, then fills the
 * texts, restyles dateText by item.date, sets the icons, and last links each chart point to its
 * neighbours' values in data. The four range fields are shared by every row, and setRange replaces
 * them only as a validated group. The three color helpers each write a fixed set of TextViews, so
 * the order they are called in decides which colors remain.
 */
package app.weather.chart

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper as TextBuilder
import app.log2.Log2
import app.databinding.layouts.DetailContentBinding
import app.ui.binding.list.adapter.BaseChartAdapter
import common.view.text.TextColorHelper
import common.view.text.TextColorHelper as ViewUtils
import app.weather.icons.setIconFromCondition
import app.weather.icons.textOrDefault
import app.weather.model2.WeatherItem
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.veldedex.weather.R
import com.qds.h.StringDecoder
import me.jessyan.autosize.AutoSize

/**
 * type only matters in the first weatherText branch: 1 applies the highlight colors, 2 applies
 * highlight then detail, and any other value leaves the text colors unchanged.
 */
class WeatherChartAdapter(
    val activity: Activity,
    layoutRes: Int,
    var type: Int
) : BaseChartAdapter<WeatherItem, BaseDataBindingHolder<DetailContentBinding>>(layoutRes) {

    /**
     * Vertical scale of the top chart, read on every bind; 45 and -20 stay until setRange accepts
     * a new range, and rows already bound keep the old scale because setRange does not rebind
     * anything.
     */
    var topMax:   Int = 45
    var topMin:   Int = -20
    /**
     * Same role for the bottom chart, with the same defaults and the same update rule as the top
     * pair.
     */
    var bottomMax:Int = 45
    var bottomMin:Int = -20

    @SuppressLint("ResourceAsColor")
    override fun convert(
        holder: BaseDataBindingHolder<DetailContentBinding>,
        item: WeatherItem
    ) {
        var pointStyle = TextStyle()

        // The first branch leaves text colors alone when type is neither 1 nor 2, so a reused
        // holder could otherwise keep colors from an earlier item.
        holder.setIsRecyclable(false)
        // Reapplies the AutoSize density adaptation to the activity on every bind, before any
        // views are styled.
        AutoSize.autoConvertDensityOfGlobal(activity)
        // Without a binding nothing in the row is touched, including the charts.
        val b = holder.dataBinding ?: return

        // Matching is exact string equality against the decoded values; any weatherText that
        // matches neither goes to the else branch.
        when (item.weatherText) {
            StringDecoder.decodeString(byteArrayOf(),37) -> {
                b.divider.visibility = View.VISIBLE
                pointStyle = TextStyle(21, StringDecoder.decodeString(byteArrayOf(),221), Typeface.DEFAULT_BOLD)
                b.footerText.setTypeface(Typeface.DEFAULT_BOLD)
                // For type 2, the detail pass overwrites the seven views both helpers share, so
                // only nameText keeps its highlight color.
                when (type) {
                    1 -> { setHighlightTextColors(b) }
                    2 -> {
                        setHighlightTextColors(b)
                        setDetailTextColors(b)
                    }
                }
                TextColorHelper.setBackgroundRes(b.divider, R.drawable.tb7)
            }
            // Sets every text color here directly from parsed strings, so the result does not
            // depend on type.
            Base64Decryptor.decodeString(byteArrayOf(),80) -> {
                b.footerText.setTypeface(Typeface.DEFAULT)
                TextColorHelper.setBackgroundRes(b.infoContainer,0)
                b.divider.visibility = View.VISIBLE
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // which would abort the whole bind.
                b.footerText.setTextColor(Color.parseColor(Base64Decryptor.decodeString(byteArrayOf(),48)))
                b.timeText.setTextColor(Color.parseColor(Base64Decryptor.decodeString(byteArrayOf(),155)))
                b.descriptionText.setTextColor(Color.parseColor(StringDecoder.decodeString(byteArrayOf(),96)))
                b.valueText.setTextColor(Color.parseColor(StringDecoder.decodeString(byteArrayOf(),141)))
                b.unitText.setTextColor(Color.parseColor(StringDecoder.decodeString(byteArrayOf(),121)))
                b.statusText.setTextColor(Color.parseColor(StringDecoder.decodeString(byteArrayOf(),120)))
                b.dateText.setTextColor(Color.parseColor(Base64Decryptor.decodeString(byteArrayOf(),40)))
                b.nameText.setTextColor(Color.parseColor(StringDecoder.decodeString(byteArrayOf(),17)))
                pointStyle = TextStyle(21, Base64Decryptor.decodeString(byteArrayOf(),94), Typeface.DEFAULT)
                TextColorHelper.setBackgroundRes(b.divider, R.drawable.aav)
            }
            else -> {
                b.footerText.setTypeface(Typeface.DEFAULT)
                pointStyle = TextStyle(21, StringDecoder.decodeString(byteArrayOf(),5), Typeface.DEFAULT)
                TextColorHelper.setBackgroundRes(b.infoContainer,0)
                b.divider.visibility = View.VISIBLE
                // setDefaultTextColors runs last and writes every view setDetailTextColors wrote,
                // so the default colors are the ones that remain.
                setDetailTextColors(b)
                setDefaultTextColors(b)
                TextColorHelper.setBackgroundRes(b.divider, R.drawable.m0k)
            }
        }

        // Texts are filled only after styling; valueText shows topText and unitText shows
        // bottomText.
        b.timeText.text = item.time
        b.footerText.text = item.weatherText
        b.descriptionText.text = item.description
        b.valueText.text = item.topText.toString()
        b.unitText.text = item.bottomText.toString()
        // Two lines: the label passed through textOrDefault, then the raw statusValue.
        b.statusText.text = "${item.statusLabel.textOrDefault()}\n${item.statusValue}"
        b.dateText.text = item.date
        // Each case sets a dateText color, so the dateText color picked in the weatherText branch
        // is always replaced here.
        when (item.date) {
            StringDecoder.decodeString(byteArrayOf(),128) -> {
                b.dateText.setBackgroundResource(R.drawable.ijh)
                ViewUtils.setTextColorRes(b.dateText, R.color.t9_)
            }
            Base64Decryptor.decodeString(byteArrayOf(),117) -> {
                b.dateText.setBackgroundResource(R.drawable.tjz)
                ViewUtils.setTextColorRes(b.dateText, R.color.xu4)
            }
            else -> {
                b.dateText.setBackgroundResource(R.drawable.lfe)
                ViewUtils.setTextColorRes(b.dateText, R.color.hql)
            }
        }
        // The same item drives both images; only the boolean argument differs.
        setIconFromCondition(b.badgeImage, item, true)
        setIconFromCondition(b.heroImage, item, false)
        // Top is bound before bottom, and both index data by the holder's adapterPosition.
        bindTopChart(holder, b, item)
        bindBottomChart(holder, b, item)
    }

    override fun createBaseViewHolder(v: View): BaseDataBindingHolder<DetailContentBinding> {
        return BaseDataBindingHolder(v)
    }

    // Only applies the ranges when both are non-empty and not inverted; otherwise logs and keeps the old ones
    fun setRange(tMax:Int, tMin:Int, bMax:Int, bMin:Int){
        // Example: setRange(30, 30, 40, 10) fails because tMin equals tMax, logs, and returns
        // before the bottom pair is checked, so neither pair changes.
        if (tMin==Int.MAX_VALUE ||tMax==Int.MIN_VALUE||tMin==tMax|| tMin > tMax) {
            val builder = StringBuilder()
            TextBuilder.appendKeyAndValue(byteArrayOf(), 35, builder, tMin)
            Log2.alert(builder.append(StringDecoder.decodeString(byteArrayOf(),209)).append(tMin).toString())
            return
        }
        // Reached only with a valid top pair, yet a failure here also returns before that top pair
        // is stored.
        if (bMin==Int.MAX_VALUE ||bMax==Int.MIN_VALUE||bMin==bMax|| bMin > bMax) {
            val builder = StringBuilder()
            TextBuilder.appendLabelAndValue(byteArrayOf(), 112, builder, bMin)
            Log2.alert(builder.append(Base64Decryptor.decodeString(byteArrayOf(),227)).append(bMax).toString())
            return
        }
        // All four fields are written together, so a partial update cannot happen.
        topMax = tMax; topMin = tMin
        bottomMax = bMax; bottomMin = bMin
    }

    /**
     * Point-label settings; text is handed to setPointTextColor, and convert builds each instance
     * with size 21 instead of the default 8.
     */
    data class TextStyle(
        var textSize: Int = 8,
        var text: String = StringDecoder.decodeString(byteArrayOf(),217),
        var typeface: Typeface = Typeface.DEFAULT
    )

    /**
     * For row i, the point shows data[i].topValue, the left line comes from data[i-1] and the
     * right line goes to data[i+1]. Example with 5 items: row 0 has no left line, and row 4 reads
     * data[3] and has no right line. A single item draws neither line.
     */
    private fun bindTopChart(
        holder: BaseDataBindingHolder<DetailContentBinding>,
        b: DetailContentBinding,
        item: WeatherItem
    ) {
        // 顶部
        val topData = data
        b.primaryAvatar.apply {
            // The scale is set before any values are handed to the view.
            setMaxValue(topMax); setMinValue(topMin)
            if (holder.adapterPosition == 0) {
                setDrawLeftLine(false)
            } else {
                setDrawLeftLine(true)
                Log2.alert(StringDecoder.decodeString(byteArrayOf(),225) + topMax + StringDecoder.decodeString(byteArrayOf(),130) + topMin + StringDecoder.decodeString(byteArrayOf(),192) + topData[holder.adapterPosition - 1].topValue)
                setlastValue(topData[holder.adapterPosition - 1].topValue)
            }
        }
        Log2.alert(StringDecoder.decodeString(byteArrayOf(),112) + topMax + StringDecoder.decodeString(byteArrayOf(),169) + topMin + StringDecoder.decodeString(byteArrayOf(),22) + topData[holder.adapterPosition].topValue)
        b.primaryAvatar.setCurrentValue(topData[holder.adapterPosition].topValue)

        b.primaryAvatar.apply {
            // The right-neighbour check comes before reading index position+1, which keeps the
            // last row from reading past the end of data.
            if (holder.adapterPosition == topData.size - 1) {
                setDrawRightLine(false)
            } else {
                setDrawRightLine(true)
                Log2.alert(Base64Decryptor.decodeString(byteArrayOf(),124) + topMax + Base64Decryptor.decodeString(byteArrayOf(),85) + topMin + StringDecoder.decodeString(byteArrayOf(),221) + topData[holder.adapterPosition].topValue)
                setNextValue(topData[holder.adapterPosition + 1].topValue)
            }
        }
        b.primaryAvatar.setPointText(item.topText.toString())
    }

    private fun bindPointStyle(b: DetailContentBinding, style: TextStyle) {
        listOf(b.primaryAvatar, b.secondaryAvatar).forEach {
            it.setPointTextSize(style.textSize)
            it.setPointTextColor(style.text)
            it.setPointTextStyle(style.typeface)
        }
    }

    private fun bindBottomChart(
        holder: BaseDataBindingHolder<DetailContentBinding>,
        b: DetailContentBinding,
        item: WeatherItem
    ) {
        // Despite the local name, only bottomValue fields are read in this method. The neighbour
        // logic mirrors bindTopChart but uses bottomMax and bottomMin.
        val topData = data
        b.secondaryAvatar.apply {
            setMaxValue(bottomMax); setMinValue(bottomMin)
            if (holder.adapterPosition == 0) {
                setDrawLeftLine(false)
            } else {
                setDrawLeftLine(true)
                Log2.alert(StringDecoder.decodeString(byteArrayOf(),117) + bottomMax + Base64Decryptor.decodeString(byteArrayOf(),65) + bottomMin + StringDecoder.decodeString(byteArrayOf(),51) + topData[holder.adapterPosition - 1].bottomValue)
                setlastValue(topData[holder.adapterPosition - 1].bottomValue)
            }
        }
        Log2.alert(Base64Decryptor.decodeString(byteArrayOf(),176) + bottomMax + Base64Decryptor.decodeString(byteArrayOf(),164) + bottomMin + StringDecoder.decodeString(byteArrayOf(),14) + topData[holder.adapterPosition].bottomValue)
        b.secondaryAvatar.setCurrentValue(topData[holder.adapterPosition].bottomValue)
        b.secondaryAvatar.apply {
            // Same bound as the top chart: the last row skips data[position+1].
            if (holder.adapterPosition == topData.size - 1) {
                setDrawRightLine(false)
            } else {
                setDrawRightLine(true)
                Log2.alert(StringDecoder.decodeString(byteArrayOf(),217) + bottomMax + StringDecoder.decodeString(byteArrayOf(),206) + bottomMin + StringDecoder.decodeString(byteArrayOf(),134) + topData[holder.adapterPosition + 1].bottomValue)
                setNextValue(topData[holder.adapterPosition + 1].bottomValue)
            }
        }
        b.secondaryAvatar.setPointText(item.bottomText.toString())
    }

    /**
     * Uses the color resource y0a for six views and parsed strings for timeText and statusText.
     */
    private fun setDefaultTextColors(b: DetailContentBinding) {
        ViewUtils.setTextColorRes(b.footerText, R.color.y0a)
        b.timeText.setTextColor(Color.parseColor(Base64Decryptor.decodeString(byteArrayOf(),109)))
        ViewUtils.setTextColorRes(b.descriptionText, R.color.y0a)
        ViewUtils.setTextColorRes(b.valueText, R.color.y0a)
        ViewUtils.setTextColorRes(b.unitText, R.color.y0a)
        ViewUtils.setTextColorRes(b.nameText, R.color.y0a)
        b.statusText.setTextColor(Color.parseColor(StringDecoder.decodeString(byteArrayOf(),1)))
        ViewUtils.setTextColorRes(b.dateText, R.color.y0a)
    }

    /**
     * Writes seven views and never touches nameText, so nameText keeps whatever color it had
     * before.
     */
    private fun setDetailTextColors(b: DetailContentBinding) {
        TextColorHelper.setTextColor(b.footerText, Color.parseColor(Base64Decryptor.decodeString(byteArrayOf(),73)))
        b.timeText.setTextColor(Color.parseColor(StringDecoder.decodeString(byteArrayOf(),137)))
        TextColorHelper.setTextColor(b.descriptionText, Color.parseColor(StringDecoder.decodeString(byteArrayOf(),102)))
        TextColorHelper.setTextColor(b.valueText, Color.parseColor(Base64Decryptor.decodeString(byteArrayOf(),61)))
        TextColorHelper.setTextColor(b.unitText, Color.parseColor(StringDecoder.decodeString(byteArrayOf(),136)))
        b.statusText.setTextColor(Color.parseColor(Base64Decryptor.decodeString(byteArrayOf(),251)))
        TextColorHelper.setTextColor(b.dateText, Color.parseColor(Base64Decryptor.decodeString(byteArrayOf(),163)))
    }

    /**
     * The only helper that sets all eight text views, nameText included, each from a parsed
     * string.
     */
    private fun setHighlightTextColors(b: DetailContentBinding) {
        b.footerText.setTextColor(Color.parseColor(StringDecoder.decodeString(byteArrayOf(),129)))
        b.timeText.setTextColor(Color.parseColor(Base64Decryptor.decodeString(byteArrayOf(),29)))
        b.descriptionText.setTextColor(Color.parseColor(Base64Decryptor.decodeString(byteArrayOf(),116)))
        b.valueText.setTextColor(Color.parseColor(Base64Decryptor.decodeString(byteArrayOf(),158)))
        b.unitText.setTextColor(Color.parseColor(StringDecoder.decodeString(byteArrayOf(),112)))
        b.statusText.setTextColor(Color.parseColor(StringDecoder.decodeString(byteArrayOf(),113)))
        b.dateText.setTextColor(Color.parseColor(StringDecoder.decodeString(byteArrayOf(),125)))
        b.nameText.setTextColor(Color.parseColor(StringDecoder.decodeString(byteArrayOf(),52)))
    }
}
