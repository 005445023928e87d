/*
 * Listens to an express ad's video playback events and ignores all of them except onClickRetry,
 * which only writes a debug log line.
 */
package app.ads.feed;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qds.h.StringDecoder;
import com.valrozo.HeadlineAdAdapter;

public class ExpressVideoCallback implements TTNativeExpressAd.ExpressVideoAdListener {

    @Override
    public void onVideoLoad() {

    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {

    }

    @Override
    public void onVideoAdStartPlay() {

    }

    @Override
    public void onVideoAdPaused() {

    }

    @Override
    public void onVideoAdContinuePlay() {

    }

    @Override
    public void onProgressUpdate(long current, long duration) {

    }

    @Override
    public void onVideoAdComplete() {

    }

    @Override
    public void onClickRetry() {
        // This is the only callback with a side effect; it logs and does nothing to restart
        // playback.
        Log.d(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 194));
    }
}
