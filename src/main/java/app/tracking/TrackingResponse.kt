/*
 * Gson model of a tracking response: a nullable info object whose string fields are matched to
 * JSON keys through the aliased SerializedName annotation.
 */
package app.tracking

import com.google.gson.annotations.SerializedName as oo0oooO

/**
 * 追踪信息响应数据类
 */
class TrackingResponse {
    /**
     * 信息对象，包含追踪的具体数据
     */
    @oo0oooO("info")
    var info: TrackingInfo? = null

    /**
     * Each field starts as an empty string, so a key absent from the JSON leaves "" rather than
     * null. An explicit JSON null can still set it to null.
     */
    class TrackingInfo {
        @oo0oooO("result")
        var result: String = ""

        @oo0oooO("spreadurl")
        var spreadUrl: String = ""

        @oo0oooO("spreadname")
        var spreadName: String = ""

        @oo0oooO("channel")
        var channel: String = ""

        @oo0oooO("clicktime")
        var clickTime: String = ""

        @oo0oooO("ua")
        var userAgent: String = ""

        @oo0oooO("uip")
        var userIp: String = ""

        @oo0oooO("planid")
        var planId: String = ""

        @oo0oooO("groupid")
        var groupId: String = ""

        /**
         * Parsing matches only the annotation strings such as csite and ctype, so renaming the
         * Kotlin properties does not change which JSON keys are read.
         */
        @oo0oooO("csite")
        var site: String = ""

        @oo0oooO("ctype")
        var contentType: String = ""

        @oo0oooO("creativeid")
        var creativeId: String = ""

        @oo0oooO("subchannel")
        var subChannel: String = ""

        @oo0oooO("planname")
        var planName: String = ""

        @oo0oooO("groupname")
        var groupName: String = ""

        @oo0oooO("creativename")
        var creativeName: String = ""

        @oo0oooO("vid")
        var videoId: String = ""

        @oo0oooO("accountid")
        var accountId: String = ""
    }
}
