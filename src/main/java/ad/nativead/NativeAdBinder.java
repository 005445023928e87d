package ad.nativead;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.adview.widget.ExcludedView;
import com.veldedex.weather.R;
import com.qds.h.StringDecoder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;
import app.ad.util.AdConfigManager;
import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import app.ad.model.NativeAdData;
import app.sdk.core.common.analytics.Analytics;
import oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract.NativeAdHandler;
import app.device.util.Logger2;

import pl.droidsonroids.gif.GifImageView;

public class NativeAdBinder {
    private String ownerTag = Base64Decryptor.decrypt(new byte[]{}, 121);
    private float scaleRatio = 1.0F;
    private final SparseArray<NativeUnifiedADData> adCache = new SparseArray<>();

    public static float setScaleRatio(NativeAdBinder binder, float ratio) {
        binder.scaleRatio = ratio;
        return ratio;
    }

    public static Bitmap applyAlpha(Bitmap sourceBitmap, int opacity) {
        int alpha = (opacity * 255) / 100;
        int[] pixels = new int[sourceBitmap.getWidth() * sourceBitmap.getHeight()];
        sourceBitmap.getPixels(pixels, 0, sourceBitmap.getWidth(), 0, 0,
                sourceBitmap.getWidth(), sourceBitmap.getHeight());

        for (int i = 0; i < pixels.length; ++i) {
            pixels[i] = (pixels[i] & 0x00FFFFFF) | (alpha << 24);
        }

        return Bitmap.createBitmap(pixels, sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }

    public static SparseArray getAdCache(NativeAdBinder binder) {
        return binder.adCache;
    }

    private MediaView findMediaView(View rootView) {
        List<View> queue = new ArrayList<>();
        queue.add(rootView);

        while (!queue.isEmpty()) {
            View current = queue.remove(0);
            if (current instanceof MediaView) {
                return (MediaView) current;
            } else if (current instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) current;
                for (int i = 0; i < parent.getChildCount(); i++) {
                    queue.add(parent.getChildAt(i));
                }
            }
        }
        return null;
    }

