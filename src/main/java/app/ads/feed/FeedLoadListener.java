package app.ads.feed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.veldedex.weather.R;
import com.qds.h.StringDecoder;
import com.valrozo.HeadlineAdAdapter;
import com.velraria.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import app.ad.model.NativeAdData;
import app.ad.view.NativeAdRenderer;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

/**
 * Handles the SDK's answer to a feed ad request made by FeedAdLoader3. On success it caches the
 * first ad under the item's ad key and copies its title, text, images and logo into a new
 * NativeAdData. It chooses a render type from the image mode and attaches download, view
 * registration and close listeners, plus a playback listener for video. Non-bidding items are then
 * reported ready at once; bidding items get a BiddingCallback and a price and wait for the bid
 * outcome. An empty list, an unknown image mode or a bidding ad without a price ends in
 * onLoadError.
 */
public class FeedLoadListener implements TTAdNative.FeedAdListener {
    public final FeedAdLoader3 loader;
    public final AdItem adItem;

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        // Only the first ad is used; any further ads in the list are ignored.
        if(ads.size() > 0 && ads.get(0) != null){
            Logger2.logDebug(HeadlineAdAdapter.TAG, Base64Decryptor.decode(new byte[]{}, 201) + adItem.getType() + StringDecoder.decode(new byte[]{}, 53));
            TTFeedAd ttFeedAd = ads.get(0);
            // The ad is cached before the checks below, so it stays cached even when a later step
            // reports a load error.
            loader.adCache.put(adItem.getAdKey(), ttFeedAd);
            adItem.markLoaded();
            if(ttFeedAd != null && ttFeedAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ttFeedAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 90)))){
                adItem.putExtra(StringDecoder.decode(new byte[]{}, 8), (String) ttFeedAd.getMediaExtraInfo().get(Base64Decryptor.decode(new byte[]{}, 174)));
            }
            // Bidding items pass a value from the ad's media extra info and other items pass the
            // channel id, both turned into text by concatenation.
            Inspent.tjEvent(adItem, adItem.isBidding() ? (ttFeedAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 201)) + "") : (adItem.getChannelId() + ""));
            NativeAdData nativeAdData = new NativeAdData(AppContext.getInstance().getApplication(), adItem);
            nativeAdData.setData(ttFeedAd);
            // step5:从items中获取广告对象，设置TextView，ImagView显示
            Bitmap adLogo = ttFeedAd.getAdLogo();
            if(adLogo == null){
                // When the SDK gives no logo, the bundled logo drawable is used instead.
                adLogo = BitmapFactory.decodeResource(AppContext.getInstance().getApplication().getResources(), R.drawable.tt_new_logo);
            }
            nativeAdData.setLogoBitmap(adLogo);
            nativeAdData.setTitle(ttFeedAd.getTitle());
            nativeAdData.setDesc(ttFeedAd.getDescription());
            nativeAdData.setButtonText(ttFeedAd.getButtonText());
            nativeAdData.setIconUrl(ttFeedAd.getIcon().getImageUrl());
            ArrayList<String> images = new ArrayList<>();
            List<TTImage> imageList = ttFeedAd.getImageList();
            for(TTImage image : imageList){
                // Null images are skipped, so the list holds only real image URLs.
                if(image != null){
                    images.add(image.getImageUrl());
                }
            }
            nativeAdData.addImages(images);
            int imageMode = ttFeedAd.getImageMode();
            Logger2.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 160) + ttFeedAd.getImageMode());
            // Modes 5 and 15 get the video render type and use the SDK's ad view as the media
            // view. Modes 2, 3 and 16 share one render type and mode 4 has another. Any other mode
            // fails the load before any further listeners are attached.
            switch(imageMode){
                case 15:
                case 5:
                    nativeAdData.setRenderType(Base64Decryptor.decode(new byte[]{}, 55));
                    View adView = ttFeedAd.getAdView();
                    // Playback events of this ad reach the NativeAdData's media listener through
                    // VideoListener.
                    ttFeedAd.setVideoAdListener(new VideoListener(nativeAdData));
                    Logger2.logDebug(Base64Decryptor.decode(new byte[]{}, 49), Base64Decryptor.decode(new byte[]{}, 86) + adView.getHeight());
                    nativeAdData.setMediaView(adView);
                    break;
                case 16:
                case 2:
                case 3:
                    nativeAdData.setRenderType(StringDecoder.decode(new byte[]{}, 239));
                    break;
                case 4:
                    nativeAdData.setRenderType(Base64Decryptor.decode(new byte[]{}, 190));
                    break;
                default:
                    adItem.onLoadError("", StringDecoder.decode(new byte[]{}, 55));
                    return;
            }
            ttFeedAd.setDownloadListener(new DownloadListener2(nativeAdData));
            // Registration later reports a bid win and hooks up click and show handling through
            // InteractionListener.
            nativeAdData.setRegisterViewListener(new ViewRegister(this, ttFeedAd, nativeAdData));
            Logger2.logDebug(HeadlineAdAdapter.TAG, adItem.getItemName() + StringDecoder.decode(new byte[]{}, 134) + DeviceInfo.getDeviceTag());
            // Items whose name contains a decoded marker are rendered at once through
            // NativeAdRenderer.
            if(adItem.getItemName().contains(Base64Decryptor.decode(new byte[]{}, 10))){
                NativeAdRenderer.render(nativeAdData, 0);
            }
            adItem.setCloseCallback(new CloseListener(this, ttFeedAd));
            Logger2.logWarning(HeadlineAdAdapter.TAG, Base64Decryptor.decode(new byte[]{}, 114) + ttFeedAd.getMediaExtraInfo().get(Base64Decryptor.decode(new byte[]{}, 135)));
            // Non-bidding items are ready now, with no bid outcome to wait for.
            if(!adItem.isBidding()){
                adItem.onAdReady(nativeAdData);
                return;
            }
            // Bidding items get a BiddingCallback, so the later win or loss can update this cached
            // ad.
            adItem.setBiddingCallback(new BiddingCallback(this, nativeAdData));
            if(ttFeedAd.getMediaExtraInfo().get(Base64Decryptor.decode(new byte[]{}, 172)) != null){
                // The price read from the media extra info is cast to Integer before it is set on
                // the item.
                adItem.setPrice((Integer) ttFeedAd.getMediaExtraInfo().get(Base64Decryptor.decode(new byte[]{}, 84)));
                return;
            }
            adItem.onLoadError("", StringDecoder.decode(new byte[]{}, 120));
            return;
        }
        // This path covers an empty list or a null first ad.
        Logger2.logDebug(HeadlineAdAdapter.TAG, Base64Decryptor.decode(new byte[]{}, 54) + adItem.getAdKey());
        adItem.onLoadError("", Base64Decryptor.decode(new byte[]{}, 75));
    }

    public FeedLoadListener(FeedAdLoader3 loader, AdItem slot) {
        this.loader = loader;
        this.adItem = slot;
    }

    @Override
    public void onError(int i, String s) {
        String tag = HeadlineAdAdapter.TAG;
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, 206));
        builder.append(adItem.getType());
        StringBuilderHelper.appendDecoded(new byte[]{}, 169, builder, i);
        Logger2.logError(tag, builder.append(StringDecoder.decode(new byte[]{}, 7)).append(s).toString());
        // The SDK error code is passed on as text together with its message.
        adItem.onLoadError(String.valueOf(i), s);
    }
}
