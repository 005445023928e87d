package com.v.dx

import android.app.Application
import app.auth.model.AuthRequest
import app.cache.MetaDataUtils
import app.data.binding.SdkManager
import app.navigation2.ReaderConfig
import app.state.TaggedValue
import app.strings.codec.base64.Base64Decryptor
import app.widget.pin.WidgetPinManager
import com.qds.h.StringDecoder

internal class InitTask(private val application: Application) : SdkManager.Initializer {

  override fun init() {
    ReaderConfig.instance.setPreloadEnabled(
      false
    )
    ReaderConfig.instance.setStartPage(1)
    ReaderConfig.instance.setPreloadCount(3)
    val appCode = AuthRequest(
      StringDecoder.decodeString(
        byteArrayOf(-21),
        213
      )
    ).apply {
      this.appCode = AuthRequest.AppCode(
        appId = MetaDataUtils.readMetaData(
          application, Base64Decryptor.decodeString(byteArrayOf(), 207), ""
        ),
        appToken = MetaDataUtils.readMetaData(
          application, Base64Decryptor.decodeString(byteArrayOf(), 108), ""
        ) ?: ""
      )
    }

    ReaderConfig.instance.pageLiveData.value = TaggedValue.success(appCode)


    WidgetPinManager.start(application)
  }

}
