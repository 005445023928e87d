/*
 * Holds a Gson-mapped reporting rule whose values arrive as text and turns them into numbers on
 * demand: a query interval with a fallback, and a map from two-bound ranges to delays.
 */
package app.config.remote

import com.google.gson.annotations.SerializedName as JsonKey
import com.qds.h.StringDecoder

class ReportRuleConfig {
    @JsonKey("enable") var enableFlag: String? = null
    @JsonKey("queryInvTime") var queryInvTime: String? = null
    @JsonKey("ruleOutList") var ruleOutList: List<String>? = null
    @JsonKey("delayRank") var delayRank: List<RankDelay>? = null

    fun getQueryInvTimeOrDefault(): Long {
        // Null or non-numeric text gives 30, so "abc" yields 30L.
        return queryInvTime?.toLongOrNull() ?: 30L
    }

    fun buildDelayRankMap(): HashMap<Pair<Long, Long>, Long> {
        val rankMap = HashMap<Pair<Long, Long>, Long>()
        delayRank?.forEach { r ->
            val rangeList = r.rankValue.split(StringDecoder.decode(byteArrayOf(118), 21))
            // A rank that does not split into exactly two parts is skipped.
            if (rangeList.isNullOrEmpty() || rangeList.size != 2) return@forEach
            // An unparseable bound or delay becomes 0, so bad text still adds an entry, and a
            // repeated range overwrites the earlier one.
            val first: Long = rangeList[0].toLongOrNull() ?: 0L
            val second: Long = rangeList[1].toLongOrNull() ?: 0L
            val time = r.delayValue.toLongOrNull() ?: 0L
            rankMap[Pair(first, second)] = time
        }
        return rankMap
    }
}
