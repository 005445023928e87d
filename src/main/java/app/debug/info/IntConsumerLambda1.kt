/*
 * A singleton (Int) -> Unit whose invoke ignores its argument.
 */
package app.debug.info

object IntConsumerLambda1 : (Int) -> Unit {
    override fun invoke(p1: Int) = consume(p1)
    fun consume(p1: Int) {}
}
