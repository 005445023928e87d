package app.core.report.codes

/** The version codes the tools page describes, each with its numeric code. */
enum class BridgeCallback {
    CODE_1, CODE_2, CODE_3, CODE_4, CODE_5, CODE_6, CODE_7, CODE_8, CODE_9, CODE_10;

    fun code(): Int = ordinal + 1
}
