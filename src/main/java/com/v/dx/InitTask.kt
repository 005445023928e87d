/*
 * Initializer that turns off preloading, sets start page 1 and preload count 3 on ReaderConfig,
 * and publishes an AuthRequest built from manifest metadata. Afterwards it starts WidgetPinManager
 * and then ConfigRepository.
 */
package com.v.dx

import android.app.Application
import app.auth.model.AuthRequest
import app.cache.MetaDataUtils
import app.cache.session.loader.ConfigRepository
import app.data.binding.SdkManager
import app.navigation2.ReaderConfig
import app.state.TaggedValue
import app.strings.codec.base64.Base64Decryptor
import app.widget.pin.WidgetPinManager
import com.qds.h.StringDecoder

internal class InitTask(private val application: Application) : SdkManager.Initializer {

  override fun init() {
    ReaderConfig.instance.isPreloadEnabled =
      false
    ReaderConfig.instance.startPage = 1
    ReaderConfig.instance.preloadCount = 3
    val appCode = AuthRequest(
      StringDecoder.decodeString(
        byteArrayOf(-21),
        213
      )
    ).apply {
      // appid takes the metadata result as it is, while code falls back to "" when the lookup
      // returns null.
      this.appCode = AuthRequest.AppCode(
        appid = MetaDataUtils.readMetaData(
          application, Base64Decryptor.decodeString(byteArrayOf(), 207), ""
        ),
        code = MetaDataUtils.readMetaData(
          application, Base64Decryptor.decodeString(byteArrayOf(), 108), ""
        ) ?: ""
      )
    }

    // The request is wrapped in a TaggedValue before it is assigned to pageLiveData.
    ReaderConfig.instance.pageLiveData.value = TaggedValue.of(appCode)


    WidgetPinManager.start(application)
    ConfigRepository.start()
  }

}
