/*
 * Requests one template (express) ad from the ad SDK for a mediation AdItem, renders it, and
 * passes load, render, show, click, bid and close events back to that item. loadAd builds the
 * AdSlot, attaches a prime slot id and load sequence on a counted schedule when the item's config
 * asks for it, and hands a NativeExpressLoadListener to the SDK. On load, the first ad is cached
 * in loadedAds under the item's slot key and rendered. The nested interaction listener then either
 * marks the item ready or, for bidding items, publishes a bid price and waits for a win or loss
 * callback. The cache entry is removed when the ad is closed or loses its bid, so later lookups by
 * slot key depend on that order.
 */
package app.ads.feed;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.valrozo.HeadlineAdAdapter;
import com.qds.h.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import app.ad.model.AdRequest;
import app.ad.model.AdViewBinder;
import app.ad.model.NativeAdData;
import app.ad.util.AdConfigManager;
import app.ad.util.AdLayoutHelper;
import app.device.util.DeviceInfoHelper;
import app.device.util.IntPair;
import app.device.util.Logger2;
import app.config4.ActivityHolder;
import app.strings.builder.StringBuilderHelper;
import app.strings.codec.base64.Base64Decryptor;

import java.util.List;

/**
 * 模板广告加载器
 *
 */
public class NativeExpressLoader extends BaseAdLoader {
    /**
     * Holds the smaller of the two values in the screen size pair, and is recomputed at the start
     * of every loadAd call.
     */
    public int preloadCount;
    //回传竞胜次数标志
    public int retryCount;
    //竞价首个广告位
    public String primeRitId;
    //加载的广告缓存
    public SparseArray<TTNativeExpressAd> loadedAds = new SparseArray<>();

