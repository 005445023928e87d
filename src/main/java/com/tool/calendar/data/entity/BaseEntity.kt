package com.tool.calendar.data.entity

import java.io.Serializable

/**
 * 日历各行数据的基类
 */
open class BaseEntity : Serializable
