package app.ads.feed;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.qds.h.StringDecoder;

import app.ad.model.NativeAdData;

/**
 * Forwards each video playback event of a feed ad to the media listener of the given NativeAdData.
 * An event is dropped when no listener is set. Most events pass through unchanged. Errors keep
 * their code and turn the extra code into text after a decoded prefix.
 */
public class VideoListener implements TTFeedAd.VideoAdListener {
    public final NativeAdData nativeAdData;

    public VideoListener(NativeAdData nativeAdData) {
        this.nativeAdData = nativeAdData;
    }


    @Override
    public void onProgressUpdate(long current, long duration) {
        if(nativeAdData.getMediaListener() != null){
            // The position and duration are passed on as given, in the SDK's units.
            nativeAdData.getMediaListener().onProgressUpdate(current, duration);
        }
    }

    @Override
    public void onVideoAdComplete(TTFeedAd ad) {
        if(nativeAdData.getMediaListener() != null){
            nativeAdData.getMediaListener().onVideoAdComplete();
        }
    }

    @Override
    public void onVideoAdContinuePlay(TTFeedAd ad) {
        if(nativeAdData.getMediaListener() != null){
            nativeAdData.getMediaListener().onVideoAdContinuePlay();
        }
    }

    @Override
    public void onVideoAdPaused(TTFeedAd ad) {
        if(nativeAdData.getMediaListener() != null){
            nativeAdData.getMediaListener().onVideoAdPaused();
        }
    }

    @Override
    public void onVideoAdStartPlay(TTFeedAd ad) {
        if(nativeAdData.getMediaListener() != null){
            nativeAdData.getMediaListener().onVideoAdStartPlay();
        }
    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {
        if(nativeAdData.getMediaListener() != null){
            // The extra code cannot be passed as a number here, so it travels inside the message
            // string.
            nativeAdData.getMediaListener().onError(errorCode, StringDecoder.decode(new byte[]{}, 63) + extraCode);
        }
    }

    @Override
    public void onVideoLoad(TTFeedAd ad) {
        if(nativeAdData.getMediaListener() != null){
            nativeAdData.getMediaListener().onVideoLoad();
        }
    }
}
