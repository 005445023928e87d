package com.tool.calendar.data.entity

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * 黄历详细信息实体类
 *
 * @property yi 宜 - 适合进行的事项
 * @property yinli 阴历日期
 * @property wuxing 五行
 * @property jishen 吉神
 * @property yangli 阳历日期
 * @property baiji 百忌
 * @property chongsha 冲煞
 * @property xiongshen 凶神
 * @property ji 忌 - 不适合进行的事项
 */
data class YellowCalendarEntity(
    @SerializedName("yi")
    val yi: String?,
    @SerializedName("yinli")
    val yinli: String?,
    @SerializedName("wuxing")
    val wuxing: String?,
    @SerializedName("jishen")
    val jishen: String?,
    @SerializedName("yangli")
    val yangli: String?,
    @SerializedName("baiji")
    val baiji: String?,
    @SerializedName("chongsha")
    val chongsha: String?,
    @SerializedName("xiongshen")
    val xiongshen: String?,
    @SerializedName("ji")
    val ji: String?
) : BaseEntity(), Serializable {

    /**
     * 获取格式化后的宜事项列表
     * @return 宜事项列表
     */
    fun getYiList(): List<String> {
        val yiList = mutableListOf<String>()
        yi?.let {
            val items = it.split(" ")
            for (item in items) {
                if (item.isNotEmpty()) {
                    yiList.add(item)
                }
            }
        }
        return yiList
    }

    /**
     * 获取格式化后的忌事项列表
     * @return 忌事项列表
     */
    fun getJiList(): List<String> {
        val jiList = mutableListOf<String>()
        ji?.let {
            val items = it.split(" ")
            for (item in items) {
                if (item.isNotEmpty()) {
                    jiList.add(item)
                }
            }
        }
        return jiList
    }

    /**
     * 是否包含宜事项或阴历信息
     */
    fun hasValidInfo(): Boolean {
        return yi != null || yinli != null
    }

    /**
     * 阴历文本拆分后的第二段，阴历为空时返回空串
     */
    fun getYuel() : String {
        return if(!yinli.isNullOrEmpty()){
             yinli.split("")[1]
        }else ""
    }
}
