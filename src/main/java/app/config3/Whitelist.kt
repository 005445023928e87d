/*
 * Holds one shared, mutable list of paths that the request interceptor accepts.
 */
package app.config3

/**
 * 白名单配置
 */
class Whitelist {
    companion object {
        val allowedPaths = ArrayList<String>()
    }
}
