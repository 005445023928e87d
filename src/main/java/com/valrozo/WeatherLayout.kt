/*
 * Inflates a data-bound layout into itself at construction, then lets a caller move a host's
 * content view into that layout's container. Found views are cached by id until clearViews.
 */
package com.valrozo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.strings.codec.base64.Base64Decryptor
import app.binding.mapper3.host.AdPlugin.LaunchHost
import app.ui.binding3.FragmentWeatherBinding as ContentLayoutBinding
import app.event.toast.ViewUtil as ViewUtils
import app.event.toast.DensityUtil

class WeatherLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    val views = mutableMapOf<Int, View>()

    private val binding: ContentLayoutBinding

    init {
        // The returned system service is cast to LayoutInflater, so construction throws if the
        // name resolves to anything else.
        val layoutInflater = context.getSystemService(Base64Decryptor.decodeString(byteArrayOf(), 47)) as LayoutInflater
        // Attaches the inflated tree as this layout's child, and binding is set before any method
        // can use it.
        binding = DataBindingUtil.inflate(layoutInflater, com.veldedex.weather.R.layout.nx9, this, true)
    }

    fun clearViews() {
        views.clear()
    }

    fun findViewCached(id: Int): View? {
        var view = views[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                views[id] = view
            }
        }
        return view
    }

    fun addContent(entity: LaunchHost) {
        // Pad the panel's bottom by 14 once the container reports its size
        binding.container.setOnSizeChanged { view, _, _ ->
            binding.panel.setPadding(0, 0, 0, DensityUtil.dpToPx(view.context, 14))
        }
        // addView throws if the view still has a parent, so it is detached first; calling again
        // moves the same view here again.
        ViewUtils.removeFromParent(entity.contentView())
        binding.container.addView(entity.contentView())
    }

}