    /**
     * Builds a one-ad preload request and starts an asynchronous load, so results arrive on the
     * listener rather than as a return value. retryCount and primeRitId carry over between calls
     * on the same loader.
     */
    @Override
    public void loadAd(AdItem item) {
        //取设备尺寸两个值中较小的一个
        IntPair adSize = DeviceInfoHelper.getScreenSize(AppContext.getInstance().getApplication());
        preloadCount = adSize.getFirst();
        if (preloadCount > adSize.getSecond()) {
            preloadCount = adSize.getSecond();
        }
        // Only one ad is requested, and the load callback reads only the first element of the
        // returned list.
        int expectCount = 1;

        AdSlot.Builder slot = new AdSlot.Builder()
                .setCodeId(item.getCodeId())
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setAdCount(expectCount);

        //设置竞胜回传

        int countTestRetry = 0;
        // The load config extra is optional; when it is empty, the slot is built with no prime id
        // or load sequence and retryCount is left as it is.
        String adloadConfig = item.getExtra(StringDecoder.decode(new byte[]{}, 66));
        if (!TextUtils.isEmpty(adloadConfig)){
            try {
                JSONObject adloadConfigMap = new JSONObject(adloadConfig);
                // A missing or non-integer test flag throws JSONException and skips the whole
                // block below. The retry threshold has its own try, so if it is absent it stays at
                // 0.
                int shouldTest = adloadConfigMap.getInt(Base64Decryptor.decrypt(new byte[]{}, 73));
                try{
                    countTestRetry = adloadConfigMap.getInt(StringDecoder.decode(new byte[]{}, 99));
                }catch (JSONException e){
                    e.printStackTrace();
                }
                if (shouldTest == 1){//发起效果回传请求
                    // The first code id seen with the test flag on becomes the prime id for this
                    // loader and is reused by every later request.
                    if (primeRitId == null){
                        primeRitId = item.getCodeId();
                    }
                    //采样和有需要重试才执行逻辑
                    if (countTestRetry == 0 || !item.isBidding() || retryCount + 1 >= countTestRetry) {
                        if (item.isBidding()) {
                            Logger2.d(HeadlineAdAdapter.TAG, item.getAdName() + StringDecoder.decode(new byte[]{}, 202) + countTestRetry);
                        }
                        slot.setPrimeRit(primeRitId);
                        // Integer.valueOf throws NumberFormatException when the sequence extra is
                        // missing or not numeric. The catch below then leaves retryCount unreset,
                        // although the prime id is already on the builder.
                        slot.setAdloadSeq(Integer.valueOf(item.getExtra(StringDecoder.decode(new byte[]{}, 15))));
                        Logger2.d(HeadlineAdAdapter.TAG, Base64Decryptor.decrypt(new byte[]{}, 113) + primeRitId + StringDecoder.decode(new byte[]{}, 157) + item.getExtra(Base64Decryptor.decrypt(new byte[]{}, 238)));
                        retryCount = 0;
                    }else {
                        //暂存竞胜重试次数
                        retryCount ++;
                    }
                }
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // A width of 0 falls back to the helper's banner width, and the height of 0 is passed to
        // the SDK as given.
        int adWidth = Integer.valueOf(item.getExtraMap().get(StringDecoder.decode(new byte[]{}, 72)));
        slot.setExpressViewAcceptedSize(adWidth == 0 ? AdLayoutHelper.getBannerWidth() : adWidth, 0);
        AdSlot adSlot = slot.build();
        // 请求广告
        NativeExpressLoadListener listener = new NativeExpressLoadListener(this, item);
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(AppContext.getInstance().getApplication());
        ttAdNative.loadNativeExpressAd(adSlot, listener);
    }

    /**
     * 广告加载监听
     */
    private class NativeExpressLoadListener implements TTAdNative.NativeExpressAdListener {

        private final NativeExpressLoader loader;
        private final AdItem item;

        NativeExpressLoadListener(NativeExpressLoader loader, AdItem item) {
            this.loader = loader;
            this.item = item;
        }

        @Override
        public void onError(int code, String message) {
            // Builds one log line from a prefix, the code and the SDK message, then reports the
            // failure to the item with the code as text.
            StringBuilder builder = new StringBuilder();
            //拼接日志前缀与错误码
            StringBuilderHelper.appendDecoded(new byte[]{}, 177, builder, code);
            Logger2.e(HeadlineAdAdapter.TAG, builder.append(StringDecoder.decode(new byte[]{}, 91)).append(message).toString());
            item.reportError(String.valueOf(code), message);
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // Only the first ad is used; an empty list or a null first entry is reported to the
            // item as an error with an empty code.
            if (ads.size() > 0 && ads.get(0) != null) {
                TTNativeExpressAd expressAd = ads.get(0);
                item.markLoaded();
                // A value from the ad's media info is stored as an item extra only when the
                // checked media-info entry is a non-empty string.
                if (expressAd != null && expressAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) expressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 34)))){
                    String requestId = (String) expressAd.getMediaExtraInfo().get(Base64Decryptor.decrypt(new byte[]{}, 82));
                    item.setExtra(Base64Decryptor.decrypt(new byte[]{}, 44),requestId);
                }
                // Bidding items report with a value taken from the ad's media info and others with
                // the item's ad id. Both are made into strings by concatenation, so a missing
                // value becomes the text null.
                if (item.isBidding()){//竞价
                    Inspent.tjEvent(item,expressAd.getMediaExtraInfo().get(Base64Decryptor.decrypt(new byte[]{}, 20)) + "");
                }else {
                    Inspent.tjEvent(item,item.getAdId() + "");
                }
                //延迟去掉缓存，广告关闭后去掉
                loadedAds.put(item.getSlotKey(), expressAd);
                NativeAdData adData = new NativeAdData(AppContext.getInstance().getApplication(), item);
                adData.setRenderType(StringDecoder.decode(new byte[]{}, 56));
                Logger2.d(HeadlineAdAdapter.TAG, Base64Decryptor.decrypt(new byte[]{}, 244));
                // Set before render() so the render outcome reaches the listener that finishes the
                // flow.
                expressAd.setExpressInteractionListener(new NativeExpressInteractionListener(this, adData, expressAd));
                expressAd.render();
            } else {
                item.reportError("", Base64Decryptor.decrypt(new byte[]{}, 195));
            }
        }

        /**
         * Receives show, click and render results for one rendered ad and, on render success,
         * wires the item's register, close and bidding callbacks to that ad.
         */
        private class NativeExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
            private final NativeExpressLoadListener loadListener;
            private final NativeAdData adData;
            private final TTNativeExpressAd expressAd;

            NativeExpressInteractionListener(NativeExpressLoadListener loadListener, NativeAdData adData, TTNativeExpressAd expressAd) {
                this.loadListener = loadListener;
                this.adData = adData;
                this.expressAd = expressAd;
            }

            @Override
            public void onAdClicked(View view, int type) {
                loadListener.item.onClicked();
                Logger2.d(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 126));
            }

            @Override
            public void onAdShow(View view, int type) {
                loadListener.item.onShown();
                Inspent.tjShowEvent(loadListener.item);
                Logger2.d(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 194));
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // A render failure is reported as an item error, so this path never calls
                // notifyAdReady for the ad.
                loadListener.item.reportError(String.valueOf(code), msg);
                Logger2.e(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 224));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Logger2.d(HeadlineAdAdapter.TAG, Base64Decryptor.decrypt(new byte[]{}, 178) + width + StringDecoder.decode(new byte[]{}, 196) + height);
                // The rendered size is stored in the request extras as strings; for example, a
                // width of 360.0 becomes the text 360.0.
                adData.getRequest().getExtraMap().put(Base64Decryptor.decrypt(new byte[]{}, 171),String.valueOf(width));
                adData.getRequest().getExtraMap().put(StringDecoder.decode(new byte[]{}, 116),String.valueOf(height));
                // The view, register listener and close callback are attached before the bidding
                // branch, so they are in place whether the item becomes ready now or after a win.
                adData.setMediaView(view);
                adData.setRegisterViewListener(new AdRegisterCallback(this));
                loadListener.item.setCloseCallback(new AdCloseCallback(this));
                if (expressAd != null && expressAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) expressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 195)))){
                    String requestId = (String) expressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 174));
                    loadListener.item.setExtra(Base64Decryptor.decrypt(new byte[]{}, 48),requestId);
                }
                // Non-bidding items become ready right away. Bidding items only publish a price
                // and wait for onWin to call notifyAdReady.
                if (loadListener.item.isBidding()) {
                    if (expressAd == null){
                        loadListener.item.reportError("",Base64Decryptor.decrypt(new byte[]{}, 64));
                        return;
                    }
                    loadListener.item.setResultCallback(new AdBiddingCallback(this));
                    // When the checked media-info entry is absent, an error is reported instead of
                    // a price. Otherwise, the price read is cast to Integer, which throws for any
                    // other type.
                    if (expressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 5)) != null){
                        loadListener.item.setBidPrice((Integer) expressAd.getMediaExtraInfo().get(Base64Decryptor.decrypt(new byte[]{}, 51)));
                    }else {
                        loadListener.item.reportError("",Base64Decryptor.decrypt(new byte[]{}, 64));
                    }
                } else {
                    loadListener.item.notifyAdReady(adData);//广告渲染成功后回调通知平台该广告可用
                }
            }

            /**
             * Invoked when the host binds the ad's view; it reports a win for bidding items and
             * attaches the dislike dialog.
             */
            private class AdRegisterCallback implements AdRequest.AdViewRegisterListener {
                private final NativeExpressInteractionListener interactionListener;

                AdRegisterCallback(NativeExpressInteractionListener interactionListener) {
                    this.interactionListener = interactionListener;
                }

                @Override
                public void registerAd(AdViewBinder binder, List<View> clickViews, FrameLayout.LayoutParams params) {
                    View customView = binder.getRootView();
                    if (interactionListener.loadListener.item.isBidding()) {//竞价广告特殊处理：上报竞胜价格
                        // The win price is read from the cached ad by slot key and lowered by
                        // randomizeDown before it is reported. This needs the cache entry put at
                        // load time and not yet removed by a close or a lost bid.
                        interactionListener.loadListener.loader.loadedAds.get(interactionListener.loadListener.item.getSlotKey()).win(
                                (double) AdConfigManager.randomizeDown((Integer) interactionListener.loadListener.loader.loadedAds
                                        .get(interactionListener.loadListener.item.getSlotKey()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 210))));
                    }
                    // The dislike callback is bound to the current top activity only when the
                    // binder supplies a root view.
                    if (customView != null) {
                        interactionListener.expressAd.setDislikeCallback(ActivityHolder.getInstance().getTopActivity(),
                                new AdDislikeCallback(interactionListener.loadListener.item));
                    }
                }

            }

            /**
             * Runs when the item closes; it drops the cache entry before destroying the ad, so a
             * later lookup cannot return the destroyed ad.
             */
            private class AdCloseCallback implements AdItem.AdCloseCallback {
                private final NativeExpressInteractionListener interactionListener;

                AdCloseCallback(NativeExpressInteractionListener interactionListener) {
                    this.interactionListener = interactionListener;
                }

                @Override
                public void nativeClose() {
                    if (interactionListener.expressAd != null) {
                        //释放广告
                        interactionListener.loadListener.loader.loadedAds.remove(interactionListener.loadListener.item.getSlotKey());
                        interactionListener.expressAd.destroy();
                        Logger2.d(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 244));
                    }

                }
            }

            /**
             * Registered only for bidding items after a successful render, and holds the rendered
             * data that onWin hands to the item.
             */
            private class AdBiddingCallback implements AdItem.AdResultCallback{
                private final NativeExpressInteractionListener interactionListener;

                AdBiddingCallback(NativeExpressInteractionListener interactionListener) {
                    this.interactionListener = interactionListener;

                }

                @Override
                public void onWin() {
                    // On a win, the price from the ad's media info is lowered by randomizeDown and
                    // reported to the SDK, and only then is the item made ready with the rendered
                    // data.
                    Logger2.i(HeadlineAdAdapter.TAG, Base64Decryptor.decrypt(new byte[]{}, 149));
                    // C【竞价】竞胜时，通报竞胜价格
                    interactionListener.expressAd.win((double) AdConfigManager.randomizeDown((Integer) interactionListener.expressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 113))));
                    //竞胜成功展示
                    interactionListener.loadListener.item.notifyAdReady(interactionListener.adData);
                }

                @Override
                public void onFail() {
                    Logger2.i(HeadlineAdAdapter.TAG, Base64Decryptor.decrypt(new byte[]{}, 81));
                    // The loss is reported only if the ad is still cached, with the price raised
                    // by randomizeUp and a fixed reason string. The cache entry is removed in
                    // either case.
                    if (loadListener.loader.loadedAds.get(loadListener.item.getSlotKey()) != null) {//竞败后上报并去掉缓存
                        loadListener.loader.loadedAds.get(loadListener.item.getSlotKey()).loss((double) AdConfigManager.randomizeUp((Integer) loadListener.loader.loadedAds
                                        .get(loadListener.item.getSlotKey()).getMediaExtraInfo().get(Base64Decryptor.decrypt(new byte[]{}, 20))),
                                StringDecoder.decode(new byte[]{}, 119), null);
                    }
                    //释放广告
                    loadListener.loader.loadedAds.remove(interactionListener.loadListener.item.getSlotKey());
                }
            }
        }

    }
}
