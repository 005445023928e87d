/*
 * Receives media events for video-pattern express ads; onADLoaded installs it only when the
 * pattern flag is set. Every event except onVideoError writes a log line built from a decoded
 * label plus the item details produced by StringBuilderHelper.buildLogText. Only onVideoError
 * reports back to the AdItem, forwarding the error code as text together with its message.
 */
package ad.nativead;

import com.qds.h.StringDecoder;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

public class VideoStateListener implements NativeExpressMediaListener {

    /**
     * This gives access to the AdItem whose details appear in each log line and which receives
     * video errors.
     */
    public final NativeAdListener listener;

    public VideoStateListener(NativeAdListener listener) {
        this.listener = listener;
    }


    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
        // Cache completion is only logged; the ad is neither shown nor marked ready here.
        StringBuilder builder = new StringBuilder().append(StringDecoder.decodeString(new byte[]{}, 141));
        String text = StringBuilderHelper.buildLogText(this.listener.adItem, builder);
        Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 45), text);
    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        // Completion is only logged and is not forwarded to the AdItem.
        StringBuilder builder = new StringBuilder().append(StringDecoder.decodeString(new byte[]{}, 156));
        String text = StringBuilderHelper.buildLogText(this.listener.adItem, builder);
        Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 243), text);
    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        // The error is reported to the AdItem first, with its code converted to text, and only
        // then logged with the ad id, message and code.
        this.listener.adItem.reportVideoError(StringBuilderHelper.newBuilder("").append(adError.getErrorCode()).toString(), adError.getErrorMsg());
        String text = Base64Decryptor.decodeString(new byte[]{}, 80) + this.listener.adItem.getAdId() + StringDecoder.decodeString(new byte[]{}, 31) + adError.getErrorMsg() + Base64Decryptor.decodeString(new byte[]{}, 201) + adError.getErrorCode();
        Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 38), text);
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
        // None of the playback events from init to start changes any state here; each one only
        // logs.
        StringBuilder builder = new StringBuilder().append(StringDecoder.decodeString(new byte[]{}, 190));
        String text = StringBuilderHelper.buildLogText(this.listener.adItem, builder);
        Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 109), text);
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
        StringBuilder builder = new StringBuilder().append(StringDecoder.decodeString(new byte[]{}, 177));
        String text = StringBuilderHelper.buildLogText(this.listener.adItem, builder);
        Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 49), text);
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
        // Detail page close and open only log, and NativeAdLoader disables the detail page in its
        // video option.
        StringBuilder builder = new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 235));
        String text = StringBuilderHelper.buildLogText(this.listener.adItem, builder);
        Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 197), text);
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
        StringBuilder builder = new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 107));
        String text = StringBuilderHelper.buildLogText(this.listener.adItem, builder);
        Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 131), text);
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
        // Pause is only logged, and the ad view's playback is left unchanged.
        StringBuilder builder = new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 123));
        String text = StringBuilderHelper.buildLogText(this.listener.adItem, builder);
        Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 183), text);
    }

    /**
     * The long argument is ignored and only the event itself is logged.
     */
    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
        StringBuilder builder = new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 119));
        String text = StringBuilderHelper.buildLogText(this.listener.adItem, builder);
        Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 62), text);
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
        StringBuilder builder = new StringBuilder().append(StringDecoder.decodeString(new byte[]{}, 102));
        String text = StringBuilderHelper.buildLogText(this.listener.adItem, builder);
        Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 77), text);
    }
}
