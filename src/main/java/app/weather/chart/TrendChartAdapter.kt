/*
 * Binds one WeatherInfo per row of a temperature trend list and styles the row by where it sits
 * relative to selectedPosition. convert sets each row's background, typefaces, caption and
 * colours, then fills the icon, temperature and wind text and passes to bindChart. bindChart gives
 * the row's chart the previous, current and next temperatures from data, so adjacent rows draw
 * connecting segments against the bounds in bottomMax and bottomMin. setRange replaces those
 * bounds, and bindChart reads them at bind time. LabelStyle bundles point text size, colour and
 * typeface.
 */
package app.weather.chart

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.veldedex.weather.R
import com.qds.h.StringDecoder
import me.jessyan.autosize.AutoSize
import app.databinding.layouts.HeaderInfoBinding
import app.ui.binding.list.adapter.BaseChartAdapter
import common.view.text.TextColorHelper
import common.view.text.TextColorHelper as ViewUtils
import app.weather.icons.setWeatherIconLogged
import app.weather.model2.WeatherInfo
import app.weather.model2.WeatherTimeUtils
import app.log2.Log2
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor

class TrendChartAdapter(
    val activity: Activity,
    layoutResId: Int,
    val selectedPosition: Int
) : BaseChartAdapter<WeatherInfo, BaseDataBindingHolder<HeaderInfoBinding>>(layoutResId) {

    /**
     * Defaults of 45 and -20 hold until setRange accepts a range; bindChart reads only the bottom
     * pair, while the top pair is just stored.
     */
    var topMax = 45
    var topMin = -20
    var bottomMax = 45
    var bottomMin = -20


    override fun createBaseViewHolder(view: View): BaseDataBindingHolder<HeaderInfoBinding> = BaseDataBindingHolder(view)

 @SuppressLint("ResourceAsColor")
    override fun convert(holder: BaseDataBindingHolder<HeaderInfoBinding>, item: WeatherInfo) {
     var labelStyle = LabelStyle()

        // A non-recyclable holder is never reused for another position, so styles set in one
        // branch below cannot carry over to a different row.
        holder.setIsRecyclable(false)

        // Re-applies AutoSize's global density conversion for the activity on every bind, before
        // any view in the row is styled.
        AutoSize.autoConvertDensityOfGlobal(activity)
        holder.dataBinding?.apply {

            // With selectedPosition 3, row 3 gets the highlight background and all-bold text, rows
            // 4 and up take the next branch, and rows 0 to 2 take the final one.
            if (selectedPosition == holder.adapterPosition) {
                ViewUtils.setBackgroundRes(infoRow, R.drawable.xy7)
                headlineText.typeface = Typeface.DEFAULT_BOLD
                captionText.typeface = Typeface.DEFAULT_BOLD
                footnoteText.typeface = Typeface.DEFAULT_BOLD
                captionText.text = Base64Decryptor.decodeString(byteArrayOf(), 246)
                TextColorHelper.setColorRes(captionText, R.color.j7l)
                TextColorHelper.setColorRes(headlineText, R.color.j7l)
                TextColorHelper.setColorRes(footnoteText, R.color.j7l)
                labelStyle = LabelStyle(20, StringDecoder.decode(byteArrayOf(), 109), Typeface.DEFAULT_BOLD)
            } else if (selectedPosition < holder.adapterPosition) {
                headlineText.typeface = Typeface.DEFAULT_BOLD
                captionText.typeface = Typeface.DEFAULT
                 // When observedAt is null the caption is left unchanged, so it shows whatever
                 // text the layout started with.
                 item.observedAt?.let {
                     captionText.text = WeatherTimeUtils.dateNumberText(it) + StringDecoder.decode(byteArrayOf(), 122)
                  }
                // Color.parseColor throws IllegalArgumentException if the string is not a colour
                // it can parse, so each colour constant must stay in a valid format.
                captionText.setTextColor(Color.parseColor(Base64Decryptor.decodeString(byteArrayOf(), 209)))
                headlineText.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 217)))
                footnoteText.setTextColor(Color.parseColor(Base64Decryptor.decodeString(byteArrayOf(), 8)))
                ViewUtils.setBackgroundRes(infoRow, R.drawable.qkx)
                labelStyle = LabelStyle(20, StringDecoder.decode(byteArrayOf(), 136), Typeface.DEFAULT)
            } else {
                captionText.typeface = Typeface.DEFAULT
                headlineText.typeface = Typeface.DEFAULT_BOLD
                ViewUtils.setBackgroundRes(infoRow, R.drawable.qkx)
                 item.observedAt?.let {
                    captionText.text = WeatherTimeUtils.dateNumberText(it) + Base64Decryptor.decodeString(byteArrayOf(), 214)
                  }
                captionText.setTextColor(Color.parseColor(Base64Decryptor.decodeString(byteArrayOf(), 89)))
                headlineText.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 151)))
                footnoteText.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 11)))
                labelStyle = LabelStyle(20, Base64Decryptor.decodeString(byteArrayOf(), 113), Typeface.DEFAULT)
            }


    logoImage.setWeatherIconLogged(item)


            // Temperature is shown in its plain string form with no unit added here, the same text
            // bindChart later uses as the point label.
            headlineText.text = "${item.temperature}"

            footnoteText.text = item.windName

            bindChart(holder, this, item)
        }
    }

    /**
     * 将点文本样式应用到趋势图
     */
    private fun applyLabelStyle(binding: HeaderInfoBinding, labelStyle: LabelStyle) {
        // The colour goes to the chart as a string, so any parsing of it happens inside the chart
        // view.
        binding.trendChart.setPointTextSize(labelStyle.textSize)
        binding.trendChart.setPointTextColor(labelStyle.color)
        binding.trendChart.setPointTextStyle(labelStyle.typeface)
    }

    /**
     * For data of three items, row 1 receives last = data[0], current = data[1] and next =
     * data[2]; row 0 skips last and row 2 skips next.
     */
    private fun bindChart(holder: BaseDataBindingHolder<HeaderInfoBinding>, binding: HeaderInfoBinding, item: WeatherInfo) {
        val last: Int
        val current: Int
        val next: Int
        // Bounds are set on every bind, so a row bound after setRange uses the new range while
        // rows bound before it keep the old one.
        binding.trendChart.setMaxValue(bottomMax)
        binding.trendChart.setMinValue(bottomMin)
        // The first row has no predecessor, so its left segment is turned off and setlastValue is
        // not called.
        if (holder.adapterPosition == 0) {
            binding.trendChart.setDrawLeftLine(false)
        } else {
            // Each temperature is turned into text and parsed, so a value such as 21.5 makes
            // Integer.parseInt throw NumberFormatException.
            last = Integer.parseInt(data[holder.adapterPosition - 1].temperature.toString())
            binding.trendChart.setDrawLeftLine(true)
            Log2.alert(
                Base64Decryptor.decodeString(byteArrayOf(), 5)+"$bottomMax"+
                StringDecoder.decode(byteArrayOf(), 236)+"$bottomMin" +
                Base64Decryptor.decodeString(byteArrayOf(), 58) + (Integer.parseInt(
                    data[holder.adapterPosition - 1].temperature.toString()))
            )
            binding.trendChart.setlastValue(last)
        }
        Log2.alert(
            StringDecoder.decode(byteArrayOf(), 50)+"$bottomMax" +
            StringDecoder.decode(byteArrayOf(), 209)+"$bottomMin" +
           StringDecoder.decode(byteArrayOf(), 142)+"${Integer.parseInt(data[holder.adapterPosition].temperature.toString())}"
        )
        current = Integer.parseInt(data[holder.adapterPosition].temperature.toString())
        binding.trendChart.setCurrentValue(
            current
        )
        // The last row has no successor, so its right segment is turned off and setNextValue is
        // not called; a one-item list has neither segment.
        if (holder.adapterPosition == data.size - 1) {
            binding.trendChart.setDrawRightLine(false)
        } else {
            binding.trendChart.setDrawRightLine(true)
            Log2.alert(
                StringDecoder.decode(byteArrayOf(), 58)+"$bottomMax" +
                StringDecoder.decode(byteArrayOf(), 134)+"$bottomMin" +
                StringDecoder.decode(byteArrayOf(), 152)+"${Integer.parseInt(data[holder.adapterPosition + 1].temperature.toString())}"
            )
            next = Integer.parseInt(data[holder.adapterPosition + 1].temperature.toString())
            binding.trendChart.setNextValue(
                next
            )
        }
        binding.trendChart.setPointText(
            item.temperature.toString() + ""
        )
    }

    /**
     * 设置绘制范围值
     *
     * @param topMax    上坐标的最大值
     * @param topMin    上坐标的最小值
     * @param bottomMax 下坐标的最大值
     * @param bottomMin 下坐标的最小值
     */
    fun setRange(topMax: Int, topMin: Int, bottomMax: Int, bottomMin: Int) {
        // Rejects a bottomMin of Int.MAX_VALUE, a bottomMax of Int.MIN_VALUE, or bottomMin not
        // below bottomMax; setRange(30, 10, 25, 25) is logged and leaves all four fields, top ones
        // included, unchanged.
        if (bottomMin == Int.MAX_VALUE || bottomMax == Int.MIN_VALUE || bottomMin == bottomMax || bottomMin > bottomMax) {
            val builder = StringBuilder()
            StringBuilderHelper.appendDecoded(byteArrayOf(), 120, builder, bottomMin)
            Log2.alert(builder.append(Base64Decryptor.decodeString(byteArrayOf(), 255))
                    .append(bottomMax).toString())
            return
        }
        // Only the fields change and no notify is issued here, so rows already bound keep their
        // old scale until they are bound again.
        this.topMax = topMax
        this.topMin = topMin
        this.bottomMax = bottomMax
        this.bottomMin = bottomMin
    }

    /**
     * 点文本的样式
     */
    data class LabelStyle(
        var textSize: Int = 8,
        var color: String = Base64Decryptor.decodeString(byteArrayOf(), 227),
        var typeface: Typeface = Typeface.DEFAULT
    ) {
        /**
         * Equality compares textSize, color and typeface, the same three fields hashCode combines,
         * so equal styles always hash the same.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LabelStyle) return false

            if (textSize != other.textSize) return false
            if (color != other.color) return false
            if (typeface != other.typeface) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses the usual 31-multiplier fold: textSize, then times 31 plus the color hash, then
            // times 31 plus the typeface hash.
            var result = textSize
            result = 31 * result + color.hashCode()
            result = 31 * result + typeface.hashCode()
            return result
        }

        override fun toString(): String {
            // Joins the three fields between fixed text pieces and ends with a closing
            // parenthesis.
            return StringDecoder.decode(byteArrayOf(), 161) + textSize + StringDecoder.decode(byteArrayOf(), 0) + color +
                    Base64Decryptor.decodeString(byteArrayOf(), 94) + typeface + ")"
        }
    }
}
