/*
 * Receives app-download events from the ad SDK and logs three of them: pauses and completions at
 * debug level, and failures at error level. Failures and completions include the app and file
 * names. Idle, active and installed events are ignored.
 */
package app.ads.feed;

import app.device.util.Logger2;
import app.strings.builder.StringBuilderHelper;
import com.adsdk.AdConstants;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.qds.h.StringDecoder;

public class AdDownloadListener implements TTAppDownloadListener {
    @Override
    public void onIdle() {

    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        String value = StringDecoder.decode(new byte[]{}, 194);
        Logger2.debug(AdConstants.TAG, value);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        StringBuilder builder = new StringBuilder();
        // The helper receives the empty builder and appName first, and the decoded separator and
        // fileName are appended after it before logging.
        StringBuilderHelper.appendDecoded(new byte[]{}, 67, builder, appName);
        Logger2.error(AdConstants.TAG, builder.append(StringDecoder.decode(new byte[]{}, 153))
                .append(fileName).toString());
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        StringBuilder builder = new StringBuilder();
        // Follows the same pattern as the failure case, but uses a different helper and decoded
        // text and logs at debug level.
        StringBuilderHelper.appendDecodedValue(new byte[]{}, 109, builder, appName);
        Logger2.debug(AdConstants.TAG, builder.append(StringDecoder.decode(new byte[]{}, 192))
                .append(fileName).toString());
    }

    @Override
    public void onInstalled(String fileName, String appName) {
    }
}
