/*
 * A named feed section in which name always returns key and source returns key unless a subclass
 * overrides it.
 */
package ads.cpu.feed

import app.auth.model.NewsItem
import app.auth.model.NewsTab

open class Section(open val key: String) {
    val name: String get() = key

    open val source: String get() = key

    var label: String = ""

    var info: NewsTab? = null

    var items: List<NewsItem>? = null
}
