package app.ads.feed;

import ad.mediation.adapter.AdItem;
import app.ad.util.AdConfigManager;
import app.strings.codec.base64.Base64Decryptor;

public class BiddingCallback implements AdItem.AdResultCallback {

    public final RewardLoadListener loadListener;

    public BiddingCallback(RewardLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public
    void onWin() {
        loadListener.adItem.onReady();
    }

    @Override
    public
    void onFail() {
        if (loadListener.loader.adCache.get(loadListener.adItem.getIndex()) != null) {
            loadListener.loader.adCache.get(loadListener.adItem.getIndex())
                    .loss((double) AdConfigManager.randomizeUp((Integer) loadListener.loader.adCache.get(loadListener.adItem.getIndex()).getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 175))), Base64Decryptor.decodeString(new byte[]{}, 120), null);
        }

        loadListener.loader.adCache.remove(loadListener.adItem.getIndex());
    }
}
