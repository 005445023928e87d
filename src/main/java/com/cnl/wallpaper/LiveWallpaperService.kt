package com.cnl.wallpaper

import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.view.SurfaceHolder
import app.binding.mapper.LiveWallpaperController
import app.wallpaper.crop.WallpaperTouchHandler

/**
 * The app's live wallpaper: the system wallpaper with the controller's drawable over it, which the
 * user can drag and tap. Creating an engine tells the controller the wallpaper was launched.
 */
class LiveWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = LiveEngine()

    inner class LiveEngine : Engine() {

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            setTouchEventsEnabled(true)
            LiveWallpaperController.refreshState()
        }

        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
            draw()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) draw()
        }

        override fun onTouchEvent(event: MotionEvent) {
            WallpaperTouchHandler.onTouch(event, this@LiveWallpaperService) { draw() }
        }

        private fun draw() {
            val canvas = surfaceHolder.lockCanvas() ?: return
            try {
                val holder = LiveWallpaperController.listener
                holder?.loadSystemWallpaper(this@LiveWallpaperService)?.let {
                    it.setBounds(0, 0, canvas.width, canvas.height)
                    it.draw(canvas)
                }
                holder?.drawable?.let {
                    if (it.bounds.isEmpty) it.bounds = holder.computeBounds(this@LiveWallpaperService)
                    it.draw(canvas)
                }
            } finally {
                surfaceHolder.unlockCanvasAndPost(canvas)
            }
        }
    }
}
