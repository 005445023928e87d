package app.ads.feed;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.qds.h.StringDecoder;
import com.valrozo.HeadlineAdAdapter;

import ad.mediation.adapter.AdItem;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

public class FullScreenAdListener implements TTAdNative.FullScreenVideoAdListener {
    public final FullScreenVideoLoader loader;
    public final AdItem adItem;

    public FullScreenAdListener(FullScreenVideoLoader loader,AdItem adItem) {
        this.loader = loader;
        this.adItem=adItem;
    }

    @Override
    public void onError(int code, String message) {
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendDecoded(new byte[]{}, 199, builder, code);
        Logger2.i(HeadlineAdAdapter.TAG, builder.append(StringDecoder.decodeString(new byte[]{}, 106)).append(message).toString());

        adItem.notifyFailed(String.valueOf(code),message);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {


        if(ttFullScreenVideoAd.getMediaExtraInfo() != null &&!TextUtils.isEmpty((String) ttFullScreenVideoAd.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 26)))){

            adItem.putExtra(Base64Decryptor.decodeString(new byte[]{}, 223)
                    ,(String) ttFullScreenVideoAd.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 231)));
        }

        adItem.notifyAdLoaded();
        if(adItem.isBidding()){
            Inspent.tjEvent(adItem, ttFullScreenVideoAd.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 209)) +"");
        }else {
            Inspent.tjEvent(adItem,adItem.getAdType()+"");
        }
    }

    @Override
    public void onFullScreenVideoCached() {

    }


    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        Logger2.i(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 55) +(Integer) ad.getMediaExtraInfo().get(
                Base64Decryptor.decodeString(new byte[]{}, 76)));
        loader.fullScreenAds.put(adItem.getKey(), ad);
        if (adItem.isBidding()) {
            //竞价模式
            adItem.setBiddingResultListener(new BiddingResultListener(this));
            Object extraValue = ad.getMediaExtraInfo().get(
                    Base64Decryptor.decodeString(new byte[]{}, 89));
            if (extraValue == null) {
                adItem.notifyFailed("", Base64Decryptor.decodeString(new byte[]{}, 1));
                return;
            }
            adItem.setBidPrice((Integer) ad.getMediaExtraInfo().get(
                    Base64Decryptor.decodeString(new byte[]{}, 17)));
        } else {
            adItem.notifyAdSuccess();
        }
    }
}
