/*
 * Draws one section of a line chart: a point for a single value, with half-lines reaching out to
 * the left and right edges. At each edge, the line sits at the average of this value and the
 * previous or next value. onMeasure calls updateLayout, which derives the padding and the
 * pixels-per-unit scale from the measured height and the max/min range. draw then turns
 * currentValue into pointY and builds the stroke and optional gradient fill in drawCurve. Next,
 * getLineCenterPoint finds a spot on the stroke outline, and the marker and label are drawn there.
 * drawCurve writes the outline into measurePath and getLineCenterPoint reads it, so drawCurve must
 * run first.
 */
package com.valrozo

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import com.veldedex.weather.R
import com.qds.h.StringDecoder

class ValueTrendView : View {

    /**
     * Lookup cache keyed by view id, filled by findCachedView and emptied by clearCache.
     */
    @JvmField
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    fun clearCache() {
        viewCache.clear()
    }

    /**
     * Returns the cached view, or else searches with findViewById and stores the result only when
     * it is non-null. An id that is not found is never cached, so each later call searches again.
     */
    fun findCachedView(viewId: Int): View? {
        return viewCache[viewId] ?: findViewById<View?>(viewId).also { view ->
            if (view != null) {
                viewCache[viewId] = view
            }
        }
    }

    // Constructors
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Kotlin runs the property initializers below before this body, so values read from XML here
     * override those defaults. Without attrs, the defaults stay.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        // Initialize paints
        linePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            // Inside this Paint block, the call resolves to View.setLayerType. Software rendering
            // lets the shadow layer set in drawCurve show on a path stroke, which hardware
            // acceleration does not draw on older API levels.
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }

        fillPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        // Initialize paths
        linePath = Path()
        measurePath = Path()
        fillPath = Path()

        // Handle XML attributes
        attrs?.let {
            // The indices read below follow the order of this array
            val typedArray = context.obtainStyledAttributes(
                it,
                intArrayOf(
                    R.attr.gradientEndColor, R.attr.isCurve, R.attr.showPoint, R.attr.isDottedLine,
                    R.attr.drawDoubleCircleWithColorStyle, R.attr.isGradient, R.attr.pointHighlight,
                    R.attr.isShadow, R.attr.isTemFlow, R.attr.pointCenterDot, R.attr.lineColor,
                    R.attr.maxItemValue, R.attr.minItemValue, R.attr.pointHighlightColor,
                    R.attr.gradientStartColor
                )
            )

            isGradient = typedArray.getBoolean(5, false)
            isCurve = typedArray.getBoolean(1, false)
            isTemFlow = typedArray.getBoolean(8, false)
            isShadow = typedArray.getBoolean(7, false)
            highlightPoint = typedArray.getBoolean(6, false)
            isDottedLine = typedArray.getBoolean(3, false)
            // Only the point marker defaults to shown; every other flag defaults to false.
            showPointMarker = typedArray.getBoolean(2, true)
            doubleRing = typedArray.getBoolean(4, false)
            pointCenterDot = typedArray.getBoolean(9, false)

            // The defaults give a 70-unit range. With a 300 px height and 10 px padding, scale =
            // 280 / 70 = 4 px per unit.
            maxValue = typedArray.getInteger(11, 50)
            minValue = typedArray.getInteger(12, -20)

            gradientStartColor = typedArray.getColor(
                14,
                Color.parseColor(Base64Decryptor.decrypt(byteArrayOf(), 191))
            )
            gradientEndColor = typedArray.getColor(
                0,
                Color.parseColor(Base64Decryptor.decrypt(byteArrayOf(), 10))
            )
            currentColor = typedArray.getColor(
                10,
                Color.parseColor(Base64Decryptor.decrypt(byteArrayOf(), 122))
            )

            highlightColor = typedArray.getColor(
                13,
                Color.parseColor(Base64Decryptor.decrypt(byteArrayOf(), 246))
            )
        }

    }

    private var currentColor: Int = Color.parseColor(Base64Decryptor.decrypt(byteArrayOf(), 186))

    private var maxValue: Int = 0
    private var minValue: Int = 0
    /**
     * currentValue is plotted at the view centre. lastValue and nextValue are only averaged with
     * it to place the left and right edge heights.
     */
    private var currentValue: Int = 0
    private var lastValue: Int = 0
    private var nextValue: Int = 0

    private var highlightColor: Int = Color.parseColor(Base64Decryptor.decrypt(byteArrayOf(), 133))
    private var showPointMarker: Boolean = true
    private var pointCenterDot: Boolean = false
    private var doubleRing: Boolean = false

    /**
     * Choose which half-lines drawCurve builds and which fraction getLineCenterPoint uses.
     */
    private var drawLeftLine: Boolean = true
    private var drawRightLine: Boolean = true

    private var highlightPoint: Boolean = false
    private lateinit var linePaint: Paint
    private lateinit var fillPaint: Paint
    var isDottedLine: Boolean = false
    private val dottedEffect: DashPathEffect by lazy {
        DashPathEffect(floatArrayOf(8f, 8f), 0f)
    }
    private val cornerEffect: CornerPathEffect by lazy {
        // A radius of 100 rounds the corner where the two half-lines meet at the point.
        CornerPathEffect(100f)
    }
    var isCurve: Boolean = false
    var isGradient: Boolean = false
    private var gradientStartColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), 24))
    private var gradientEndColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), 141))
    private lateinit var linePath: Path
    private lateinit var fillPath: Path
    private lateinit var measurePath: Path
    var isTemFlow: Boolean = false


    private var measuredHeight: Int = 0
    private var measuredWidth: Int = 0
    private var centerX: Int = 0
    private var padding: Int = 0
    private var scale: Float = 0f
    /**
     * Recomputed in draw from currentValue, then read by drawCurve as the y of the point at
     * centerX.
     */
    private var pointY: Int = 0
    var isShadow: Boolean = false

    private var pointText: String = ""

    private var pointTextStyle: Typeface = Typeface.DEFAULT
    private var pointTextSize: Int = 0
    private var pointTextColor: String = StringDecoder.decode(byteArrayOf(), 44)

    private fun updateLayout() {
        linePaint.run {
            textSize = 40f
            fontMetrics
        }

        // Calculate layout metrics

        padding = dpToPx(if (isTemFlow) 28f else  5f)
        measuredHeight = getMeasuredHeight()
        measuredWidth = getMeasuredWidth()
        centerX = measuredWidth / 2
        // A value v maps to y = (maxValue - v) * scale + padding, so maxValue lands at the top
        // padding and minValue at height - padding. An equal max and min yields scale 0, which
        // avoids division by zero and puts every value at y = padding.
        scale = if (maxValue == minValue) {
            0f
        } else {
            (measuredHeight - padding * 2).toFloat() / (maxValue - minValue)
        }
        Log2.traceTagged(
            StringDecoder.decode(byteArrayOf(), 137),
            Base64Decryptor.decrypt(byteArrayOf(), 239) + measuredHeight +
                Base64Decryptor.decrypt(byteArrayOf(), 69) + padding +
                StringDecoder.decode(byteArrayOf(), 20) + maxValue +
                Base64Decryptor.decrypt(byteArrayOf(), 107) + minValue +
                StringDecoder.decode(byteArrayOf(), 141) + scale
        )
    }

    /**
     * reset clears the path effect and shadow layer from the previous draw, so a flag that was
     * turned off stops applying.
     */
    private fun resetLinePaint() {
        linePaint.reset()
        linePaint.color = currentColor
        linePaint.strokeWidth = dpToPx(2f).toFloat()
        linePaint.style = Paint.Style.STROKE
    }

    private fun dpToPx(dp: Float): Int {
        val density = context.resources.displayMetrics.density
        // Rounds to the nearest pixel. For example, 5 dp at density 2.625 gives 13.125 + 0.5 =
        // 13.625, which becomes 13.
        return (dp * density + 0.5f).toInt()
    }

    private fun drawCurve(canvas: Canvas) {
        resetLinePaint()
        linePath.reset()
        fillPath.reset()

        if (isDottedLine) linePaint.pathEffect = dottedEffect
        // When both flags are set, the corner effect replaces the dash effect.
        if (isCurve) linePaint.pathEffect = cornerEffect

        if (drawLeftLine) {
            Log2.traceTagged(
                Base64Decryptor.decrypt(byteArrayOf(), 139),
                Base64Decryptor.decrypt(byteArrayOf(), 128) + currentValue +
                    StringDecoder.decode(byteArrayOf(), 107) + lastValue +
                    Base64Decryptor.decrypt(byteArrayOf(), 213) + maxValue +
                    Base64Decryptor.decrypt(byteArrayOf(), 119) + minValue +
                    StringDecoder.decode(byteArrayOf(), 244) + scale +
                    Base64Decryptor.decrypt(byteArrayOf(), 130) + padding
            )
            val avgValue = (currentValue + lastValue) / 2f
            val startX = -10f
            // For example, current 20 and last 10 average to 15. With max 50, scale 4 and padding
            // 10, startY = 35 * 4 + 10 = 150.
            val startY = (maxValue - avgValue) * scale + padding

            val endX = centerX.toFloat()
            val endY = pointY.toFloat()

            // Line through (0, startY) and the point, evaluated at x = -10
            val k = (startY - pointY) * 1.0f / (0 - centerX)
            val startY2 = (pointY * 0 - centerX * startY) * 1.0f / (0 - centerX)

            val finalStartX = -10f
            val finalStartY = k * startX + startY2

            linePath.moveTo(finalStartX, finalStartY)
            linePath.lineTo(endX, endY)

            if (isGradient) {
                // The fill is a polygon under the left half-line, closed along the bottom of the
                // view.
                fillPath.moveTo(finalStartX, finalStartY)
                fillPath.lineTo(endX, endY)
                fillPath.lineTo(centerX.toFloat(), height.toFloat())
                fillPath.lineTo(finalStartX, height.toFloat())
            }
        }

        if (drawRightLine) {
            Log2.traceTagged(
                Base64Decryptor.decrypt(byteArrayOf(), 43),
                Base64Decryptor.decrypt(byteArrayOf(), 19) + currentValue +
                    Base64Decryptor.decrypt(byteArrayOf(), 227) + nextValue +
                    StringDecoder.decode(byteArrayOf(), 37) + maxValue +
                    StringDecoder.decode(byteArrayOf(), 17) + minValue +
                    StringDecoder.decode(byteArrayOf(), 75) + scale +
                    Base64Decryptor.decrypt(byteArrayOf(), 161) + padding
            )
            val avgValue = (currentValue + nextValue) / 2f
            val endY = (maxValue - avgValue) * scale + padding

            val x = centerX.toFloat()
            val y = pointY.toFloat()

            // Line through the point and (measuredWidth, endY), evaluated at x = measuredWidth + 10
            val k = (endY - pointY) * 1.0f / (measuredWidth - centerX)
            // z is the line's intercept at x = 0. With width 200, centerX 100, pointY 130 and endY
            // 170: k = 0.4 and z = 90. At x = 210 that gives 174, just past the edge height of
            // 170.
            val z = (centerX * endY - measuredWidth * pointY) * 1.0f / (centerX - measuredWidth)

            val finalEndX = measuredWidth + 10
            val finalEndY = k * finalEndX + z

            // When the left half-line exists, the path already ends at the point, so lineTo
            // continues it in a single contour.
            if (!drawLeftLine) linePath.moveTo(x, y)
            linePath.lineTo(finalEndX.toFloat(), finalEndY)

            if (isGradient) {
                fillPath.moveTo(x, y)
                fillPath.lineTo(finalEndX.toFloat(), finalEndY)
                fillPath.lineTo(finalEndX.toFloat(), measuredHeight.toFloat())
                fillPath.lineTo(x, measuredHeight.toFloat())
            }
        }

        if (isShadow) {
            // Line color with alpha 0xB4
            linePaint.setShadowLayer(8f, 6f, 16f, (currentColor and 0xFFFFFF) or 0xB4000000.toInt())
        }

        // Stores the outline of the stroke, including any path effect, in measurePath.
        // getLineCenterPoint later measures this outline.
        linePaint.getFillPath(linePath, measurePath)
        canvas.drawPath(linePath, linePaint)

        if (isGradient) {
            // A vertical gradient from the top of the view to its height. MIRROR only matters
            // outside that span.
            val gradient = LinearGradient(
                0f, 0f, 0f, height.toFloat(),
                gradientStartColor, gradientEndColor,
                Shader.TileMode.MIRROR
            )
            fillPaint.shader = gradient
            canvas.drawPath(fillPath, fillPaint)
        }
    }

    private fun getLineCenterPoint(): PointF {
        // Measures the first contour of the stroke outline saved by drawCurve, so drawCurve has to
        // have run in the same draw.
        val pathMeasure = PathMeasure(measurePath, false)
        val midPoint = floatArrayOf(0f, 0f)

        // The later checks overwrite midPoint, so the last matching case wins. With both sides
        // drawn, the point is 22.5% along the outline. With the right side missing, it is 45%.
        // With the left side missing, it is the outline's start.
        if (drawLeftLine && drawLeftLine) {
            pathMeasure.getPosTan(pathMeasure.length * 0.225f, midPoint, null)
        }
        if (!drawRightLine) {
            pathMeasure.getPosTan(pathMeasure.length * 0.45f, midPoint, null)
        }
        if (!drawLeftLine) {
            pathMeasure.getPosTan(0f, midPoint, null)
        }

        // Moves y down by half the stroke width.
        return PointF(midPoint[0], midPoint[1] + linePaint.strokeWidth / 2)
    }

    private fun drawPointMarker(canvas: Canvas, point: PointF) {
        if (!showPointMarker) return

        val paint = Paint().apply {
            color = if (highlightPoint) highlightColor else currentColor
            strokeWidth = dpToPx(10f).toFloat()
            style = Paint.Style.FILL
        }

        // A 12 px filled disc in the highlight or line colour.
        canvas.drawCircle(point.x, point.y, 12f, paint)

        if (pointCenterDot) {
            paint.apply {
                style = Paint.Style.FILL
                color = Color.WHITE
            }
            canvas.drawCircle(point.x, point.y, 8f, paint)
        }
        // The white 12 px disc covers the base disc and any centre dot. A 9 px disc in the line
        // colour then leaves a 3 px white ring.
        if (doubleRing) {
            paint.apply {
                style = Paint.Style.FILL
                color = Color.WHITE
            }
            canvas.drawCircle(point.x, point.y, 12f, paint)
            paint.apply {
                style = Paint.Style.FILL
                color = currentColor
            }
            canvas.drawCircle(point.x, point.y, 9f, paint)
        }
    }

    fun drawPointLabel(canvas: Canvas, point: PointF) {
        val textPaint = Paint()
        val textWidth = textPaint.measureText(pointText)

        with(textPaint) {
            textSize = dpToPx(pointTextSize.toFloat()).toFloat()
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // that happens here on every draw.
            color = Color.parseColor(pointTextColor)
            typeface = pointTextStyle
        }

        canvas.save()
        // The text is placed around the view's horizontal centre, with its baseline 12 dp above
        // the marker point.
        canvas.drawText(
            pointText, getMeasuredWidth() / 2f - dpToPx(textWidth / 2), point.y - dpToPx(12f), textPaint
        )

        canvas.restore()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Uses the same mapping as updateLayout. For example, current 30 with max 50, scale 4 and
        // padding 10 gives pointY = 90.
        pointY = ((maxValue - currentValue) * scale + padding).toInt()

        drawCurve(canvas)

        // Must follow drawCurve, which fills measurePath for this lookup.
        val centerPoint = getLineCenterPoint()
        drawPointMarker(canvas, centerPoint)
        drawPointLabel(canvas, centerPoint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // scale depends on the measured height, so it is recomputed after each measure pass.
        updateLayout()
    }

    fun setCurrentColor(colorString: String) {
        // Parsed at once, so an invalid string throws here. The new colour applies at the next
        // draw.
        currentColor = Color.parseColor(colorString)
    }

    fun setCurrentValue(currentValue: Int) {
        this.currentValue = currentValue
        invalidate()
    }

    fun setDrawLeftLine(drawLeftLine: Boolean) {
        // Read during the next draw.
        this.drawLeftLine = drawLeftLine
    }

    fun setDrawRightLine(drawRightLine: Boolean) {
        this.drawRightLine = drawRightLine
    }

    fun setMaxValue(maxValue: Int) {
        this.maxValue = maxValue
        // updateLayout runs right away so the scale reflects the new range. Before the first
        // measure, the measured height is still 0, and onMeasure recomputes it later.
        updateLayout()
    }

    fun setMinValue(minValue: Int) {
        this.minValue = minValue
        updateLayout()
    }

    fun setNextValue(nextValue: Int) {
        this.nextValue = nextValue
        invalidate()
    }

    fun setPointText(pointText: String) {
        this.pointText = pointText
        invalidate()
    }

    fun setPointTextColor(pointTextColor: String) {
        this.pointTextColor = pointTextColor
        invalidate()
    }

    fun setPointTextSize(pointTextSize: Int) {
        this.pointTextSize = pointTextSize
        invalidate()
    }

    fun setPointTextStyle(pointTextStyle: Typeface) {
        this.pointTextStyle = pointTextStyle
        invalidate()
    }

    fun setlastValue(lastValue: Int) {
        // Read by the left half-line at the next draw.
        this.lastValue = lastValue
    }
}
