package app.ads.feed;

import android.widget.Toast;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.qds.h.StringDecoder;
import com.valrozo.HeadlineAdAdapter;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;

public class FullScreenAdListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public final AdItem adSlot;
    public final FullScreenVideoLoader manager;

    public FullScreenAdListener(FullScreenVideoLoader manager, AdItem adSlot) {
        this.manager = manager;
        this.adSlot = adSlot;
    }

    @Override
    public void onAdShow() {
        adSlot.reportShow();
        Inspent.tjShowEvent(adSlot);
    }

    @Override
    public void onAdVideoBarClick() {
        Toast.makeText(AppContext.getInstance().getApplication(), Base64Decryptor.decodeString(new byte[]{}, 20), Toast.LENGTH_SHORT).show();
        adSlot.reportClick();
    }

    @Override
    public void onAdClose() {
        Logger2.e(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 215));
        adSlot.reportClose();
        manager.fullScreenAds.remove(adSlot.getAdId());
        adSlot.release();
    }

    @Override
    public void onVideoComplete() {
        Logger2.e(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 212));
    }

    @Override
    public void onSkippedVideo() {
        Logger2.e(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 202));
    }

}
