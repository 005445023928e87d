/*
 * Registers a BindingEntry service via @Service, returning fixed drawable ids, a decoded label and
 * tag, a resource-backed name and a constant type.
 */
package app.weather.service

import app.core.AppHolder
import app.databinding.mapper.layout.BindingEntry
import app.strings.codec.base64.Base64Decryptor
import com.didi.drouter.annotation.Service
import com.veldedex.weather.R
import com.qds.h.StringDecoder as sRkY

@Service( function = [BindingEntry::class]   )
class WeatherModule : BindingEntry  {

    override fun getId(): Int = R.drawable.p98
    override fun getLabel(): String = Base64Decryptor.decode(byteArrayOf(), 93)
    override fun getCount(): Int = R.drawable.s74

    /**
     * Looked up on each call, so it follows the current resource configuration.
     */
    override fun getName(): String = AppHolder.application.resources.getString(R.string.jr1)


    override fun getType(): Int = 2_502_111

    override fun getTag(): String = sRkY.o00o0Oo(byteArrayOf(), 53)
}
