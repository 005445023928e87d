package app.log

/** A named log tag handed out by [TaggedLogger.tag]. */
abstract class TagHolder {
    abstract var tag: String
}
