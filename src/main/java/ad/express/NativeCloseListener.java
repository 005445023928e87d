/*
 * Close callback installed on a slot when a Baidu feed ad is registered; closing only writes a
 * debug log and changes no state.
 */
package ad.express;

import com.valrozo.BaiduAdapter;

import ad.mediation.adapter.AdItem;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;

public class NativeCloseListener implements AdItem.AdCloseCallback {

    @Override
    public void nativeClose() {
        Logger2.debugMessageAlt(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 160));
    }
}
