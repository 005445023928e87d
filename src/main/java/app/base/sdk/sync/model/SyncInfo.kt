/*
 * Plain mutable data holder: name starts null, numbers zero, title empty.
 */
package app.base.sdk.sync.model

class SyncInfo {
    var name: String? = null
    var size: Int = 0
    var count: Int = 0
    var title: String = ""
}
