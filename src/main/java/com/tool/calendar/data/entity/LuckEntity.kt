package com.tool.calendar.data.entity

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * 运势实体类
 *
 * @property date 日期标识
 * @property all 综合运势
 * @property love 爱情运势
 * @property summary 当日建议
 * @property number 开运数字
 * @property color 开运颜色
 * @property money 财运
 * @property work 工作运势
 * @property name 名称
 * @property health 健康运势
 */
data class LuckEntity(
    @SerializedName("date")
    val date: String?,
    @SerializedName("all")
    val all: String?,
    @SerializedName("love")
    private val love: String?,
    @SerializedName("summary")
    private val summary: String?,
    @SerializedName("number")
    val number: String?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("money")
    private val money: String?,
    @SerializedName("work")
    private val work: String?,
    @SerializedName("name")
    private val name: String?,
    @SerializedName("health")
    private val health: String?,

    @SerializedName("QFriend")
    private val QFriend: String?,

    @SerializedName("rangTime")
    private val rangTime: String?,
) : BaseEntity(), Serializable {
    fun hasDate(): Boolean {
        return date != null
    }
}
