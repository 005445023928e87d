package app.weather.ui.tools

import app.core.AppHolder
import app.databinding.mapper.layout.ToolProvider
import app.strings.codec.base64.Base64Decryptor
import com.didi.drouter.annotation.Service
import com.veldedex.weather.R

@Service(function = ToolProvider::class)
class ToolItemService : ToolProvider {
    override fun getName(): String {
        return AppHolder.application.resources.getString(R.string.nmy)
    }

    override fun getIconRes(): Int {
        return R.drawable.wcv
    }

    override fun getSelectedIconRes(): Int {
        return R.drawable.brv
    }

    override fun getRoute(): String {
        return Base64Decryptor.decodeString(byteArrayOf(), 202)
    }

    override fun getTag(): String? {
        return Base64Decryptor.decodeString(byteArrayOf(), 103)
    }

    override fun getType(): Int {
        return 2502113
    }
}
