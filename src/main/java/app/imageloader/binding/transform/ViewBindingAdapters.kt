/*
 * Data-binding adapters that map layout attributes onto views: visibility, activated and selected
 * state, text colours from ThemeColors, backgrounds picked by enabled state, a vertical
 * RecyclerView setup and Glide image loading. The two Glide adapters build a request, choose one
 * transformation from the attributes and load into the ImageView. If Glide cannot be obtained for
 * the view, they log the error and return.
 */
package app.imageloader.binding.transform

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.ThemeColors
import com.bumptech.glide.Glide
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.qds.h.StringDecoder

@BindingAdapter("isActive")
fun View.setActive(isActive: Boolean) {
    setActivated(isActive)
}

@BindingAdapter("isGone")
fun View.setGone(isGone: Boolean) {
    visibility = if (isGone) View.GONE else View.VISIBLE
}

@BindingAdapter("isDataHintColor")
fun TextView.setDataHintColor(isHint: Boolean) {
    // In the hint state the text takes the theme background colour; otherwise a colour string from
    // StringDecoder is parsed with Color.parseColor.
    setTextColor(if (isHint) ThemeColors.getBackgroundColor(context) else Color.parseColor(StringDecoder.decode(byteArrayOf(), 122)))
}

/**
 * 加载网络图片
 * @param url 网络图片地址
 * @param circle 是否是圆形图片
 * @param corners 圆角大小
 * @param leftTopCorners 左上角圆角大小
 * @param leftBottomCorners 左下角圆角大小
 * @param rightBottomCorners 右下角圆角大小
 * @param rightTopCorners 右上角圆角大小
 */

@BindingAdapter(
    requireAll = false,
    value = ["url", "circle", "corners", "leftTopCorners", "leftBottomCorners", "rightBottomCorners", "rightTopCorners", "defResId", "errResId", "thumbnail"]
)
/**
 * With requireAll = false, data binding fills unset attributes with Java defaults (false, 0, 0f),
 * not with the Kotlin defaults declared here.
 */
fun ImageView.loadImage(
    url: String?,
    circle: Boolean = false,
    corners: Int = 0,
    leftTopCorners: Int = 0,
    leftBottomCorners: Int = 0,
    rightBottomCorners: Int = 0,
    rightTopCorners: Int = 0,
    @DrawableRes defResId: Int = 0,
    @DrawableRes errResId: Int = defResId,
    thumbnail: Float = 1.0f
) {
    // Glide.with rejects a destroyed Activity, so the load is skipped once the host Activity is
    // gone.
    if ((context as? Activity)?.isDestroyed == true) return
    // Fallback transformation follows the ImageView's scale type; any scale type other than these
    // two gets CenterCrop.
    val transform = when (scaleType) {
        ImageView.ScaleType.FIT_CENTER -> FitCenter()
        ImageView.ScaleType.CENTER_INSIDE -> CenterInside()
        else -> CenterCrop()
    }
    val build = try {
        Glide.with(this)
    } catch (e: Throwable) {
        Log2.info(Base64Decryptor.decode(byteArrayOf(), 171) + e.message)
        return
    }.load(url)
    // Only one transformation is applied, chosen in this order: circle, then uniform corners, then
    // per-corner radii, then the scale-type fallback. Glide's RoundedCorners takes pixels, while
    // per-corner values are converted from dp; e.g. leftTopCorners = 8 alone rounds just the
    // top-left corner by 8 dp.
    val transformation: BitmapTransformation = when {
        circle -> CircleCrop()
        corners > 0 -> RoundedCorners(corners)
        // Arguments follow the constructor's order: top-left, bottom-left, top-right,
        // bottom-right.
        leftTopCorners>0 || leftBottomCorners>0 ||rightBottomCorners>0 || rightTopCorners>0->RoundedCornersTransformation2(context,leftTopCorners.toFloat(),leftBottomCorners.toFloat(),rightTopCorners.toFloat(),rightBottomCorners.toFloat())
        else -> transform
    }
    build.transform(*arrayOf(transformation)).placeholder(defResId).error(errResId)
        .into(this)
}

@BindingAdapter("isDataTextColor")
fun TextView.setDataTextColor(isData: Boolean) {
    setTextColor(if (isData) ThemeColors.getThemeColor(context) else ThemeColors.getBackgroundColor(context))
}


@BindingAdapter("isAnimGone")
fun View.setAnimGone(isGone: Boolean) {
    val targetVisibility = if (isGone) View.GONE else View.VISIBLE
    // Only a real change is animated. beginDelayedTransition on the parent animates the next
    // layout change, so it must run before the visibility is set.
    if (visibility != targetVisibility) {
        (parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
        visibility = targetVisibility
    }
}

@BindingAdapter(requireAll = false, value = ["bindVerticalLayout", "stackFromEnd"])
fun RecyclerView.setVerticalLayout(
    adapter: RecyclerView.Adapter<*>?,
    stackFromEnd: Boolean = false
) {
    // A null adapter leaves the RecyclerView untouched; each non-null binding installs a new
    // LinearLayoutManager and a new item animator.
    if (adapter == null) return
    val manager = LinearLayoutManager(context)
    manager.stackFromEnd = stackFromEnd
    manager.orientation = RecyclerView.VERTICAL
    layoutManager = manager
    itemAnimator = DefaultItemAnimator()
    this.adapter = adapter
    overScrollMode = View.OVER_SCROLL_NEVER
}

/**
 * Two android:src adapters; data binding picks one by the bound expression's type, Bitmap or
 * resource id.
 */
@BindingAdapter("android:src")
fun ImageView.setSrcBitmap(bitmap: Bitmap) {
    setImageBitmap(bitmap)
}

@BindingAdapter("android:src")
fun ImageView.setSrcResource(resId: Int) {
    setImageResource(resId)
}

@BindingAdapter("isSelected")
fun View.setSelectedState(isSelected: Boolean) {
    setSelected(isSelected)
}

/**
 * 按启用状态设置背景
 */
@BindingAdapter(
    requireAll = false,
    value = ["enable", "enableBackground", "disEnableBackground"]
)
fun View.setEnableBackground(
    isEnable: Boolean,
    @DrawableRes enableBackground: Int = 0,
    @DrawableRes disEnableBackground: Int = 0
) {
    // A resource id of 0 removes the background.
    if (isEnable) {
        setBackgroundResource(enableBackground)
    } else {
        setBackgroundResource(disEnableBackground)
    }
}

@BindingAdapter(
    requireAll = false,
    value = ["imageFromUrl", "circleCrop", "placeHolder"]
)
fun ImageView.loadImageFromUrl(
    url: String?,
    circleCrop: Boolean? = false,
    placeHolder: Drawable?
) {
    // A null or empty URL shows the placeholder without calling Glide; a null placeholder clears
    // the image.
    if (url.isNullOrEmpty()) {
        setImageDrawable(placeHolder)
    } else {
        val build = try {
            Glide.with(this)
        } catch (e: Throwable) {
            Log2.info(Base64Decryptor.decode(byteArrayOf(), 52) + e.message)
            return
        }.load(url)
        // The placeholder also serves as the error drawable. Only circleCrop == true gives a
        // circle; false and null both centre-crop.
        val requestBuilder = if (placeHolder != null) build.placeholder(placeHolder)
            .error(placeHolder) else build

        (if (circleCrop == true) {
            requestBuilder.circleCrop()
        } else {
            requestBuilder.centerCrop()
        }).into(this)
    }
}
