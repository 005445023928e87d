/*
 * Holds the text size level in a process-wide singleton, loaded once from MmkvSettings at creation
 * and published through LiveData. setLevel takes a zero-based index, stores index + 1 and pushes
 * it to observers, and getScaleLiveData maps each level to a scale factor.
 */
package app.prefs.textscale

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.prefs.store.MmkvSettings
import com.qds.h.StringDecoder

/**
 * 读取/写入文字大小等级。
 *
 * 使用 MmkvSettings 保存，
 * 提供 [getLevelLiveData]、[getScaleLiveData] 供订阅。
 */
class TextScaleStore private constructor() {

    private val levelLiveData: MutableLiveData<Int> = MutableLiveData()

    /**
     * 读取文字大小 [LEVEL_NORMAL] 至 [LEVEL_LARGEST]，默认大号。
     */
    private fun readLevel(): Int {
        val level = MmkvSettings.getInstance().getTextScaleLevel()
        // Out-of-range values, such as the 0 returned when nothing is stored, fall back to
        // LEVEL_LARGE, so getLevelIndex then yields 1.
        return if (level in LEVEL_NORMAL..LEVEL_LARGEST) {
            level
        } else {
            LEVEL_LARGE
        }
    }

    init {
        levelLiveData.value = readLevel()
    }

    /**
     * 写入新的等级索引 [i]（0=小号, 1=默认大号，2=巨大），保存为 i + 1，
     * 并更新内存中的 LiveData。
     */
    fun setLevel(i: Int) {
        // No range check: index 5 stores 6, which readLevel later treats as large and
        // scaleForLevel maps to 1.2.
        val level = i + 1
        MmkvSettings.getInstance().setTextScaleLevel(level)
        levelLiveData.value = level
    }

    fun getLevelLiveData(): LiveData<Int> = levelLiveData

    /** 当前等级索引。 */
    fun getLevelIndex(): Int = readLevel() - 1

    /** 延迟创建的缩放系数 LiveData。 */
    private val scaleLiveDataLazy: Lazy<LiveData<Float>> = lazy {
        // Built on first use so every caller shares one mapped LiveData; level 3 emits 1.3.
        Transformations.map(getLevelLiveData()) { i -> scaleForLevel(i) }
    }

    /** 由 [levelLiveData] 派生出的缩放系数 LiveData。 */
    fun getScaleLiveData(): LiveData<Float> = scaleLiveDataLazy.value

    /**
     * 根据 [i] 计算对应的缩放系数。
     */
    fun scaleForLevel(i: Int): Float = when (i) {
        LEVEL_NORMAL -> SCALE_NORMAL
        LEVEL_LARGE -> SCALE_LARGE
        LEVEL_LARGEST -> SCALE_LARGEST
        else -> SCALE_LARGE
    }

    companion object {
        private val wind by lazy { TextScaleStore() }

        @JvmField
        val levelKey: String = StringDecoder.decode(byteArrayOf(), 137)

        /** 保存的文字等级，1=正常 */
        const val LEVEL_NORMAL = 1
        const val LEVEL_LARGE = 2
        const val LEVEL_LARGEST = 3

        const val SCALE_NORMAL = 1.0f
        const val SCALE_LARGE = 1.2f
        const val SCALE_LARGEST = 1.3f

        fun getInstance(): TextScaleStore = wind
    }
}
