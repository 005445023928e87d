/*
 * Listens for one broadcast action and, after a 500 ms quiet period, has LiveWallpaperController
 * check the wallpaper state, then reports through EventReporter one of two messages depending on
 * whether the live wallpaper's package is this app's. onReceive only feeds a StateFlow, and the
 * collector started in init does the work, so a burst of broadcasts leads to one check.
 */
package app.init

import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.ui.base2.AppProvider
import app.binding.mapper.LiveWallpaperController
import app.util.reactive.launchIn
import app.log2.Log2
import app.data.binding.EventReporter
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlin.random.Random

// 收到指定广播后防抖，交给 LiveWallpaperController 检查，并上报当前壁纸是否由本应用提供
class WallpaperChangeReceiver : BroadcastReceiver() {

    /**
     * A StateFlow drops a value equal to the current one, so each trigger emits a fresh random
     * string; the empty initial value also reaches the collector, so one check runs about 500 ms
     * after construction.
     */
    val randomFlow = MutableStateFlow("")

    init {

        launchIn {

            // debounce passes a value on only after 500 ms without a newer one, and collectLatest
            // cancels a check still running when a newer value arrives.
            randomFlow.debounce(500L).collectLatest {

                LiveWallpaperController.checkWallpaperState(AppProvider.application)

                // 获取当前壁纸的WallpaperInfo
                val wallpaperInfo = WallpaperManager.getInstance(AppProvider.application).wallpaperInfo

                // 检查应用的包名是否匹配
                EventReporter.sendMessage(

                    if (wallpaperInfo?.packageName == AppProvider.application.packageName) {

                        Base64Decryptor.decodeString(byteArrayOf(), 65)

                    } else {

                        // Also chosen when wallpaperInfo is null, as with a static wallpaper.
                        Base64Decryptor.decodeString(byteArrayOf(), 194)

                    }

                )

            }

        }

    }


    override fun onReceive(context: Context?, intent: Intent?) {

        when (intent?.action) {

            // A null intent or any other action does nothing.
            StringDecoder.decodeString(byteArrayOf(), 84) -> {

                Log2.log(StringDecoder.decodeString(byteArrayOf(), 2))

                // 每次发出新值，使防抖后的检查重新执行
                randomFlow.tryEmit(Random.nextInt().toString())

            }

        }

    }

}
