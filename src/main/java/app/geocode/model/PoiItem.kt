package app.geocode.model

import com.google.gson.annotations.SerializedName as oo0oooO

/**
 * 地点信息。
 */
data class PoiItem(
    @oo0oooO("address") // 地址信息
    val address: Any?,
    @oo0oooO("businessarea") // 所在商圈名称
    val businessArea: Any?,
    @oo0oooO("direction") // 方向
    val direction: Any?,
    @oo0oooO("distance") // 距离
    val distance: Any?,
    @oo0oooO("id") // 地点 ID
    val itemId: Any?,
    @oo0oooO("location") // 坐标信息
    val location: Any?,
    @oo0oooO("name") // 地址名称
    val name: String?,
    @oo0oooO("poiweight") // POI 点权重
    val weight: Any?,
    @oo0oooO("tel") // 电话
    val tel: Any?,
    @oo0oooO("type") // 地点分类信息
    val type: Any?
)
