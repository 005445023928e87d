/*
 * Receives dismissal of the shake view built for a feed ad and only writes a debug log, leaving
 * the wrapping layout in place.
 */
package ad.express;

import com.valrozo.BaiduAdapter;
import com.baidu.mobads.sdk.api.NativeResponse;

import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;

public class ShakeDismissListener implements NativeResponse.AdShakeViewListener {

    @Override
    public void onDismiss() {
        Logger2.debugMessageAlt(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 94));
    }
}
