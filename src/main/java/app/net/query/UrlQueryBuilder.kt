package app.net.query

object UrlQueryBuilder {

    fun buildQuery(
        queryParam: List<Pair<String, String>>,
        sortKey: Boolean
    ): String {
        // Drops pairs with an empty value and the "isDebug" pair when requested
        val sortFun: List<Pair<String, String>> =
            if (sortKey) {
                queryParam.filter { pair ->
                    pair.second.isNotEmpty() && pair.first != "isDebug"
                }
            } else queryParam

        return sortFun.joinToString("&") { pair -> pair.first + "=" + pair.second }
    }

}
