package app.ads.feed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import app.ad.model.NativeAdData;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

/**
 * Forwards download events from the feed ad SDK to the download listener held by a NativeAdData.
 * Each event is skipped when no listener is set. Pause and idle events are never forwarded.
 */
public class DownloadListener2 implements TTAppDownloadListener {
    public final NativeAdData nativeAdData;

    public DownloadListener2(NativeAdData nativeAdData) {
        this.nativeAdData = nativeAdData;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Progress is a whole percent, currBytes * 100 / totalBytes with integer division, so 512
        // of 2048 bytes gives 25. A zero total is skipped so the division cannot fail.
        if (nativeAdData.getDownloadListener() != null && totalBytes != 0) {
            nativeAdData.getDownloadListener().onProgress((int) (currBytes * 100 / totalBytes));
        }
    }

    @Override
    public void onDownloadFailed(long l, long l1, String s, String s1) {
        if (nativeAdData.getDownloadListener() != null) {
            // A failure always reports code 0, with a message made of the two string arguments
            // joined by a decoded separator.
            nativeAdData.getDownloadListener().onFail(0, StringBuilderHelper.newBuilder(s).append(Base64Decryptor.decode(new byte[]{}, 135)).append(s1).toString());
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (nativeAdData.getDownloadListener() != null) {
            nativeAdData.getDownloadListener().onFinish();
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onIdle() {
        //一个没有下载的初始状态
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (nativeAdData.getDownloadListener() != null) {
            nativeAdData.getDownloadListener().onInstalled();
        }
    }
}
