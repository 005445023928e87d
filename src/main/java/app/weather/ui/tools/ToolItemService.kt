/*
 * Supplies one BindingEntry, published to DRouter's service lookup through the @Service
 * annotation. Its name comes from the app's string resources, its id and count are drawable
 * resource ids, its label and tag come from Base64Decryptor, and its type is a fixed constant.
 */
package app.weather.ui.tools

import app.core.AppHolder
import app.databinding.mapper.layout.BindingEntry
import app.strings.codec.base64.Base64Decryptor
import com.didi.drouter.annotation.Service
import com.veldedex.weather.R

@Service(function = [BindingEntry::class])
class ToolItemService : BindingEntry {
    override fun getName(): String {
        return AppHolder.application.resources.getString(R.string.nmy)
    }

    override fun getId(): Int {
        return R.drawable.wcv
    }

    override fun getCount(): Int {
        return R.drawable.brv
    }

    override fun getLabel(): String {
        return Base64Decryptor.decodeString(byteArrayOf(), 202)
    }

    override fun getTag(): String? {
        return Base64Decryptor.decodeString(byteArrayOf(), 103)
    }

    override fun getType(): Int {
        return 2502113
    }
}
