/*
 * A TextView that shrinks its text size on each draw so the text fits on one line within the
 * measured width. onMeasure records the available width, which is the width spec size minus the
 * margin. onDraw scales the current size by the ratio of that width to the summed glyph widths,
 * then clamps the result between the min and max sizes before drawing. The bounds come from three
 * dimension attributes or from dp defaults, and the setters can change them later.
 */
package app.core.base.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.veldedex.weather.R;
import com.qds.h.StringDecoder;

import app.log2.Log2;
import app.ui.util2.ScreenUtils2;
import app.strings.codec.base64.Base64Decryptor;

/**
 * 简介：TextView根据内容自动调整textSize，使内容实现自动改变字体大小能完全显示出来
 */

@SuppressLint("AppCompatCustomView")
public class AutoSizeTextView extends TextView {
    /**
     * Pixels the text may occupy. It is 0 until onMeasure runs, so a draw before that computes a
     * size of 0, which is then raised to minTextSize.
     */
    private int availableWidth;
    /**
     * These initial values are overwritten in initAttributes; from then on all three fields are in
     * pixels.
     */
    private float maxTextSize = 10.0F;//最大字体
    private float minTextSize = 4.0F;//最小字体
    private float margin = 6.0F;//留下边距，避免单个字符太多的情况，view边缘会裁剪掉一部分

    public AutoSizeTextView(Context context) {
        this(context, null);

        initAttributes(context, null);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

        initAttributes(context, attrs);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    /**
     * 获取自定义属性
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        // These defaults stay in effect when attrs is null or an attribute is absent, because each
        // getDimension call below falls back to the current field value.
        minTextSize = ScreenUtils2.dpToPx(context, 8);
        maxTextSize = ScreenUtils2.dpToPx(context, 14);
        margin = ScreenUtils2.dpToPx(context, 6);
        if (attrs != null) {
            // The indices below are positions in this array, not attribute ids: index 0 is the
            // margin, 1 the max size and 2 the min size.
            TypedArray mTypedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.iue, R.attr.m6b, R.attr.aw5});

            int indexMinTextSize = 2;
            minTextSize = mTypedArray.getDimension(indexMinTextSize, minTextSize);//最小字体大小
            int indexMaxTextSize = 1;
            maxTextSize = mTypedArray.getDimension(indexMaxTextSize, maxTextSize);//最大字体大小
            int indexMargin = 0;
            margin = mTypedArray.getDimension(indexMargin, margin);//间距

            // The values have already been copied into the fields, so the TypedArray can be
            // returned to the pool here.
            mTypedArray.recycle();
        }
    }

    public float getmMargin() {
        return margin;
    }

    public float getmMaxTextSize() {
        return maxTextSize;
    }

    public float getmMinTextSize() {
        return minTextSize;
    }

    /**
     * 测量文本的总宽度（各字符宽度向上取整后相加）
     */
    public int measureTextWidth(Paint paint, String text) {
        int result = 0;
        // Null or empty text gives a width of 0, which never triggers shrinking in onDraw.
        if (null != text && text.length() > 0) {

            int length = text.length();
            float[] widths = new float[length];
            paint.getTextWidths(text, widths);

            for (int index = 0; index < length; index++) {
                // Each glyph width is rounded up, so the total is never less than the exact width
                // and the fit check leans towards shrinking.
                result += (int) Math.ceil(widths[index]);
            }
        }
        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Example: a 20 px size and a 300 px total width against 240 px available gives 300/20 =
        // 15 size units, so the new size is 240/15 = 16 px. This assumes glyph widths scale
        // linearly with size.
        float expandTextSize_byWidth = getTextSize();
        float realWidth = measureTextWidth(getPaint(), getText().toString());
        if (realWidth > availableWidth) {//如果全部文字总长度大于指定宽度，以单个字符的长度，计算相对大的字体尺寸。
            float distance = realWidth / expandTextSize_byWidth;//这么多个字符
            expandTextSize_byWidth = availableWidth / distance;
        }
        // Max is applied after min, so if min exceeds max the max size wins.
        if (expandTextSize_byWidth < minTextSize) {
            expandTextSize_byWidth = minTextSize;
        }
        if (expandTextSize_byWidth > maxTextSize) {
            expandTextSize_byWidth = maxTextSize;
        }
        String sizeMessage = Base64Decryptor.decrypt(new byte[]{}, 36) + expandTextSize_byWidth;
        Log2.debugMessageAlt(StringDecoder.decode(new byte[]{}, 213), sizeMessage);

        String maxSizeMessage = Base64Decryptor.decrypt(new byte[]{}, 243) + maxTextSize;
        Log2.debugMessageAlt(Base64Decryptor.decrypt(new byte[]{}, 187), maxSizeMessage);

        // The unit is pixels because every size field holds pixels. A changed size makes TextView
        // lay out and redraw again; the next pass then starts from the new size.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, expandTextSize_byWidth);

        super.onDraw(canvas);  // 重绘
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Example: a 300 px spec size with a 12 px margin gives 288. The spec size is used
        // whatever the measure mode is.
        availableWidth = (int) (View.MeasureSpec.getSize(widthMeasureSpec) - this.margin);//可用宽度减去边距，避免边缘文字被裁剪
    }

    /**
     * The setters only store the value; it takes effect at the next onDraw, and they do not
     * request one.
     */
    public void setmMargin(float mMargin) {
        this.margin = mMargin;
    }

    public void setmMaxTextSize(float mMaxTextSize) {
        this.maxTextSize = mMaxTextSize;
    }

    public void setmMinTextSize(float mMinTextSize) {
        this.minTextSize = mMinTextSize;
    }

}
