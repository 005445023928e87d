/*
 * Wraps the default MMKV instance in a lazily created singleton and gets or sets a float scale and
 * an integer text size level, each under a key decoded on every call.
 */
package app.prefs.store

import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import com.tencent.mmkv.MMKV

// 外观配置：MMKV存储
class MmkvSettings private constructor() {

    companion object {
        private val wind by lazy { MmkvSettings() }
        fun getInstance() = wind
    }

    /**
     * Obtained once, when getInstance first builds the singleton.
     */
    private val mmkv: MMKV = MMKV.defaultMMKV()

    // 缩放系数，默认1——已废弃，请创建相应文字大小配置
    @Deprecated(message = "尽量避免使用float", replaceWith = ReplaceWith("textScaleLevel"))
    fun getFloatScale(): Float = mmkv.getFloat(StringDecoder.decode(byteArrayOf(), 61), 1f)

    fun setFloatScale(f: Float) {
        mmkv.putFloat(StringDecoder.decode(byteArrayOf(), 40), f)
    }

    // 文字等级，1 = 正常，2 = 稍大，3 = 最大
    fun setTextScaleLevel(i: Int) {
        mmkv.putInt(StringDecoder.decode(byteArrayOf(), 228), i)
    }

    /**
     * Returns 0 when no level is stored; TextScaleStore reads that as the large level.
     */
    fun getTextScaleLevel(): Int = mmkv.getInt(Base64Decryptor.decrypt(byteArrayOf(), 111), 0)

}
