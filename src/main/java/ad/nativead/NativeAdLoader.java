/*
 * Builds and sends one express ad request per AdItem and keeps a per-loader cache of loaded views
 * keyed by ad id. loadAd chooses the requested width, configures muted video playback and hands
 * the results to a new NativeAdListener, which fills adViews. ExposureRegistrar removes an entry
 * when the ad is registered for display. Otherwise releaseAd removes it, first sending a loss
 * notice for bidding items.
 */
package ad.nativead;

import android.text.TextUtils;
import android.util.SparseArray;

import com.qds.h.StringDecoder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import app.ad.model.NativeAdData;
import app.ad.util.AdConfigManager;
import app.device.util.Logger2;
import app.device.util.SpCache;
import app.strings.codec.base64.Base64Decryptor;

public class NativeAdLoader {

    /**
     * Maps ad id to the loaded view; entries are added in onADLoaded and removed by registerAd or
     * releaseAd.
     */
    private final SparseArray<NativeExpressADView> adViews = new SparseArray<>();
    /**
     * LayoutReadyListener sets this to the container width, and loadAd overwrites it from SpCache.
     */
    private int adWidth;


    /**
     * These static accessors let the listener classes reach the private fields; setAdWidth returns
     * the value it stored.
     */
    public static int setAdWidth(NativeAdLoader loader, int width) {
        loader.adWidth = width;
        return width;
    }

    public static SparseArray getAdViews(NativeAdLoader loader) {
        return loader.adViews;
    }

    private VideoOption buildVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayMuted(true);
        builder.setDetailPageMuted(true);
        builder.setAutoPlayPolicy(1);
        builder.setEnableDetailPage(false);
        builder.setNeedCoverImage(true);
        builder.setNeedProgressBar(true);
        return builder.build();
    }

    public static int getAdWidth(NativeAdLoader loader) {
        return loader.adWidth;
    }

    public void releaseAd(AdItem adItem) {
        if (adItem != null) {
            // The loss price is the view's eCPM passed through AdConfigManager.randomizeUp;
            // non-bidding items are removed without any notice.
            if (adItem.isBidding() && adViews.get(adItem.getAdId()) != null) {
                adViews.get(adItem.getAdId()).sendLossNotification(AdConfigManager.randomizeUp(adViews.get(adItem.getAdId()).getECPM()), 1, StringDecoder.decodeString(new byte[]{}, 220));
            }
            adViews.remove(adItem.getAdId());
        }
    }

    public void loadAd(AdItem adItem) {
        Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 31), Base64Decryptor.decodeString(new byte[]{}, 199));
        String extraWidthStr = adItem.getExtras().get(StringDecoder.decodeString(new byte[]{}, 160));
        int extraWidth = 0;
        if (!TextUtils.isEmpty(extraWidthStr)) {
            // A non-numeric width extra makes parseInt throw NumberFormatException.
            extraWidth = Integer.parseInt(extraWidthStr);
        }
        adWidth = SpCache.getInt(Base64Decryptor.decodeString(new byte[]{}, 220), StringDecoder.decodeString(new byte[]{}, 51), 0);
        ADSize adSize;
        // Width precedence is a nonzero extras width as given, then the cached width minus 30,
        // then 320. For example, no extra and a cached 360 give 330, and if neither is set the
        // result is 320.
        if (extraWidth != 0) {
            adSize = new ADSize(extraWidth, ADSize.AUTO_HEIGHT);
        } else if (adWidth != 0) {
            adSize = new ADSize(adWidth - 30, ADSize.AUTO_HEIGHT);
        } else {
            adSize = new ADSize(320, ADSize.AUTO_HEIGHT);
        }
        String tipStr = Base64Decryptor.decodeString(new byte[]{}, 149) + adSize.getWidth();
        Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 47), tipStr);
        NativeAdData adData = new NativeAdData(AppContext.getManager().getApplication(), adItem);
        adData.setRenderType(Base64Decryptor.decodeString(new byte[]{}, 229));
        // Each call creates a new listener bound to this loader, the item and its adData.
        NativeExpressAD adManager = new NativeExpressAD(AppContext.getManager().getApplication(), adSize, adItem.getPosId(),
                new NativeAdListener(this,adItem,adData));
        adManager.setVideoOption(buildVideoOption());
        adManager.setMinVideoDuration(5);
        adManager.setMaxVideoDuration(60);
        int adCount = 1;//加载广告的数量
        adManager.loadAD(adCount);
    }


}