    private void bindNativeAd(final ViewGroup container, List<View> list, final NativeUnifiedADData nativeAd,
                              final AdItem adItem, final NativeAdData nativeAdData) {
        ViewGroup.LayoutParams params = container.getLayoutParams();
        final NativeAdContainer adContainer = new NativeAdContainer(AppContext.getManager().getApplication());
        adContainer.setLayoutParams(
                new FrameLayout.LayoutParams(params.width, params.height)
        );
        adCache.remove(adItem.getAdId());
        list.clear();

        for (int i = 0; container.getChildCount() > 0; ++i) {
            View child = container.getChildAt(0);
            ViewGroup.LayoutParams childParams = child.getLayoutParams();
            container.removeView(child);
            adContainer.addView(child, i, childParams);

            if (!(child instanceof ExcludedView)
                    && !(child instanceof GifImageView)
                    && !child.isClickable()) {
                list.add(child);
            }
        }

        container.addView(adContainer);

        String configValue = adItem.getString(StringDecoder.decodeString(new byte[]{}, 170));
        String logMessage = StringDecoder.decodeString(new byte[]{}, 10) +
                adItem.getString(Base64Decryptor.decrypt(new byte[]{}, 50));
        Logger2.debugMessageAlt(Base64Decryptor.decrypt(new byte[]{}, 157), logMessage);

        // 第一种图片配置
        if (adItem.getString(StringDecoder.decodeString(new byte[]{}, 205)).equals(StringDecoder.decodeString(new byte[]{}, 1))) {
            if (adItem.getString(StringDecoder.decodeString(new byte[]{}, 24))
                    .equals(StringDecoder.decodeString(new byte[]{}, 31))) {
                if (TextUtils.isEmpty(configValue)) {
                    adContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    for (int i = 0; i < adContainer.getChildCount(); i++) {
                                        View child = adContainer.getChildAt(i);
                                        if (child instanceof ImageView) {
                                            int size;
                                            DisplayMetrics dm = AppContext.getManager().getApplication().getResources().getDisplayMetrics();
                                            if (adItem.getInt(StringDecoder.decodeString(new byte[]{}, 19))
                                                    > 0) {
                                                size = adItem.getInt(StringDecoder.decodeString(new byte[]{}, 146));
                                            } else {
                                                size = Math.min(dm.widthPixels, dm.heightPixels);
                                            }
                                            FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                                            imgParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                                            imgParams.setMargins(0, 0, 0, (size * 3) / 16);
                                            child.setLayoutParams(imgParams);
                                        }
                                    }
                                }
                            });
                }
            }
        }
        // 第二种图片配置
        if (adItem.getString(Base64Decryptor.decrypt(new byte[]{}, 181))
                .equals(StringDecoder.decodeString(new byte[]{}, 166))) {
            if (adItem.getString(StringDecoder.decodeString(new byte[]{}, 130))
                    .equals(Base64Decryptor.decrypt(new byte[]{}, 105))) {
                if (TextUtils.isEmpty(configValue)) {
                    adContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 188),
                                            StringDecoder.decodeString(new byte[]{}, 203));
                                    adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    for (int i = 0; i < adContainer.getChildCount(); i++) {
                                        View child = adContainer.getChildAt(i);
                                        if (child instanceof ImageView) {
                                            int size;
                                            Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 162),
                                                    StringDecoder.decodeString(new byte[]{}, 34));
                                            DisplayMetrics dm = AppContext.getManager().getApplication().getResources().getDisplayMetrics();
                                            if (adItem.getInt(StringDecoder.decodeString(new byte[]{}, 220))
                                                    > 0) {
                                                size = adItem.getInt(Base64Decryptor.decrypt(new byte[]{}, 249));
                                            } else {
                                                size = Math.min(dm.widthPixels, dm.heightPixels);
                                            }
                                            FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                                            imgParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                                            imgParams.setMargins(0, 0, size / 40, (size * 9) / 40);
                                            child.setLayoutParams(imgParams);
                                        }
                                    }
                                }
                            });
                }
            }
        }
        // 第三种图片配置
        if (adItem.getString(StringDecoder.decodeString(new byte[]{}, 249))
                .equals(Base64Decryptor.decrypt(new byte[]{}, 129))) {
            if (adItem.getString(StringDecoder.decodeString(new byte[]{}, 222))
                    .equals(Base64Decryptor.decrypt(new byte[]{}, 244))) {
                if (TextUtils.isEmpty(configValue)) {
                    adContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    for (int i = 0; i < adContainer.getChildCount(); i++) {
                                        View child = adContainer.getChildAt(i);
                                        if (child instanceof ImageView) {
                                            FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                                            imgParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                                            imgParams.setMargins(0, 0, 0, (adContainer.getHeight() * 5) / 64);
                                            child.setLayoutParams(imgParams);
                                        }
                                    }
                                }
                            });
                }
            }
        }
        // 第四种图片配置
        if (adItem.getString(Base64Decryptor.decrypt(new byte[]{}, 121))
                .equals(Base64Decryptor.decrypt(new byte[]{}, 150))) {
            if (TextUtils.isEmpty(configValue)) {
                adContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                View view = adContainer.findViewById(R.id.vqa);
                                ViewGroup layer = (ViewGroup) adContainer.findViewById(R.id.vwa);
                                if (view != null) {
                                    view.setVisibility(View.INVISIBLE);
                                }
                                adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                for (int i = 0; i < adContainer.getChildCount(); i++) {
                                    View child = adContainer.getChildAt(i);
                                    if (child instanceof ImageView) {
                                        FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                                        imgParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                                        if (child.getParent() != null) {
                                            ((ViewGroup) child.getParent()).removeView(child);
                                            i--;
                                        }
                                        child.setLayoutParams(imgParams);
                                        layer.addView(child, imgParams);
                                    }
                                }
                            }
                        });
            }
        }
        nativeAd.bindAdToView(container.getContext(), adContainer, null, list);

        // 视频广告绑定
        if (nativeAd.getAdPatternType() == 2) {
            VideoOption.Builder videoOption = new VideoOption.Builder();
            videoOption.setAutoPlayMuted(!adItem.getType().equals(Base64Decryptor.decrypt(new byte[]{}, 172)));
            videoOption.setDetailPageMuted(true);
            videoOption.setAutoPlayPolicy(1);
            videoOption.setEnableDetailPage(false);
            videoOption.setNeedCoverImage(true);
            videoOption.setNeedProgressBar(true);

            nativeAd.bindMediaView(findMediaView(container), videoOption.build(),
                    new NativeADMediaListener() {
                        @Override
                        public void onVideoClicked() {
                            StringBuilder logBuilder = new StringBuilder(Base64Decryptor.decrypt(new byte[]{}, 184));
                            Logger2.debugMessageChecked(Base64Decryptor.decrypt(new byte[]{}, 234),
                                    StringBuilderHelper.appendAdInfo(adItem, logBuilder));
                            adItem.reportClick();
                        }

                        @Override
                        public void onVideoCompleted() {
                            StringBuilder logBuilder = new StringBuilder(StringDecoder.decodeString(new byte[]{}, 252));
                            Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 199),
                                    StringBuilderHelper.appendAdInfo(adItem, logBuilder));
                            if (nativeAdData.getMediaListener() != null) {
                                nativeAdData.getMediaListener().onVideoAdComplete();
                            }
                        }

                        @Override
                        public void onVideoError(AdError error) {
                            StringBuilder logBuilder = new StringBuilder(StringDecoder.decodeString(new byte[]{}, 217));
                            logBuilder.append(adItem.getAdId());
                            logBuilder.append(StringDecoder.decodeString(new byte[]{}, 221));
                            logBuilder.append(error.getErrorCode());
                            logBuilder.append(StringDecoder.decodeString(new byte[]{}, 235));
                            logBuilder.append(error.getErrorMsg());
                            Logger2.debugMessageChecked(Base64Decryptor.decrypt(new byte[]{}, 92),
                                    String.valueOf(logBuilder));
                        }

                        @Override
                        public void onVideoInit() {
                            StringBuilder logBuilder = new StringBuilder(StringDecoder.decodeString(new byte[]{}, 98));
                            Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 118),
                                    StringBuilderHelper.appendAdInfo(adItem, logBuilder));
                        }

                        @Override
                        public void onVideoLoaded(int callback) {
                            Logger2.debugMessageChecked(Base64Decryptor.decrypt(new byte[]{}, 234),
                                    StringBuilderHelper.appendProgress(new byte[]{}, 68, new StringBuilder(), callback));
                        }

                        @Override
                        public void onVideoLoading() {
                            StringBuilder logBuilder = new StringBuilder(StringDecoder.decodeString(new byte[]{}, 30));
                            Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 15),
                                    StringBuilderHelper.appendAdInfo(adItem, logBuilder));
                        }

                        @Override
                        public void onVideoPause() {
                            StringBuilder logBuilder = new StringBuilder(Base64Decryptor.decrypt(new byte[]{}, 86));
                            Logger2.debugMessageChecked(Base64Decryptor.decrypt(new byte[]{}, 95),
                                    StringBuilderHelper.appendAdInfo(adItem, logBuilder));
                            if (nativeAdData.getMediaListener() != null) {
                                nativeAdData.getMediaListener().onVideoAdPaused();
                            }
                        }

                        @Override
                        public void onVideoReady() {
                            StringBuilder logBuilder = new StringBuilder(Base64Decryptor.decrypt(new byte[]{}, 45));
                            Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 224),
                                    StringBuilderHelper.appendAdInfo(adItem, logBuilder));
                            if (nativeAdData.getMediaListener() != null) {
                                nativeAdData.getMediaListener().onVideoLoad();
                            }
                        }

                        @Override
                        public void onVideoResume() {
                            StringBuilder logBuilder = new StringBuilder(Base64Decryptor.decrypt(new byte[]{}, 85));
                            Logger2.debugMessageChecked(Base64Decryptor.decrypt(new byte[]{}, 48),
                                    StringBuilderHelper.appendAdInfo(adItem, logBuilder));
                        }

                        @Override
                        public void onVideoStart() {
                            StringBuilder logBuilder = new StringBuilder(StringDecoder.decodeString(new byte[]{}, 58));
                            Logger2.debugMessageChecked(Base64Decryptor.decrypt(new byte[]{}, 221),
                                    StringBuilderHelper.appendAdInfo(adItem, logBuilder));
                            if (nativeAdData.getMediaListener() != null) {
                                nativeAdData.getMediaListener().onVideoAdStartPlay();
                            }
                        }

                        @Override
                        public void onVideoStop() {
                            StringBuilder logBuilder = new StringBuilder(StringDecoder.decodeString(new byte[]{}, 180));
                            Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 150),
                                    StringBuilderHelper.appendAdInfo(adItem, logBuilder));
                        }
                    }
            );
            nativeAd.startVideo();
        }
    }

    private void handleAppStatus(NativeUnifiedADData nativeAd, NativeAdData data) {
        if (nativeAd == null) return;
        int status = nativeAd.getAppStatus();
        switch (status) {
            case 1:
                if (data != null && data.getDownloadListener() != null) {
                    data.getDownloadListener().onStart();
                }
                break;
            case 4:
                if (data != null && data.getDownloadListener() != null) {
                    data.getDownloadListener().onProgress(nativeAd.getProgress());
                }
                // 下载中也会继续通知 onFinish
            case 8:
                if (data != null && data.getDownloadListener() != null) {
                    data.getDownloadListener().onFinish();
                }
                break;
        }
    }

    public static void bindAdToGroup(NativeAdBinder binder, ViewGroup container, List list, NativeUnifiedADData nativeAd,
                                     AdItem adItem, NativeAdData nativeAdData) {
        binder.bindNativeAd(container, list, nativeAd, adItem, nativeAdData);
    }

    public static void updateAppStatus(NativeAdBinder binder, NativeUnifiedADData nativeAd, NativeAdData data) {
        binder.handleAppStatus(nativeAd, data);
    }

    public static float getScaleRatio(NativeAdBinder binder) {
        return binder.scaleRatio;
    }

    public static String getOwnerTag(NativeAdBinder binder) {
        return binder.ownerTag;
    }

    public void destroy(AdItem adItem) {
        if (adItem != null) {
            if (adItem.isBidding() && adCache.get(adItem.getAdId()) != null) {
                adCache.get(adItem.getAdId())
                        .sendLossNotification(AdConfigManager.randomizeUp(adCache.get(adItem.getAdId()).getECPM()), 1,
                                Base64Decryptor.decrypt(new byte[]{}, 230));
            }
            adCache.remove(adItem.getAdId());
        }
    }

    public boolean checkAdAvailable(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (Analytics.nativeHandler != null && EventLogger.records.containsKey(key)) {
            String value = EventLogger.records.get(key);
            String logMessage = StringBuilderHelper.insertSlash(new byte[]{}, 113, new StringBuilder(), value);
            Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 52), logMessage);
            if (TextUtils.isEmpty(value)) {
                return false;
            }
            NativeAdHandler handler = Analytics.nativeHandler;
            return handler != null ? handler.isAvailable(value) : false;
        }
        Logger2.debugMessageChecked(Base64Decryptor.decrypt(new byte[]{}, 205),
                StringDecoder.decodeString(new byte[]{}, 32));
        return false;
    }

    public void show(AdItem adItem) {
        adItem.show();
    }

    public void load(AdItem adItem) {
        String logMessage = StringDecoder.decodeString(new byte[]{}, 124) + adItem.getPosId();
        Logger2.debugMessageAlt(Base64Decryptor.decrypt(new byte[]{}, 104), logMessage);
        NativeUnifiedAD ad = new NativeUnifiedAD(AppContext.getManager().getApplication(), adItem.getPosId(),
                new UnifiedAdListener(this, adItem));
        ad.setMinVideoDuration(5);
        ad.setMaxVideoDuration(60);
        ad.loadData(1);
    }
}
