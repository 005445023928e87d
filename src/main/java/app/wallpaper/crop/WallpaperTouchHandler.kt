/*
 * Drags the controller listener's drawable around the screen and snaps it to the nearer side edge
 * on release. A drag starts only when ACTION_DOWN lands inside the drawable's bounds. That event
 * records the screen size, a copy of the starting bounds and the touch point in singleton state,
 * which ACTION_MOVE and ACTION_UP then read. Each move offsets the starting bounds by the finger's
 * distance from the start point, clamped to the screen. Release snaps the drawable horizontally,
 * notifies the click listener and clears the drag flag.
 */
package app.wallpaper.crop

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import app.binding.mapper.LiveWallpaperController
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import app.ui.util2.ScreenUtils2
import kotlin.math.abs

object WallpaperTouchHandler {
    private var dragging = false
    private var dragBounds: Rect? = null
    private var screenWidth = 0
    private var screenHeight = 0
    private var dragStart = Point(0, 0)

    fun onTouch(event: MotionEvent, context: Context, invalidate: () -> Unit) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val holder = LiveWallpaperController.listener
                dragging = holder?.drawable?.bounds?.contains(event.x.toInt(), event.y.toInt()) == true

                if (dragging) {
                    screenWidth = ScreenUtils2.getScreenWidth(context)
                    screenHeight = ScreenUtils2.getScreenHeight(context)
                    // copyBounds returns a snapshot, so later setBounds calls leave it unchanged,
                    // and each move offsets from this fixed origin instead of adding up the steps.
                    dragBounds = LiveWallpaperController.listener?.drawable?.copyBounds()
                    dragStart = Point(event.x.toInt(), event.y.toInt())
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    val currentPos = Point(event.x.toInt(), event.y.toInt())
                    moveBounds(currentPos)
                    invalidate()
                }
            }

            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    val currentPos = Point(event.x.toInt(), event.y.toInt())
                    snapToEdge(currentPos)
                    // The click listener fires with a null view after every drag that began on the
                    // drawable, even when the finger never moved.
                    LiveWallpaperController.listener?.clickListener?.onClick(null)
                    dragging = false
                    invalidate()
                }
            }
        }
    }

    private fun loadHolder() = Log2.forTag(Base64Decryptor.decrypt(byteArrayOf(), 98))

    private fun moveBounds(currentPos: Point) {
        val bounds = dragBounds ?: return
        val holder = LiveWallpaperController
        // dx and dy are absolute distances from the down point, and the direction branches below
        // decide the sign.
        var dx = abs(currentPos.x - dragStart.x)
        var dy = abs(currentPos.y - dragStart.y)

        if (currentPos.x > dragStart.x) {
            // Clamp example: with right at 1000, screen width 1080 and a 200 move to the right, dx
            // becomes 80, so the right edge lands exactly on 1080.
            if (bounds.right + dx > screenWidth) dx = screenWidth - bounds.right
            holder.listener?.drawable?.setBounds(
                bounds.left + dx,
                holder.listener?.drawable?.bounds?.top ?: 0,
                bounds.right + dx,
                holder.listener?.drawable?.bounds?.bottom ?: 0
            )
        } else {
            if (bounds.left - dx < 0) dx = bounds.left
            holder.listener?.drawable?.setBounds(
                bounds.left - dx,
                holder.listener?.drawable?.bounds?.top ?: 0,
                bounds.right - dx,
                holder.listener?.drawable?.bounds?.bottom ?: 0
            )
        }

        if (currentPos.y > dragStart.y) {
            if (bounds.bottom + dy > screenHeight) dy = screenHeight - bounds.bottom
            // The vertical pass runs second and reads left and right from the bounds the
            // horizontal pass just set, so both axes take effect.
            holder.listener?.drawable?.setBounds(
                holder.listener?.drawable?.bounds?.left ?: 0,
                bounds.top + dy,
                holder.listener?.drawable?.bounds?.right ?: 0,
                bounds.bottom + dy
            )
        } else {
            if (bounds.top - dy < 0) dy = bounds.top
            holder.listener?.drawable?.setBounds(
                holder.listener?.drawable?.bounds?.left ?: 0,
                bounds.top - dy,
                holder.listener?.drawable?.bounds?.right ?: 0,
                bounds.bottom - dy
            )
        }
    }

    private fun snapToEdge(currentPos: Point) {
        val holder = LiveWallpaperController
        val width = (holder.listener?.drawable as? BitmapDrawable)?.bitmap?.width ?: 0

        // A release left of the midpoint snaps to the left edge: on a 1080-wide screen, x 400
        // gives left 0 and right equal to the bitmap width, while top and bottom stay as they are.
        if (currentPos.x < screenWidth / 2) {
            holder.listener?.drawable?.setBounds(
                0,
                holder.listener?.drawable?.bounds?.top ?: 0,
                width,
                holder.listener?.drawable?.bounds?.bottom ?: 0
            )
        } else {
            holder.listener?.drawable?.setBounds(
                screenWidth - width,
                holder.listener?.drawable?.bounds?.top ?: 0,
                screenWidth,
                holder.listener?.drawable?.bounds?.bottom ?: 0
            )
        }
    }
}
