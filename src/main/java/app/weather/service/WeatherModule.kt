package app.weather.service

import app.core.AppHolder
import app.databinding.mapper.layout.BindingEntry
import app.strings.codec.base64.Base64Decryptor
import com.didi.drouter.annotation.Service
import com.veldedex.weather.R
import com.qds.h.StringDecoder as sRkY

@Service( function = [BindingEntry::class]   )
class WeatherModule : BindingEntry  {

    override val id: Int
        get() = R.drawable.p98
    override val label: String
        get() = Base64Decryptor.decode(byteArrayOf(), 93)
    override val count: Int
        get() =  R.drawable.s74

    override val name: String
        get() = AppHolder.application.resources.getString(R.string.jr1)


    override val type: Int
        get() = 2_502_111

    override val tag: String
        get() = sRkY.o00o0Oo(byteArrayOf(), 53)
}
