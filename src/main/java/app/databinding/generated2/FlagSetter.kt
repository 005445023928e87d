/*
 * Each invocation ignores the given KvEntity, logs the flag with a decoded prefix and passes the
 * flag to SheetLauncher.setEnabled.
 */
package app.databinding.generated2

import app.cache.store.KvEntity
import app.log2.Log2
import app.ui.dialog.sheet.SheetLauncher
import com.qds.h.StringDecoder

class FlagSetter(val flag: Boolean) : (KvEntity) -> Unit {
    override fun invoke(entry: KvEntity) {
        applyFlag(entry)
    }

    fun applyFlag(entry: KvEntity) {
        Log2.alert(StringDecoder.decode(byteArrayOf(), 74) + flag)
        SheetLauncher.setEnabled(flag)
    }
}
