/*
 * Holds a Variable service looked up through DRouter. The lookup runs once, on the first read of
 * serviceLazy, and its result may be null.
 */
package app.binder.services

import app.databinding.mapper.contract.variable.Variable
import com.didi.drouter.api.DRouter as Router
import com.qds.h.StringDecoder

object Services {
    @JvmField
    val serviceLazy: Lazy<Variable?> = lazy {
        val self = ""
        val star = Router.build(
            Variable::class.java
        )
        if (self.isNotEmpty()) {
            star.setAlias(self)
        }
        star.getService() as Variable?
    }

    init {
        StringDecoder.decodeString(byteArrayOf(), 227)
    }
}
