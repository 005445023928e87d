/*
 * Stacks pieces of UI vertically and gives each one its own FrameLayout with a freshly generated
 * id. Plain views come from a LaunchHost's createView, while fragments are attached to their frame
 * by a FragmentManager transaction. Failures on either path are logged rather than thrown.
 */
package com.quararo.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.binding.mapper3.host.AdPlugin.LaunchHost
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

class FragmentContainerLayout: LinearLayout {
    /**
     * Each constructor forces vertical orientation, which overrides any orientation set in XML
     * attributes.
     */
    constructor(context: Context) : super(context) { orientation = LinearLayout.VERTICAL }
    constructor(context: Context, attributeSet: AttributeSet) : super(context,attributeSet) { orientation = LinearLayout.VERTICAL }
    constructor(context: Context, attributeSet: AttributeSet, int: Int) : super(context,attributeSet,int) { orientation = LinearLayout.VERTICAL }

    fun addContent(frameLayout: LaunchHost){
        try {
            val frameLayoutParams = FrameLayout(context)
            frameLayoutParams.id = View.generateViewId()
            // The frame joins this layout only after createView succeeds, so a failure leaves no
            // empty frame.
            frameLayoutParams.addView(frameLayout.createView())
            addView(frameLayoutParams)

        } catch (e: Exception){
            Log2.printLine(StringDecoder.decodeString(byteArrayOf(),170), Base64Decryptor.decodeString(byteArrayOf(),51) + e)
        }
    }

    /** Lays the sections out again once new data has come. */
    fun refresh() = requestLayout()

    fun addFragment(fragmentManager: FragmentManager, fragment: Fragment){
        try {
            val frameLayoutParams = FrameLayout(context)
            frameLayoutParams.id = View.generateViewId()
            // The frame and its id must already be in the hierarchy, because the fragment is
            // placed into the view with that id.
            addView(frameLayoutParams)
            // The fragment is tagged by its class's simple name, so two fragments of one class
            // share a tag.
            fragmentManager.beginTransaction().add(frameLayoutParams.id, fragment,fragment.javaClass.simpleName).commitAllowingStateLoss()
        } catch (e: Exception){
            Log2.printLine(StringDecoder.decodeString(byteArrayOf(),93), StringDecoder.decodeString(byteArrayOf(),161) + e)
        }
    }
}
