package ad.nativead;

import android.text.TextUtils;
import android.widget.FrameLayout;

import com.veldedex.weather.R;
import com.qds.h.StringDecoder;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;
import app.ads.nativerender.AdViewRenderer;
import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import app.ad.model.NativeAdData;
import app.image.ImageLoader2;
import android.graphics.BitmapFactory;
import app.device.util.Logger2;
import app.config4.ActivityHolder;

public class UnifiedAdListener implements NativeADUnifiedListener {
    public final NativeAdBinder binder;
    public final AdItem adItem;

    public UnifiedAdListener(NativeAdBinder binder, AdItem adItem) {
        this.binder = binder;
        this.adItem = adItem;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        adItem.markLoaded();
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(adItem.getRenderType());
        Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 240),
                StringBuilderHelper.appendValue(new byte[]{}, 119, logBuilder));

        if (list == null || list.size() <= 0 || list.get(0) == null) {
            Logger2.debugMessageAlt(Base64Decryptor.decrypt(new byte[]{}, 152),
                    Base64Decryptor.decrypt(new byte[]{}, 34));
            adItem.reportFailure("", StringDecoder.decodeString(new byte[]{}, 151));
        } else {
            NativeUnifiedADData nativeAd = list.get(0);
            if (nativeAd != null && nativeAd.getExtraInfo() != null
                    && !TextUtils.isEmpty((String) nativeAd.getExtraInfo().get(Base64Decryptor.decrypt(new byte[]{}, 137)))) {
                adItem.putExtra(Base64Decryptor.decrypt(new byte[]{}, 208),
                        (String) nativeAd.getExtraInfo().get(
                                StringDecoder.decodeString(new byte[]{}, 239)));
            }
            if (nativeAd != null) {
                StringBuilder logBuilder2 = new StringBuilder();
                String apkUrl = nativeAd.getApkInfoUrl();
                Logger2.debugMessageChecked(
                        StringDecoder.decodeString(new byte[]{}, 239),
                        StringBuilderHelper.insertSlash(new byte[]{}, 155, logBuilder2, apkUrl)
                );

                EventLogger.recordEvent(adItem, apkUrl, adItem.isBidding()
                        ? nativeAd.getECPM() + ""
                        : adItem.getFallbackEcpm() + "");
            }

            NativeAdBinder.getAdCache(binder).put(adItem.getAdId(), nativeAd);
            NativeAdData data = new NativeAdData(AppContext.getManager().getApplication(), adItem);
            data.setData(nativeAd);
            data.setTitle(nativeAd.getTitle());
            data.setDesc(nativeAd.getDesc());
            data.setButtonText(nativeAd.isAppAd()
                    ? StringDecoder.decodeString(new byte[]{}, 100)
                    : StringDecoder.decodeString(new byte[]{}, 52)
            );

            data.setLogoBitmap(NativeAdBinder.applyAlpha(
                    BitmapFactory.decodeResource(
                            ActivityHolder.getInstance().getContext().getResources(),
                            R.drawable.gdt_white
                    )
                    , 1)
            );
            AdViewRenderer.fillPictureSize(data, nativeAd);

            String imageUrl = nativeAd.getIconUrl();
            if (imageUrl == null) imageUrl = nativeAd.getImgUrl();
            if (imageUrl == null && nativeAd.getImgList() != null && nativeAd.getImgList().size() > 0) {
                imageUrl = nativeAd.getImgList().get(0);
            }
            if (imageUrl != null) data.setIconUrl(imageUrl);

            String coverImage = null;
            int patternType = nativeAd.getAdPatternType();
            coverImage = nativeAd.getImgUrl();
            if (coverImage == null && nativeAd.getImgList() != null && nativeAd.getImgList().size() > 0) {
                coverImage = nativeAd.getImgList().get(0);
            }
            if (coverImage != null && NativeAdBinder.getScaleRatio(binder) == 1.0F) {
                new ImageLoader2().loadDefault(AppContext.getManager().getApplication(), coverImage, new ImageLoadListener(this));
            }

            switch (patternType) {
                case 1:
                    Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 117),
                            StringDecoder.decodeString(new byte[]{}, 246));
                    // 与类型 4 共用单图处理
                case 4: {
                    Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 176),
                            StringDecoder.decodeString(new byte[]{}, 253));
                    if (coverImage == null) {
                        adItem.reportFailure("", Base64Decryptor.decrypt(new byte[]{}, 30));
                        return;
                    }
                    ArrayList<String> imgList = new ArrayList<>();
                    imgList.add(coverImage);
                    data.addImages(imgList);
                    data.setRenderType(StringDecoder.decodeString(new byte[]{}, 142));
                    break;
                }
                case 2: {
                    // 视频广告
                    Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 21),
                            Base64Decryptor.decrypt(new byte[]{}, 44));
                    if (coverImage != null) {
                        ArrayList<String> coverImageUrls = new ArrayList<>();
                        coverImageUrls.add(coverImage);
                        data.addImages(coverImageUrls);
                        data.setRenderType(Base64Decryptor.decrypt(new byte[]{}, 227));
                        nativeAd.pauseVideo();
                        NativeAdContainer adContainer = new NativeAdContainer(AppContext.getManager().getApplication());
                        adContainer.addView(new MediaView(AppContext.getManager().getApplication()), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                        data.setMediaView(adContainer);
                    } else {
                        adItem.reportFailure("", Base64Decryptor.decrypt(new byte[]{}, 52));
                        return;
                    }
                    break;
                }
                case 3: {
                    Logger2.debugMessageAlt(Base64Decryptor.decrypt(new byte[]{}, 196),
                            Base64Decryptor.decrypt(new byte[]{}, 16));
                    if (nativeAd.getImgList() != null && nativeAd.getImgList().size() > 0) {
                        data.addImages(nativeAd.getImgList());
                        data.setRenderType(Base64Decryptor.decrypt(new byte[]{}, 136));
                    } else {
                        adItem.reportFailure("", Base64Decryptor.decrypt(new byte[]{}, 88));
                        return;
                    }
                    break;
                }
                default:
                    Logger2.debugMessageAlt(Base64Decryptor.decrypt(new byte[]{}, 169),
                            Base64Decryptor.decrypt(new byte[]{}, 219));
                    adItem.reportFailure("", Base64Decryptor.decrypt(new byte[]{}, 144));
                    return;
            }

            AdViewRenderer.renderNativeAd(data, nativeAd);
            data.setRegisterViewListener(new AdRegisterCallback(this, nativeAd, data));

            adItem.setCloseCallback(new AdItem.AdCloseCallback() {
                @Override
                public void nativeClose() {
                    nativeAd.destroy();
                    Logger2.debugMessageAlt(
                            Base64Decryptor.decrypt(new byte[]{}, 67),
                            Base64Decryptor.decrypt(new byte[]{}, 90)
                    );
                }
            });

            if (!adItem.isBidding()) {
                adItem.bindNativeData(data);
            } else {
                adItem.setWinLossCallback(new WinLossCallback(this, data, nativeAd));
                if (nativeAd.getECPM() != -1) {
                    adItem.setEcpm(nativeAd.getECPM());
                } else {
                    adItem.reportFailure("", Base64Decryptor.decrypt(new byte[]{}, 165));
                }
            }

        }
    }

    @Override
    public void onNoAD(AdError error) {
        Logger2.debugMessage(Base64Decryptor.decrypt(new byte[]{}, 80),
                StringDecoder.decodeString(new byte[]{}, 21) +
                        error.getErrorCode() + Base64Decryptor.decrypt(new byte[]{}, 182) + error.getErrorMsg());
        adItem.reportFailure(String.valueOf(error.getErrorCode()), error.getErrorMsg());
    }
}
