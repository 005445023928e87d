/*
 * Loads a tagged section for a key and id through the config facade, shows notification type 3
 * flagged by whether the result has the default id, and returns the result unchanged.
 */
package app.data.config

import app.state.TaggedValue
import app.lifecycle.dispatch.NotifyHelper
import ads.cpu.feed.Section
import app.config2.ConfigFacade
import app.strings.codec.base64.Base64Decryptor

class ConfigLoader {

    suspend fun loadConfig(key: String, id: Int): TaggedValue<Section> {
        val data = ConfigFacade.getInstance().loadItem(key, id)
        val isMenu = data.isDefaultId()
        NotifyHelper.INSTANCE.showNotification(3,isMenu)
        return data
    }
    companion object {
        @JvmField
        val configKey = Base64Decryptor.decodeString(byteArrayOf(), 172)
    }

}
