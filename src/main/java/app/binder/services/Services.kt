package app.binder.services

import app.databinding.mapper.contract.variable.Variable
import com.alibaba.android.arouter.launcher.ARouter as Router
import com.qds.h.StringDecoder

object Services {
    @JvmField
    val serviceLazy: Lazy<Variable?> = lazy {
        val self = ""
        val star = Router.resolve(
            Variable::class.java
        )
        if (self.isNotEmpty()) {
            star.config.target = self
        }
        star.getInstance() as Variable?
    }

    init {
        StringDecoder.decodeString(byteArrayOf(), 227)
    }
}
