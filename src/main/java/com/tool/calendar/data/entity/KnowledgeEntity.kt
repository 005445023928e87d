package com.tool.calendar.data.entity

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * 日历知识点实体类
 *
 * @property tips 知识点内容列表
 */
data class KnowledgeEntity(
    @SerializedName("tips")
    val tips: List<String>?
) : BaseEntity(), Serializable
