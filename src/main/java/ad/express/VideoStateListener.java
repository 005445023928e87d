/*
 * Receives playback events from a feed ad's video view and writes one debug log per event; it
 * changes no player or slot state, so completion, pauses and resumes have no effect beyond
 * logging.
 */
package ad.express;

import com.valrozo.BaiduAdapter;
import com.baidu.mobads.sdk.api.INativeVideoListener;
import com.qds.h.StringDecoder;

import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;

public class VideoStateListener implements INativeVideoListener {

    @Override
    public void onCompletion() {
        Logger2.debugMessageAlt(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 191));
    }

    @Override
    public void onError() {
        // Errors are logged only; the slot is not failed.
        Logger2.debugMessageAlt(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 228));
    }

    @Override
    public void onPause() {
        Logger2.debugMessageAlt(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 153));
    }

    @Override
    public void onRenderingStart() {
        Logger2.debugMessageAlt(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 176));
    }

    @Override
    public void onResume() {
        Logger2.debugMessageAlt(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 221));
    }
}
