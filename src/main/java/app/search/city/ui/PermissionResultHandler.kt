/*
 * Picks the next locating step from the tracking state captured in loadCityList and the view-model
 * flag: if both are true, the city dialog opens at once; otherwise the location permission request
 * is queued on the fragment's lifecycleHelper.
 */
package app.search.city.ui

import com.qds.h.StringDecoder
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor

class PermissionResultHandler(
    private val granted: Boolean,
    private val fragment: CitySearchFragment
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        Log2.debug(Base64Decryptor.decodeString(byteArrayOf(), 215) + granted + StringDecoder.decodeString(byteArrayOf(), 9) + it)
        if (granted && it) {
            fragment.showCityDialog()
        } else {
            fragment.lifecycleHelper.enqueue {
                Log2.debug(StringDecoder.decodeString(byteArrayOf(), 174))
                fragment.requestLocationPermission()
            }
        }
    }
}
