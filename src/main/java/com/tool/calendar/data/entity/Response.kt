package com.tool.calendar.data.entity

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * API响应实体类
 *
 * @param T 响应数据类型
 * @property code 返回码 (200表示成功)
 * @property message 返回消息
 * @property data 数据内容 (泛型)
 */
data class Response<out T>(
    @SerializedName("code")
    private val code: Int,
    @SerializedName("message")
    private val message: String?,
    @SerializedName("data")
    val data: T? = null,
) : Serializable {
    /**
     * 判断请求是否成功
     * @return true表示成功
     */
    val isSuccess : Boolean

        get() = code == 200


    val hasData : Boolean

        get() = data != null
}
