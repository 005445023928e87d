/*
 * Returns its string argument unchanged as a CharSequence, like NestedStringIdentityMapper.
 */
package app.debug.info

object StringIdentityMapper : (String) -> CharSequence {
    override fun invoke(p1: String): CharSequence {
        return p1
    }
}
